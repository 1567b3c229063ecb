package app.codec

/** The DAO that AppDatabase registers under this name; nothing in the app queries it yet. */
interface UserPrefs
