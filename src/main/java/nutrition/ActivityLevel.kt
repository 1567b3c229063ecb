package nutrition

/** The daily activity chosen on the activity level page (its seek bar's four stops), as the plan reads it. */
enum class ActivityLevel {
    SEDENTARY,
    LIGHTLY_ACTIVE,
    MODERATELY_ACTIVE,
    VERY_ACTIVE;

    companion object {
        @JvmStatic
        fun fromName(name: String): ActivityLevel = values().firstOrNull { it.name == name } ?: SEDENTARY
    }
}
