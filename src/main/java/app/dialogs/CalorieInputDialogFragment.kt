/*
 * A bottom dialog for entering height and weight in metric or imperial units; it hands back height
 * in centimetres and weight in kilograms. heightCm and weightKg hold the values in those units.
 * refreshUnitViews writes them into the edit fields for the current unitSystem, and
 * readHeightInput and readWeightInput parse the fields back into them. Every unit-switch and
 * confirm click reads the fields first, so typed values survive a switch and reach
 * onConfirmListener.
 */
package app.dialogs

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.binding.BaseFormBinding
import app.callback.BmiDialogCallback
import app.model.ui.UnitSystem
import strings.StringDecoder
import app.util2.WeightUnits
import app.util2.formatOneDecimal
import app.util2.TextViewUtils.formatDecimalDigits
import app.util2.TextViewUtils.parseFloatStripped
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.math.BigDecimal

class CalorieInputDialogFragment() : BaseBottomDialog() {

    /**
     * Inflated on first access; onCreateView returns its root whether or not the fragment is
     * attached.
     */
    val binding: BaseFormBinding by lazy { BaseFormBinding.inflate(layoutInflater) }
    var unitSystem = UnitSystem.METRIC
    /**
     * heightCm and weightKg are always in cm and kg whatever unit is shown; 0 stands for no value.
     */
    var heightCm = 0f
    var weightKg = 0f
    var onConfirmListener: ((UnitSystem, Float, Float) -> Unit)? = null

    /**
     * The system re-creates a fragment through the no-argument constructor, so a restored dialog
     * starts metric at zero with no listener.
     */
    constructor(
        initialUnit: UnitSystem, initialHeightCm: Float, initialWeightKg: Float,
        listener: BmiDialogCallback,
    ) : this() {
        unitSystem = initialUnit
        heightCm = initialHeightCm
        weightKg = initialWeightKg
        this.onConfirmListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        // A detached fragment gets the bare layout with no filters, listeners or values.
        if (!isAdded) return binding.root
        val digitFilter = PatternInputFilter()
        // The height and weight fields share one pattern filter and a 5-character limit; the feet
        // and inches fields are limited to 2 characters.
        binding.firstEditText.filters = arrayOf(digitFilter, InputFilter.LengthFilter(5))
        binding.fourthEditText.filters = arrayOf(digitFilter, InputFilter.LengthFilter(5))
        binding.secondEditText.filters = arrayOf(MinNineInputFilter(), InputFilter.LengthFilter(2))
        binding.thirdEditText.filters = arrayOf(MinTwelveInputFilter(), InputFilter.LengthFilter(2))

        // Tapping any view in a group moves focus into that group's field.
        val focusMetric = View.OnClickListener { binding.firstEditText.requestFocus() }
        for (id in binding.firstGroup.referencedIds) {
            binding.root.findViewById<View>(id).setOnClickListener(focusMetric)
        }
        for (id in binding.secondGroup.referencedIds) {
            binding.root.findViewById<View>(id).setOnClickListener(
                View.OnClickListener { binding.secondEditText.requestFocus() }
            )
        }
        for (id in binding.thirdGroup.referencedIds) {
            binding.root.findViewById<View>(id).setOnClickListener { binding.thirdEditText.requestFocus() }
        }
        // The weight group's views get an empty listener, which makes them consume taps without
        // moving focus.
        val protectClick = View.OnClickListener { }
        for (id in binding.fourthGroup.referencedIds) {
            binding.root.findViewById<View>(id).setOnClickListener(protectClick)
        }
        // The filters are already in place, so the text written here also passes through them.
        refreshUnitViews()

        // Closes without reading the fields or calling the listener.
        binding.firstLabel.setOnClickListener { dismiss() }
        // Reads both fields before dismissing so the listener gets the latest input, already
        // converted to cm and kg.
        binding.sixthLabel.setOnClickListener {
            readHeightInput(); readWeightInput()
            dismiss(); onConfirmListener?.invoke(unitSystem, heightCm, weightKg)
        }
        // The second and fourth labels switch to metric and the third and fifth switch to
        // imperial; each acts only when that unit is not already active. Reading first matters
        // because refreshUnitViews overwrites the fields.
        binding.secondLabel.setOnClickListener {
            if (unitSystem != UnitSystem.METRIC) {
                readHeightInput(); readWeightInput(); toggleUnitSystem()
            }
        }
        binding.thirdLabel.setOnClickListener {
            if (unitSystem == UnitSystem.METRIC) {
                readHeightInput(); readWeightInput(); toggleUnitSystem()
            }
        }
        binding.fourthLabel.setOnClickListener {
            if (unitSystem != UnitSystem.METRIC) {
                readHeightInput(); readWeightInput(); toggleUnitSystem()
            }
        }
        binding.fifthLabel.setOnClickListener {
            if (unitSystem == UnitSystem.METRIC) {
                readHeightInput(); readWeightInput(); toggleUnitSystem()
            }
        }
        return binding.root
    }

