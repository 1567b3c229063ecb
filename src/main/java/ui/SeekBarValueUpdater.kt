/*
 * Writes each received integer to the owner's pendingCount, overwriting whatever it held.
 */
package ui

class SeekBarValueUpdater(
    val owner: DiaryViewModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        owner.pendingCount.value = value
    }
}
