package app.model.ui

/** The look of a stats card as its binding reads it: icon, title and value text resources, text and accent colours. */
class CardStyle(
    @JvmField val iconRes: Int,
    @JvmField val titleTextRes: Int,
    @JvmField val valueTextRes: Int,
    @JvmField val textColor: Int,
    @JvmField val backgroundColor: Int
)
