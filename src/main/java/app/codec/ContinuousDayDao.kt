package app.codec

/** The DAO that ContinuousDayDatabase registers; nothing in the app queries it yet. */
interface ContinuousDayDao
