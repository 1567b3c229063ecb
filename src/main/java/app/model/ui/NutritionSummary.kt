package app.model.ui

/**
 * The diet type chosen in the questionnaire, with the shares of the daily calories that
 * come from fat and from protein (the rest is carbs).
 */
enum class NutritionSummary(@JvmField val value: Int, val fatPercent: Int, val proteinPercent: Int) {
    BALANCED(0, 30, 20),
    LOW_CARBS(1, 40, 35),
    KETO(2, 70, 25),
    HIGH_PROTEIN(3, 30, 30),
    LOW_FAT(4, 20, 20),
    VEGETARIAN(5, 25, 20);

    companion object {
        @JvmStatic
        fun from(name: String?): NutritionSummary = values().firstOrNull { it.name == name } ?: BALANCED

        @JvmStatic
        fun fromValue(value: Int): NutritionSummary = values().firstOrNull { it.value == value } ?: BALANCED
    }
}
