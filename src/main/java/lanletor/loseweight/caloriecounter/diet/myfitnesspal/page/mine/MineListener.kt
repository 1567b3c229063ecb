/*
 * Implements ProgressListener with empty bodies, so finish and report calls do nothing.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import app.backup.ProgressListener

class MineListener : ProgressListener {

    override fun finish() {
    }

    override fun report(info: String) {
    }
}
