/*
 * Bottom rating prompt, inflated without attaching to the container. Its top area, two answer
 * texts and close icon each get a listener built from this fragment and a distinct integer code.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.click.ClickDispatcher2
import app.callback.ActionClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.click.ClickDispatcher
import app.click.ClickRouter

class RateGuideFragment : BaseBottomDialog() {
    /**
     * Both callbacks stay null until a caller sets them; this class never invokes them itself.
     */
    var onGoodRating: (() -> Unit)? = null
    var onNeedsWork: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fasts_guide_rate_bottom, container, false)

        root.findViewById<View>(R.id.top_view)
            .setOnClickListener(ClickRouter(this, 13))

        root.findViewById<TextView>(R.id.pretty_good_tv)
            .setOnClickListener(ActionClickListener(this, 10))

        root.findViewById<TextView>(R.id.need_improvements_tv)
            .setOnClickListener(ClickDispatcher(this, 9))

        root.findViewById<View>(R.id.close_iv)
            .setOnClickListener(ClickDispatcher2(this, 14))

        return root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
