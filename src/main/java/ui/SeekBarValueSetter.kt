/*
 * Stores each received integer in the owner's pendingCount, replacing the previous value.
 */
package ui

class SeekBarValueSetter(
    val owner: DiaryViewModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        owner.pendingCount.value = value
    }
}
