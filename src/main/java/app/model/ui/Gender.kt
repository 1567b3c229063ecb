package app.model.ui

// The sex asked in the questionnaire, as AppSettings stores it: the calorie rules take 1 as male.
enum class Gender(@JvmField val value: Int) {
    FEMALE(0),
    MALE(1)
}
