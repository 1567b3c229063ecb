/*
 * Drives an endless banner carousel: the adapter reports Int.MAX_VALUE items and folds each
 * position into one of five slots before binding, so the same five entries repeat. bind colours
 * the backgrounds, title, subtitle and icon from the item, then for slots 3 and 4 defers
 * width-dependent work through whenLaidOut until all three width thresholds differ from -1,
 * retrying every delayMs. Slot 3 shows its two hints only when the screen is wider than a
 * threshold, and slot 4 chooses its second background colour by the same test.
 */
package app.velsavan

import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerItemBinding
import app.observer.BaseBindingItem
import app.observer.SingleTypeAdapter
import strings.StringDecoder
import app.tasks.TripleArgRunnable
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import kotlin.math.max
import kotlin.math.min

class BannerAdapter : BaseBindingItem<Any?>() {
    /**
     * Display data for one slot; the colour fields are resource ids resolved through
     * ContextCompat.getColor, not colour values.
     */
    class BannerItem(
        val title: String,
        val titleColor: Int,
        val subtitle: SpannableString,
        val subtitleColor: Int,
        @param:DrawableRes @field:DrawableRes val iconRes: Int,
        @param:ColorRes @field:ColorRes val backgroundColorA: Int,
        @param:ColorRes @field:ColorRes val backgroundColorB: Int
    )

    override fun getItemCount(): Int {

        /**
         * Effectively unbounded so the carousel keeps scrolling; onBindViewHolder reduces
         * positions modulo 5.
         */
        return Int.MAX_VALUE
    }

    // The view type is the row's layout
    override fun getLayoutId(viewType: Int): Int = viewType

    override fun getItemViewType(position: Int): Int {

        // Every row uses the same banner layout, and getLayoutId returns this id as the layout.
        return R.layout.fragment_premium_banner_item
    }

    /**
     * -1 means the threshold is not yet known; widthThresholdA takes part only in the readiness
     * check in whenLaidOut.
     */
    var widthThresholdA: Int = -1
    var widthThresholdB: Int = -1
    var widthThresholdC: Int = -1

    // Runs the action once all thresholds are known, otherwise retries after a delay
    fun whenLaidOut(binding: BannerItemBinding, action: (() -> Unit)?) {
        // If any threshold is unknown, a TripleArgRunnable is posted on the icon view after
        // delayMs; a null action does nothing once ready.
        if (widthThresholdA == -1 || widthThresholdB == -1 || widthThresholdC == -1) {
            binding.iconView.postDelayed(TripleArgRunnable(2, this@BannerAdapter, binding, action), delayMs)
        } else if (action != null) {
            action()
        }
    }

    /**
     * Retry interval in milliseconds for whenLaidOut.
     */
    val delayMs: Long = 200

    override fun onBindViewHolder(holder: SingleTypeAdapter.Holder, position: Int) {

        // For example, adapter position 13 binds slot 13 % 5 = 3.
        super.onBindViewHolder(holder, position % 5)
    }

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        val item = item as BannerItem

        // Bindings of any other type are left untouched.
        if (binding !is BannerItemBinding) {
            return
        }

        val bannerBinding = binding

        bannerBinding.backgroundViewA.setBackgroundColor(
            ContextCompat.getColor(bannerBinding.backgroundViewA.context, item.backgroundColorA)
        )
        bannerBinding.backgroundViewB.setBackgroundColor(
            ContextCompat.getColor(bannerBinding.backgroundViewB.context, item.backgroundColorB)
        )
        bannerBinding.titleView.text = item.title
        bannerBinding.titleView.setTextColor(
            ContextCompat.getColor(bannerBinding.titleView.context, item.titleColor)
        )
        bannerBinding.subtitleView.text = item.subtitle
        bannerBinding.subtitleView.setTextColor(
            ContextCompat.getColor(
                bannerBinding.subtitleView.context,
                item.subtitleColor
            )
        )
        if (bannerBinding.iconView != null) {
            bannerBinding.iconView.setImageResource(item.iconRes)
        }

        // Hints are hidden on every slot except 3, where the deferred check below sets them.
        if (position != 3) {
            bannerBinding.firstHint.visibility = View.GONE
            bannerBinding.secondHint.visibility = View.GONE
        }

        // With no action, this only starts the retry loop while thresholds are unknown.
        whenLaidOut(bannerBinding, null)
        if (position == 3) {
            whenLaidOut(bannerBinding) {
                try {
                    val context = bannerBinding.root.context
                    val widthPixels = context.resources.displayMetrics.widthPixels
                    val intrinsicWidth = bannerBinding.iconView.drawable.intrinsicWidth
                    bannerBinding.iconView.measuredWidth
                    // Size details for debug output; not written anywhere
                    val sizeMessage = StringDecoder.decode("", "") + widthPixels +
                        StringDecoder.decode("", "") + intrinsicWidth

                    // If B and C are both nonzero the smaller is used, otherwise the larger; for
                    // example, B=600, C=0 gives 600 and B=500, C=700 gives 500.
                    val min = if (widthThresholdB != 0) {
                        if (widthThresholdC != 0) min(widthThresholdB, widthThresholdC) else max(
                            widthThresholdB,
                            widthThresholdC
                        )
                    } else {
                        max(widthThresholdB, widthThresholdC)
                    }

                    val hintA = bannerBinding.firstHint
                    val hintB = bannerBinding.secondHint

                    // For example, a 1080 px screen against a 600 px threshold shows both hints.
                    if (widthPixels > min) {
                        hintA.visibility = View.VISIBLE
                        hintB.visibility = View.VISIBLE
                    } else {
                        hintA.visibility = View.GONE
                        hintB.visibility = View.GONE
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
        }
        if (position == 4) {
            // Slot 4 shows colour A on the second background until the width check can run.
            bannerBinding.backgroundViewB.setBackgroundColor(
                ContextCompat.getColor
                    (bannerBinding.root.context, item.backgroundColorA)
            )
            whenLaidOut(bannerBinding) {
                try {
                    val context = bannerBinding.root.context
                    val widthPixels = context.resources.displayMetrics.widthPixels
                    val intrinsicWidth = bannerBinding.iconView.drawable.intrinsicWidth
                    val measuredWidth = bannerBinding.iconView.measuredWidth
                    // Size details for debug output; not written anywhere
                    val sizeMessage = StringDecoder.decode("", "") + widthPixels +
                        StringDecoder.decode("", "") + measuredWidth +
                        StringDecoder.decode("", "") + intrinsicWidth

                    val min = if (widthThresholdB != 0) {
                        if (widthThresholdC != 0) kotlin.math.min(widthThresholdB, widthThresholdC) else max(
                            widthThresholdB,
                            widthThresholdC
                        )
                    } else {
                        max(widthThresholdB, widthThresholdC)
                    }

                    // Wider screens keep colour A; a narrower or equal width gets colour B.
                    bannerBinding.backgroundViewB.setBackgroundColor(
                        ContextCompat.getColor(
                            bannerBinding.root.context,
                            if (widthPixels > min) item.backgroundColorA else item.backgroundColorB)
                    )
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
        }
    }
}
