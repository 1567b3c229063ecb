package adunits

/** The ad network an ad unit id belongs to (the keys of FullScreenAdManager.getAdUnits). */
enum class AdUnit {
    ADMOB
}
