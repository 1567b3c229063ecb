/*
 * Keeps a premium-screen mode that starts as DEFAULT, and a Reporter that forwards a rating value
 * to CalendarUtils.log under a fixed label.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import app.util2.CalendarUtils

class PremiumLauncher(activity: PremiumActivity) {

    var mode: PremiumActivity.Mode = PremiumActivity.Mode.DEFAULT

    object Reporter {
        fun report(visitRating: String?) {
            // A null rating is dropped without logging, so only real values reach the log call.
            if (visitRating != null) {
                CalendarUtils.log("", "", "", "", "", "", "",
                        "Reidc3kk", visitRating)
            }
        }
    }

}
