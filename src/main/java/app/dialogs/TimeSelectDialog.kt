/*
 * Bottom sheet for entering an hour and minute in two text fields, with AM/PM toggles when the
 * settings store uses the 12-hour format. The factory and secondary constructor keep the title,
 * start time and callback only in fields, so a system re-created instance lacks them and closes
 * itself. onCreateView fills the fields, converts an afternoon hour to 12-hour form, selects the
 * hour text, and attaches click routers, hour and minute text watchers and focus listeners.
 * updateAmPmBackground and updateInputFocus restyle the controls as the user toggles or moves
 * focus.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import app.binding.EditProfileBinding
import app.callback.ActionClickListener
import app.ui.callback.DispatchingClickListener
import app.click.ClickDispatcher3
import app.click.ClickRouter
import androidx.core.content.res.ResourcesCompat
import app.model.ui.TimeFormat
import app.prefs.Settings2
import kotlinx.coroutines.MainScope
import app.coroutines.CoroutineUtils
import app.lazy.LazyUtils
import strings.StringDecoder
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class TimeSelectDialog() : BaseBottomDialog() {

    companion object Factory {
        fun create(
            title: String, initialHour: Int, initialMinute: Int, onTimeSet: ((Int, Int) -> Unit)
        ): TimeSelectDialog =
            TimeSelectDialog(title, initialHour, initialMinute, onTimeSet)
    }

    // region ================= Fields =================

    val binding by LazyUtils.lazy {
        EditProfileBinding.inflate(layoutInflater)
    }
    var title: String = ""
    var initialHour: Int = 0
    var initialMinute: Int = 0
    var onTimeSet: ((Int, Int) -> Unit)? = null
    /**
     * Tracks the selected half of the day; updateAmPmBackground keeps it in step with the toggles.
     */
    var isPm: Boolean = false
    var is24HourFormat: Boolean = false
    /**
     * 23 for the 24-hour format; onCreateView lowers it to 12 in 12-hour mode.
     */
    var hourLimit: Int = 23
    val maxMinute: Int = 59

    // endregion
    constructor(
        title: String, initialHour: Int, initialMinute: Int, onTimeSet: ((Int, Int) -> Unit)
    ) : this() {
        this.title = title
        this.initialHour = initialHour
        this.initialMinute = initialMinute
        this.onTimeSet = onTimeSet
    }

    // region ================= Lifecycle =================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        // One that the system re-creates has lost its title and callback, so it closes at once
        if (savedInstanceState != null && onTimeSet == null) dismissAllowingStateLoss()

        // Skipped when the fragment isn't attached; the root view is still returned.
        if (isAdded) {
            context?.let {
                is24HourFormat = Settings2.getInstance(it).timeFormat == TimeFormat.HOUR_24
            }

            initializeViews()

            TextViewUtils.focusWhenAttached(binding.labelValue)
            // A field whose text equals one fixed string is replaced by another.
            if (binding.labelValue.text.toString() == StringDecoder.decode("", "")) {
                binding.labelValue.setText(StringDecoder.decode("", ""))
            }
            if (binding.labelUnit.text.toString() == StringDecoder.decode("", "")) {
                binding.labelUnit.setText(StringDecoder.decode("", ""))
            }

            if (is24HourFormat) {
                binding.detailGroup.visibility = View.GONE
            } else {
                hourLimit = 12
                binding.detailGroup.visibility = View.VISIBLE
                binding.inputName.setOnClickListener(DispatchingClickListener(this, 7))
                binding.labelHint.setOnClickListener(ClickDispatcher3(this, 7))
                // In 12-hour mode, 15 shows as 03 with PM highlighted, 12 keeps its text with PM
                // highlighted, and hours below 12 stay as given with isPm false.
                if (initialHour >= hourLimit) {
                    if (initialHour > hourLimit) {
                        val displayHour = initialHour - hourLimit
                        binding.labelValue.setText(
                            if (displayHour < 10) "0$displayHour"
                            else displayHour.toString()
                        )
                    }
                    updateAmPmBackground(true)
                }
            }

            // Place the cursor at the end of the hour field
            binding.labelValue.setSelection(binding.labelValue.text.toString().length)
            // Runs on a new main scope with the hour field as its target.
            CoroutineUtils.launch(
                MainScope(), null, SelectAllCoroutine(binding.labelValue, null), 3
            )

            binding.primaryButton.setOnClickListener(ClickRouter(this, 6))
            binding.secondaryButton.setOnClickListener(ActionClickListener(this, 3))
            binding.labelValue.addTextChangedListener(HourLimitWatcher(this))
            binding.labelUnit.addTextChangedListener(MinuteLimitWatcher(this))
            binding.labelValue.setOnFocusChangeListener(FirstFieldFocusListener(this))
            binding.labelUnit.setOnFocusChangeListener(SecondFieldFocusListener(this))
        }

        return binding.root
    }

    // endregion

    // region ================= UI initialization =================

    private fun initializeViews() {
        binding.labelNote.text = title
        binding.labelValue.setText(
            if (initialHour < 10) "0$initialHour" else initialHour.toString()
        )
        binding.labelUnit.setText(
            if (initialMinute < 10) "0$initialMinute" else initialMinute.toString()
        )
    }

    // endregion

    // region ================= AM/PM Background =================

    fun updateAmPmBackground(isPmSelected: Boolean) {
        isPm = isPmSelected
        binding.inputName.background = if (isPmSelected) null
        else ResourcesCompat.getDrawable(
            resources, R.drawable.shape_bg_selected_time_am, null
        )
        binding.labelHint.background = if (isPmSelected) ResourcesCompat.getDrawable(
            resources, R.drawable.shape_bg_selected_time_pm, null
        )
        else null
    }
    // endregion

    // region ================= Input focus =================

    fun updateInputFocus(current: AppCompatEditText, other: AppCompatEditText, hasFocus: Boolean) {
        if (hasFocus) {
            current.background = ResourcesCompat.getDrawable(
                resources, R.drawable.shape_bg_input_select_time_focus, null
            )
            other.background = ResourcesCompat.getDrawable(
                resources, R.drawable.shape_bg_input_select_time_normal, null
            )
        }
        if (!hasFocus && (current.text.toString().isEmpty()
                    || current.text.toString() == StringDecoder.decode("", ""))
        ) {
            current.setText(StringDecoder.decode("", ""))
        }
    }
    // endregion

}
