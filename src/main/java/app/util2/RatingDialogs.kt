/*
 * Assembles a rating dialog for the activity. RateHelper supplies a config that is given a title
 * and made cancelable, and RateDialogFactory builds the dialog and its star views from that
 * config. A single ContextCallback wrapping onDone is shared by the cancel, submit and dismiss
 * listeners. Nothing is built when RateDialogBase reports the feature unavailable, and any
 * exception during setup is printed and dropped.
 */
package app.util2

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.StarCheckView
import app.model.ui.ChartConfig
import app.rating.CancelListener
import app.rating.ClickListener
import app.dialogs.DismissListener
import app.rating.StarRatingAnimator
import rating.RateDialogBase
import rating.RateDialogFactory
import rating.RateHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.ArrayList

object RatingDialogs {
    fun showRatingDialog(activity: AppCompatActivity, chartConfig: ChartConfig, onDone: (() -> Unit)?) {
        // The second argument is true only for ChartConfig.SECONDARY.
        val rateHelper = RateHelper(activity, chartConfig == ChartConfig.SECONDARY)

        val config = rateHelper.config

        val title = activity.getString(R.string.rate_title)
        config.title = title
        config.cancelable = true


        val callback = ContextCallback(activity, onDone)
        val dialogFactory = RateDialogFactory()

        try {
            if (!RateDialogBase.isUnavailable(activity)) {
                // The animator receives this same list instance, so the stars added below after
                // dialog creation are the ones it sees.
                val stars = ArrayList<StarCheckView>()

                dialogFactory.animator = StarRatingAnimator(stars)
                dialogFactory.dialog = dialogFactory.createRateDialog(activity, config, dialogFactory.animator, callback)
                dialogFactory.dialog.setCanceledOnTouchOutside(config.cancelable)

                // The order runs from star 5 to star 1 when stars are shown without feedback, and
                // from 1 to 5 otherwise.
                if (config.showStars && !config.showFeedback) {
                    stars.add(dialogFactory.star5)
                    stars.add(dialogFactory.star4)
                    stars.add(dialogFactory.star3)
                    stars.add(dialogFactory.star2)
                    stars.add(dialogFactory.star1)
                } else {
                    stars.add(dialogFactory.star1)
                    stars.add(dialogFactory.star2)
                    stars.add(dialogFactory.star3)
                    stars.add(dialogFactory.star4)
                    stars.add(dialogFactory.star5)
                }
                // All three listeners wrap the same callback, so cancel, submit and dismiss report
                // to one onDone.
                dialogFactory.dialog.setOnCancelListener(CancelListener(callback))
                dialogFactory.submitButton.setOnClickListener(ClickListener(dialogFactory, activity, config, callback))
                dialogFactory.dialog.setOnDismissListener(DismissListener(callback))





            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
