package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import helpers.ReportHelper

class PremiumLauncher(activity: PremiumActivity) {

    var mode: PremiumActivity.Mode = PremiumActivity.Mode.DEFAULT

    object Reporter {
        fun report(visitRating: String?) {
            if (visitRating != null) {
                ReportHelper.send("", "", "", "", "", "", "",
                        "Reidc3kk", visitRating)
            }
        }
    }

}
