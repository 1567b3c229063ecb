/*
 * Bottom dialog explaining why ads are shown. It inflates its layout, fills a title and three
 * description texts from one string resource, and lets three views dismiss it. The text is split
 * inside a try, so if the resource has too few parts, the later views keep their layout text and
 * the dialog still opens.
 */
package app.dialogs

import app.dispatch.SwitchRunnable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.prefs.AppSettings
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DisallowInterceptTouchScrollView

class WhySeeAdsDialog : BaseBottomDialog() {

    private lateinit var topClickView: View
    private lateinit var titleText: AppCompatTextView
    private lateinit var descOneText: AppCompatTextView
    private lateinit var descTwoText: AppCompatTextView
    private lateinit var descThreeText: AppCompatTextView
    private lateinit var parentLayout: View
    private lateinit var startText: AppCompatTextView
    private lateinit var closeImage: AppCompatImageView
    private lateinit var whySeeAdsLine: View
    lateinit var bottomLine: View
    lateinit var scrollContainer: DisallowInterceptTouchScrollView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Back presses and taps outside the dialog can cancel it.
        isCancelable = true
        val view = inflater.inflate(R.layout.layout_bottom_dialog_why_see_ads, container, false)
        topClickView = view.findViewById(R.id.top_click_view)
        titleText = view.findViewById(R.id.des_title_tv)
        descOneText = view.findViewById(R.id.des_one_tv)
        descTwoText = view.findViewById(R.id.des_two_tv)
        descThreeText = view.findViewById(R.id.des_three_tv)
        parentLayout = view.findViewById(R.id.parent_ll)
        startText = view.findViewById(R.id.start_tv)
        closeImage = view.findViewById(R.id.close_iv)
        whySeeAdsLine = view.findViewById(R.id.why_see_ads_line)
        bottomLine = view.findViewById(R.id.bottom_line_view)
        scrollContainer = view.findViewById(com.jeremyliao.liveeventbus.R.id.scrollView)

        context?.let { ctx ->
            try {
                val matcheStr = StringDecoder.decode("", "")
                // Splits the resource on the decoded separator. Part 0 is the title, part 1 is the
                // first description, and part 2 holds the other two descriptions, separated by a
                // blank line.
                val lineList =
                    ctx.getString(R.string.vidma_ad_why_see_ads_content).split(matcheStr)
                titleText.text = lineList[0]

                descOneText.text = lineList[1]

                // Any text after a second blank line in part 2 is dropped; only the first two
                // pieces are used.
                val detailList = lineList[2].split("\n\n")
                descTwoText.text = detailList[0]
                descThreeText.text = detailList[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppSettings.from(ctx)
            // The first description stays fully opaque, and the other two are dimmed to 60%.
            descOneText.alpha = 1f
            descTwoText.alpha = 0.6f
            descThreeText.alpha = 0.6f
        }
        // The top area, the start text and the close icon all dismiss the dialog the same way,
        // clearing pending handler callbacks first.
        topClickView.setOnClickListener { dismissSafely() }
        startText.setOnClickListener { dismissSafely() }
        closeImage.setOnClickListener { dismissSafely() }
        whySeeAdsLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Posting defers the runnable until the view is attached and its message queue runs it,
        // which is after this method has returned the view.
        bottomLine.post(SwitchRunnable(this, 4))
        return view
    }

    companion object {
        const val ZERO = 0
    }
}
