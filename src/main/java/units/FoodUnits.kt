package units

/** Grams per one of each weight or volume unit a serving can be given in (water's density for volumes). */
object FoodUnits {
    @JvmField
    val unitFactors: Map<String, Number> = mapOf(
        "g" to 1.0f,
        "mg" to 0.001f,
        "kg" to 1000.0f,
        "oz" to 28.3495f,
        "lb" to 453.592f,
        "ml" to 1.0f,
        "l" to 1000.0f,
    )
}
