/*
 * A two-option toggle that shows two unit labels taken from XML attributes and highlights the one
 * matching the unit system stored in AppSettings. Taps on each label go to their own click
 * handler. The constructor reads the labels, inflates the layout through data binding, applies one
 * of two mutually exclusive styles, and then wires the clicks. The two apply methods can be called
 * later to move the highlight, and they only act while binding is non-null.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.binding.TextPairBinding4
import app.chart.ui.SelectUnitFirstClickHandler
import app.chart.ui.SelectUnitSecondClickHandler
import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class SelectUnitView : ConstraintLayout {
    var callback: ((UnitSystem) -> Unit)? = null
    /**
     * Label for the FIRST option, read from styleable index 1, while secondUnitText comes from
     * index 0. Either one is null when its attribute is missing, and it is then shown as an empty
     * string.
     */
    val firstUnitText: String?
    val secondUnitText: String?

    var binding: TextPairBinding4? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.SelectUnitView)
        firstUnitText = typeArray.getString(1)
        secondUnitText = typeArray.getString(0)

        // Recycled right after the two reads, so the TypedArray must not be used past this point.
        typeArray.recycle()

        // In the layout editor a plain inflate builds the preview, and the constructor then
        // returns before binding, AppSettings and click wiring, so binding stays null there.
        if (isInEditMode) LayoutInflater.from(context).inflate(R.layout.layout_select_unit, this)

        if (isInEditMode) return

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_select_unit, this, true)

        // The stored unit system picks the initial highlight: FIRST highlights subtitleText, and
        // any other value highlights titleText.
        if (AppSettings.get(this.context).getUnitSystem() == UnitSystem.FIRST) {
            applySelectedFirstStyle()
        } else {
            applySelectedSecondStyle()
        }

        binding?.apply {
            subtitleText.text = firstUnitText ?: ""
            titleText.text = secondUnitText ?: ""
        }
        binding?.subtitleText?.setOnSafeClickListener(SelectUnitFirstClickHandler(this))
        binding?.titleText?.setOnSafeClickListener(SelectUnitSecondClickHandler(this))
    }

    /**
     * Gives subtitleText, the FIRST label, a bold font, white text and the selected background,
     * and returns titleText to the regular, unselected look. Unlike applySelectedSecondStyle, it
     * leaves both label texts unchanged.
     */
    fun applySelectedFirstStyle() {
        binding?.apply {
            val bocaCBold = ResourcesCompat.getFont(context, R.font.outfit_bold)
            subtitleText.typeface = bocaCBold
            subtitleText.setTextColor(ContextCompat.getColor(context, R.color.white))
            subtitleText.setBackgroundResource(R.drawable.shape_bg_user_unit_selected_light)

            val bocaCRegular = ResourcesCompat.getFont(context, R.font.outfit_regular)
            titleText.typeface = bocaCRegular
            titleText.setTextColor(ContextCompat.getColor(context, R.color.black_333))
            titleText.setBackgroundResource(R.drawable.shape_bg_user_unit_unselected_light)
        }
    }

    /**
     * Mirrors applySelectedFirstStyle but highlights titleText, and it also rewrites both label
     * texts from the attribute values.
     */
    fun applySelectedSecondStyle() {
        binding?.apply {
            subtitleText.text = firstUnitText ?: ""
            val bocaCRegular = ResourcesCompat.getFont(context, R.font.outfit_regular)
            subtitleText.typeface = bocaCRegular
            subtitleText.setTextColor(ContextCompat.getColor(context, R.color.black_333))
            subtitleText.setBackgroundResource(R.drawable.shape_bg_user_unit_unselected_light)

            titleText.text = secondUnitText ?: ""
            val bocaCBold = ResourcesCompat.getFont(context, R.font.outfit_bold)
            titleText.typeface = bocaCBold
            titleText.setTextColor(ContextCompat.getColor(context, R.color.white))
            titleText.setBackgroundResource(R.drawable.shape_bg_user_unit_selected_light)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach every binding?.apply block in the style methods does nothing, so a style
        // call made then has no visible effect.
        binding = null
    }
}
