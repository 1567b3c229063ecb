package nutrition

enum class BmiCategory {
    BMI_UNDERWEIGHT,
    BMI_NORMAL,
    BMI_OVERWEIGHT,
    BMI_OBESE
}
