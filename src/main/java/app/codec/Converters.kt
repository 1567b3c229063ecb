package app.codec

/** The DAO that BodyDatabase registers under this name; nothing in the app queries it yet. */
interface Converters
