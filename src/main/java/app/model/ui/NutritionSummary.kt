package app.model.ui

/**
 * The diet type chosen in the questionnaire, with the shares (in percent) of the daily
 * calories that come from fat, protein and carbs.
 */
enum class NutritionSummary(
    @JvmField val value: Int,
    val fatPercent: Int,
    val proteinPercent: Int,
    val carbPercent: Int
) {
    BALANCED(0, 30, 20, 50),
    LOW_CARBS(1, 40, 35, 25),
    KETO(2, 70, 25, 5),
    HIGH_PROTEIN(3, 30, 30, 40),
    LOW_FAT(4, 20, 20, 60),
    VEGETARIAN(5, 25, 20, 55);

    val fatRatio: Int
        get() = fatPercent

    val proteinRatio: Int
        get() = proteinPercent

    val carbRatio: Int
        get() = carbPercent

    companion object {
        @JvmStatic
        fun from(name: String?): NutritionSummary = values().firstOrNull { it.name == name } ?: BALANCED

        @JvmStatic
        fun fromValue(value: Int): NutritionSummary = values().firstOrNull { it.value == value } ?: BALANCED
    }
}
