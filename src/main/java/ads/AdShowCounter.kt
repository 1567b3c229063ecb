package ads

/**
 * Counts the full-screen ads shown in this run of the app. FullScreenAdManager loads no more ads
 * once [shownCount] reaches [maxShows], and uses [intervalCounter] to skip every other chance.
 */
object AdShowCounter {
    var shownCount: Int = 0
    var maxShows: Int = 1
    var intervalCounter: Int = 0
}