    /**
     * Metric reads the first field directly as centimetres. Imperial computes total inches and
     * divides by 0.3937 inches per cm, so 5 ft 10 in gives 70 / 0.3937 ≈ 177.8 cm.
     */
    fun readHeightInput() {
        val heightM = binding.firstEditText.text.toString()
        val heightFt = binding.secondEditText.text.toString()
        val heightIn = binding.thirdEditText.text.toString()
        heightCm = try {
            if (unitSystem == UnitSystem.METRIC) {
                // Empty text, or text that the StringDecoder replacement reduces to the compared
                // value, gives 0 without parsing.
                if (heightM.isNotEmpty() &&
                    heightM.replace(StringDecoder.m("", ""), StringDecoder.m("", "")) != StringDecoder.m("", "")
                ) heightM.parseFloatStripped() else 0f
            } else {
                val feet = if (heightFt.isEmpty()) 0f else heightFt.parseFloatStripped()
                val inches = if (heightIn.isEmpty()) 0f else heightIn.parseFloatStripped()
                (feet * 12 + inches) / 0.3937f
            }
        } catch (e: Exception) {
            // On a parse error the null makes the elvis keep the previous heightCm.
            e.printStackTrace(); null
        } ?: heightCm
    }

    fun readWeightInput() {
        val weightM = binding.fourthEditText.text?.toString()
        // Unlike height, a parse error here resets weight to 0.
        weightKg = try {
            if (weightM.isNullOrEmpty() ||
                weightM.replace(StringDecoder.m("", ""), StringDecoder.m("", "")) == StringDecoder.m("", "")
            ) 0f
            else if (unitSystem == UnitSystem.METRIC) weightM.parseFloatStripped()
            else {
                val lbs = weightM.parseFloatStripped()
                // 551.1 lb or more maps to exactly 250 kg. This mirrors refreshUnitViews, which
                // shows 551.1 for 250 kg or more, so the cap survives a round trip between units.
                if (lbs >= 551.1f) 250f else WeightUnits.poundsToKg(0, lbs.toDouble()).toFloat()
            }
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * Highlights the active pair of unit buttons, swaps the visible height groups and the weight
     * unit label, then writes the stored values into the fields. In imperial mode the metric group
     * is INVISIBLE rather than GONE, so it keeps its space.
     */
    private fun refreshUnitViews() {
        val fontDemibold = Typeface.create(getString(R.string.font_demibold), Typeface.NORMAL)
        val fontBold = Typeface.create(getString(R.string.font_demibold), Typeface.BOLD)
        val hintColor = ResourcesCompat.getColor(resources, R.color.color_BBBBBB, null)
        val textWhite = ResourcesCompat.getColor(resources, R.color.white, null)
        val plainBg = ResourcesCompat.getDrawable(resources, R.drawable.shape_bg_calorie_input_unit_normal, null)
        val selectedBg = ResourcesCompat.getDrawable(resources, R.drawable.shape_bg_calorie_input_unit_select, null)

        if (unitSystem == UnitSystem.METRIC) {
            applyUnitButtonStyle(binding.secondLabel, selectedBg, textWhite, fontBold)
            applyUnitButtonStyle(binding.fourthLabel, selectedBg, textWhite, fontBold)
            applyUnitButtonStyle(binding.thirdLabel, plainBg, hintColor, fontDemibold)
            applyUnitButtonStyle(binding.fifthLabel, plainBg, hintColor, fontDemibold)
            binding.firstGroup.setVisibility(View.VISIBLE)
            binding.secondGroup.setVisibility(View.GONE)
            binding.thirdGroup.setVisibility(View.GONE)
            binding.seventhLabel.setText(R.string.unit_kg)
        } else {
            binding.firstGroup.setVisibility(View.INVISIBLE)
            binding.secondGroup.setVisibility(View.VISIBLE)
            binding.thirdGroup.setVisibility(View.VISIBLE)
            binding.seventhLabel.setText(R.string.unit_pound)
            applyUnitButtonStyle(binding.thirdLabel, selectedBg, textWhite, fontBold)
            applyUnitButtonStyle(binding.fifthLabel, selectedBg, textWhite, fontBold)
            applyUnitButtonStyle(binding.secondLabel, plainBg, hintColor, fontDemibold)
            applyUnitButtonStyle(binding.fourthLabel, plainBg, hintColor, fontDemibold)
        }

        if (unitSystem == UnitSystem.METRIC) {
            // Weight is shown with one decimal and height with one decimal digit.
            binding.fourthEditText.setText(formatOneDecimal(weightKg))
            binding.firstEditText.setText(formatDecimalDigits(heightCm, 1))
        } else {
            val lbs = if (weightKg >= 250f) 551.1f
            else WeightUnits.kgToPounds(0, weightKg.toDouble()).toFloat()
            binding.fourthEditText.setText(formatOneDecimal(lbs))

            // Rounds to whole inches half-up and splits them into feet and a remainder: 177.8 cm ×
            // 0.3937 ≈ 69.998, which rounds to 70, giving 5 ft and 10 in.
            val totalInches = BigDecimal((heightCm * 0.3937f).toDouble())
                .setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            val feet = totalInches / 12
            binding.secondEditText.setText(feet.toString())
            binding.thirdEditText.setText((totalInches - feet * 12).toString())
        }
    }

    /**
     * Callers read the fields first, because the refresh replaces the field text from the stored
     * values.
     */
    fun toggleUnitSystem() {
        unitSystem = if (unitSystem == UnitSystem.METRIC) UnitSystem.IMPERIAL else UnitSystem.METRIC
        refreshUnitViews()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Styles one unit button; JvmStatic also exposes it as a static method to Java.
         */
        @JvmStatic
        fun applyUnitButtonStyle(
            button: AppCompatTextView, background: Drawable?, textColor: Int, font: Typeface,
        ) {
            button.setBackground(background)
            button.setTextColor(textColor)
            button.setTypeface(font)
        }
    }
}
