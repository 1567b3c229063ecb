/*
 * Renders a two-option toggle from two text views, labelled from the minLabel and maxLabel XML
 * attributes, and highlights one of them. In the layout editor it only inflates the layout. At
 * runtime it inflates through data binding, picks the initial highlight from the unit type stored
 * in AppSettings, and attaches click handlers to both labels. showMetricSelected and
 * showImperialSelected swap which label gets white text on a filled background and which gets
 * green text on none. The binding is dropped on detach, after which both show methods return
 * without effect.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.TextPairBinding5
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.chart.ui.CalorieUnitFirstClickHandler
import app.chart.ui.CalorieUnitSecondClickHandler
import androidx.core.content.ContextCompat
import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.setOnSafeClickListener

class CalorieSelectUnitView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val firstLabel: String?
    private val secondLabel: String?
    var callback: ((unit: UnitSystem) -> Unit)? = null
    private val typefaceFirst: Typeface
    private val typefaceSecond: Typeface
    /**
     * Null in edit mode and after detach; both show methods check it before styling.
     */
    private var binding: TextPairBinding5? = null

    init {
        // The label strings are copied into fields before recycle, because the TypedArray must not
        // be read afterwards.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalorieSelectUnitView)
        firstLabel = typedArray.getString(R.styleable.CalorieSelectUnitView_minLabel)
        secondLabel = typedArray.getString(R.styleable.CalorieSelectUnitView_maxLabel)
        typedArray.recycle()

        // Edit mode inflates without data binding, so binding stays null and no styling or click
        // handling is applied in the preview.
        if (isInEditMode) LayoutInflater.from(context).inflate(R.layout.layout_view_calorie_select_unit, this)
        // Both typefaces are built in bold from family names held in string resources, and both
        // show methods reuse them.
        typefaceFirst = Typeface.create(this.resources.getString(R.string.debug_fontfamily_light), Typeface.BOLD)
        typefaceSecond = Typeface.create(this.resources.getString(R.string.debug_fontfamily_thin), Typeface.BOLD)

        if(isInEditMode.not()){
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_view_calorie_select_unit, this, true, null
            )

            // The initial highlight follows the stored unit: Metric highlights the first label,
            // and any other value highlights the second.
            if (AppSettings.get(context).getUnitType() == UnitSystem.Metric) {
                showMetricSelected()
            } else {
                showImperialSelected()
            }

            binding?.apply {
                // Missing attributes fall back to empty text.
                subtitleText.text = if (firstLabel == null) "" else firstLabel
                titleText.text = if (secondLabel == null) "" else secondLabel
            }

            binding?.subtitleText?.let{
                it.setOnSafeClickListener(CalorieUnitFirstClickHandler(this))
            }

            binding?.titleText?.let{
                it.setOnSafeClickListener(CalorieUnitSecondClickHandler(this))
            }
        }
    }

    fun showImperialSelected() {
        // Returns early when there is no binding, as in edit mode or after detach.
        binding?:return
        binding?.apply {
            subtitleText.apply {
                paint.typeface = typefaceFirst
                text = if (firstLabel == null) "" else firstLabel
                setTextColor(ContextCompat.getColor(context, R.color.color_1D864E))
                background = null
            }
            titleText.apply {
                paint.typeface = typefaceSecond
                val secondLabel = secondLabel ?: ""
                text = secondLabel
                setTextColor(ContextCompat.getColor(context, R.color.white))
                // The second label gets the filled imperial background and white text, while the
                // first label keeps green text with no background.
                setBackgroundResource(R.drawable.shape_bg_calorie_user_select_imperial)
            }
        }
    }

    fun showMetricSelected() {
        binding?:return
        binding?.apply {
            subtitleText.apply {
                paint.typeface = typefaceFirst
                setTextColor(ContextCompat.getColor(context, R.color.white))
                // Mirrors showImperialSelected: the first label gets white text on the metric
                // background, and the second is cleared to green text on none.
                setBackgroundResource(R.drawable.shape_bg_calorie_user_select_metric)
            }
            titleText.apply {
                paint.typeface = typefaceSecond
                setTextColor(ContextCompat.getColor(context, R.color.color_1D864E))
                background = null
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the binding reference; any later call to a show method becomes a no-op.
        binding = null
    }
}
