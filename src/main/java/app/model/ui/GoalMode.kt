/*
 * Three goal modes keyed 0 to 2; LOSE, MANUAL and CreatePlan all alias EDIT.
 */
package app.model.ui

enum class GoalMode(@JvmField val value: Int) {
    DEFAULT(0),
    EDIT(1),
    NON_GUIDE(2);

    companion object {
        @JvmField val LOSE = EDIT
        @JvmField val MANUAL = EDIT
        @JvmField val Create = DEFAULT
        @JvmField val CreatePlan = EDIT
    }
}
