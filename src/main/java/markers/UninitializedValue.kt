package markers

/** The marker a lazy value holds until its initializer has run. */
enum class UninitializedValue {
    VALUE
}
