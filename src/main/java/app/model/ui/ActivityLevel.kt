package app.model.ui

enum class ActivityLevel(@JvmField val value: Int) {
    NEGATIVE_4(-4),
    NEGATIVE_3(-3),
    NEGATIVE_2(-2),
    NEGATIVE_1(-1),
    DEFAULT(0),
    POSITIVE_1(1),
    POSITIVE_2(2),
    POSITIVE_3(3),
    POSITIVE_4(4),
    NOT_SET(10),
    SEDENTARY(11),
    LIGHTLY_ACTIVE(12),
    MODERATELY_ACTIVE(13),
    ACTIVE(14),
    VERY_ACTIVE(15),
    EXTRA_ACTIVE(16),
    ATHLETE(18);

    // The weekly weight change (kg) of a loss/gain pace level (±1 to ±4): 0.25 kg a step; 0 for the others.
    val rate: Float
        get() = if (value in -4..4) Math.abs(value) * 0.25f else 0f

    // The same pace in the units the goal speed page shows and the weeks-to-goal count use: kg or lb a week
    // (0.5 lb a step).
    val metricFactor: Float
        get() = rate
    val imperialFactor: Float
        get() = if (value in -4..4) Math.abs(value) * 0.5f else 0f
    val metricValue: Float
        get() = metricFactor
    val imperialValue: Float
        get() = imperialFactor

    // The steps that burn one kg / one lb of body fat (7700 kcal a kg at 0.04 kcal a step), for the steps-to-goal text;
    // a lb's by the app's own kg/lb factor.
    val kgValue: Int
        get() = 192500
    val lbValue: Int
        get() = Math.round(app.util2.WeightUnits.poundsToKg(0, kgValue.toDouble())).toInt()

    companion object {
        @JvmField val LossNotActive = NEGATIVE_1
        @JvmField val LossLightlyActive = NEGATIVE_2
        @JvmField val LossModeratelyActive = NEGATIVE_3
        @JvmField val LossVeryActive = NEGATIVE_4
        @JvmField val Sedentary = DEFAULT
        @JvmField val GainNotActive = POSITIVE_1
        @JvmField val GainLightlyActive = POSITIVE_2
        @JvmField val GainModeratelyActive = POSITIVE_3
        @JvmField val GainVeryActive = POSITIVE_4
        @JvmField val UNSPECIFIED = NOT_SET
        @JvmField val UNSET = NOT_SET
        // The speeds a goal type change stores (loss, gain, maintain): each direction's first pace, as a fasting stage change sets.
        @JvmField val LIGHT = NEGATIVE_1
        @JvmField val MODERATE = POSITIVE_1
        @JvmField val INTENSE = DEFAULT

        @JvmStatic
        fun fromName(name: String): ActivityLevel = values().firstOrNull { it.name == name } ?: DEFAULT
    }
}
