package app.model.ui

/** Which of the two backup choices the user picked. */
enum class SelectionMode {
    PRIMARY,
    SECONDARY
}
