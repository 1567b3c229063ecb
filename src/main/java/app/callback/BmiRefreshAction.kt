/*
 * Runs after the BMI weight save; its body only reads the card's activity and then returns.
 */
package app.callback

class BmiRefreshAction(private val bmiCard: BmiCard) : Function0<Unit> {

    override fun invoke() {
        val hold = this.bmiCard
        hold.activity
    }
}
