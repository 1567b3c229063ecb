/*
 * Runs the screen for setting up a sport entry: a name in brandName, an icon or photo, and a
 * duration picked on an hour and minute picker, with all state held in CalorieSetViewModel.
 * onCreate wires the view listeners and LiveData observers, and onBound builds the duration picker
 * and the camera launcher. Duration flows from the picker into servingCount and mealTypeText, and
 * positive servingCount values flow back into the picker. brandName survives recreation through
 * the saved-instance bundle. Leaving with a name and unsaved changes opens a dialog that either
 * discards or saves.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import ads.fullscreen.BannerManager
import ads.fullscreen.TitledItem
import app.observer.SettingsEventObserver
import app.binding.ProfileFormBinding
import app.dialogs.CommonConfirmDialog
import app.dialogs.FoodPicPopupDialog
import app.dialogs.IconPickerFragment
import app.observers.ActivityObserver
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import java.io.File
import app.listeners.ActivityTouchListener
import app.listeners.ClickActionListener
import app.listeners.EditTextFocusListener
import app.listeners.ModifyFoodObserver
import app.listeners.SearchObserver
import results.ResultHandler
import app.sport.ui.DurationPicker
import app.sport.ui.LoadDataHandler
import app.sport.ui.LoadingVisibilityHandler
import app.sport.ui.ScrollOnLayoutHandler
import app.sport.ui.SearchInputStateHandler
import app.sport.ui.SearchQueryHandler
import app.sport.ui.ShowSportPickerHandler
import sport.SportClickListener
import strings.StringDecoder
import app.tasks.CallbackAdapter
import app.util2.KeyboardVisibilityHelper
import app.util2.TextViewUtils
import app.click.ClickDispatcher
import app.diary.CalorieSetViewModel

class CreateSportActivity : BaseActivity<CalorieSetViewModel, ProfileFormBinding>() {

    /**
     * Assigned only in onBound, so using it earlier throws UninitializedPropertyAccessException.
     * Its input is the file path the camera should write to.
     */
    lateinit var captureImageLauncher: ActivityResultLauncher<String>

    override fun onBackPressed() {
        // Ask before leaving only when a name was entered and there are unsaved changes.
        if (viewModel?.let { !it.brandName.value.isNullOrBlank() } == true && viewModel?.hasUnsavedChanges() == true) {
            // Returning without calling super keeps the screen open, so the dialog's actions
            // decide what happens next.
            showDiscardDialog()
            return
        }
        super.onBackPressed()
    }

    companion object Navigator {
        @JvmField
        val textStateKey: String = StringDecoder.m("", "")

        @JvmField
        val companion: Navigator = this

        /**
         * The defaults describe a new entry. A requestCode of -1 is negative, so Android delivers
         * no result to the caller.
         */
        fun start(
            activity: BaseActivity<*, *>,
            isEditMode: Boolean = false,
            name: String = "",
            totalCalories: Long = -1L,
            requestCode: Int = -1
        ) {
            StringDecoder.m("", "")
            val intent = Intent(activity, CreateSportActivity::class.java)
            intent.putExtra(StringDecoder.m("", ""), isEditMode)
            intent.putExtra(StringDecoder.m("", ""), name)
            intent.putExtra(StringDecoder.m("", ""), totalCalories)
            activity.startActivityForResult(intent, requestCode)
        }

        /** [start] with every argument given, and a mask of those left at their defaults (bit 1 isEditMode, 2 name, 3 totalCalories, 4 requestCode). */
        fun start(navigator: Navigator, activity: BaseActivity<*, *>, isEditMode: Boolean, name: String?, totalCalories: Long, requestCode: Int, mask: Int) =
            navigator.start(
                activity,
                if (mask and 2 != 0) false else isEditMode,
                if (mask and 4 != 0) "" else name ?: "",
                if (mask and 8 != 0) -1L else totalCalories,
                if (mask and 16 != 0) -1 else requestCode,
            )
    }

    /**
     * Stays null unless onBound finds the hour picker, the minute picker and the scroll view.
     */
    var picker: DurationPicker? = null

    @JvmField
    var pendingReload = false

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    val galleryResultLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(PickImageContract(), CallbackAdapter(this, 9))

    /**
     * Created on first use in onCreate. onResume and onDestroy reuse the same instance.
     */
    private val component: KeyboardVisibilityHelper by lazy { KeyboardVisibilityHelper(this) }

    /**
     * Built once and reused. Its selection listener gets both this activity and the fragment.
     */
    val iconPickerFragment: IconPickerFragment by lazy {
        IconPickerFragment().apply {
            onIconSelected = CreateSportNameListener(this@CreateSportActivity, this)
            setFullScreen()
        }
    }

    /**
     * Each of the popup's four actions is routed to its own listener. Cancel uses a listener that
     * holds no reference to the activity.
     */
    val foodPicPopupDialog: FoodPicPopupDialog by lazy {
        FoodPicPopupDialog().apply {
            setFullScreen()
            onSetIcon = CreateSportConfirmListener(this@CreateSportActivity)
            onTakePhoto = CreateSportDialogListener(this@CreateSportActivity)
            onCancel = CreateSportDismissListener
            onChooseGallery = CreateSportResetListener(this@CreateSportActivity)
        }
    }

    private val lifecycleHelper: BannerManager by lazy { BannerManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaches the banner logic to buttonLayout. The activity detaches it in onDestroy through
        // release.
        lifecycleHelper.attach(this, binding?.buttonLayout)

        val callback = object : TitledItem.Callback {
            override fun onPrimary() {}
            override fun onSecondary() {}
            override fun onTertiary() {}
            override fun onQuaternary() {}
            // This is the only callback here that acts. It shows buttonLayout while isProcessing
            // is true and otherwise makes it INVISIBLE, which keeps its space in the layout.
            override fun onQuinary() {
                val show = viewModel?.isProcessing?.value == true
                binding?.buttonLayout?.visibility =
                    if (show) View.VISIBLE else View.INVISIBLE
            }
        }
        val callbacks = lifecycleHelper.callbacks
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }

        findViewById<View>(R.id.status_bar_space)?.setPadding(0, 0, 0, 0)

        // Listening is stopped in onDestroy, which pairs with this call.
        component.startListening(LoadingVisibilityHandler(this))

        // All the observers below are bound to this activity's lifecycle, so they stop receiving
        // updates once it is destroyed.
        viewModel?.events?.observe(this, SettingsEventObserver(3, ScrollOnLayoutHandler(this)))
        binding?.valueText?.setOnClickListener(SportClickListener(this, 0))
        viewModel?.events?.observe(this, SearchObserver(3, LoadDataHandler(this)))
        viewModel?.brandName?.observe(this, ModifyFoodObserver(3, SearchQueryHandler(this)))
        viewModel?.isAddMode?.observe(this, ActivityObserver(3, SearchInputStateHandler(this)))

        binding?.includedHeader?.icon?.setOnClickListener(ClickDispatcher(this, 20))

        val showPicker = ShowSportPickerHandler(this)
        binding?.iconImage?.setOnClickListener(ClickActionListener(0, showPicker))
        binding?.includedBar?.iconView?.setOnClickListener(ClickActionListener(1, showPicker))
        binding?.includedItem?.container?.setOnClickListener(SportClickListener(this, 1))

        binding?.scrollView?.setOnTouchListener(ActivityTouchListener(this, 1))
        // The three inputs share the same kind of focus listener, each given its own view.
        binding?.thirdInput?.let { it.setOnFocusChangeListener(EditTextFocusListener(it, this, 1)) }
        binding?.inputField?.let { it.setOnFocusChangeListener(EditTextFocusListener(it, this, 1)) }
        binding?.firstInput?.let { it.setOnFocusChangeListener(EditTextFocusListener(it, this, 1)) }

        // A missing or empty saved value leaves brandName as the view model already holds it.
        val savedText = savedInstanceState?.getString(textStateKey).orEmpty()
        if (savedText.isNotEmpty()) {
            viewModel?.let { it.brandName.value = savedText }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the keyboard listening started in onCreate.
        component.stopListening()
        lifecycleHelper.release(this)
    }

    override fun onResume() {
        super.onResume()
        val helper = component
        val decorView = helper.activity.window.decorView
        // Re-reads the keyboard state from the window's decor view, since the keyboard may have
        // changed while the screen was paused.
        helper.updateKeyboardState(decorView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If there is no view model, a null string is stored, and onCreate then reads it as empty.
        outState.putString(textStateKey, viewModel?.let { it.brandName.value ?: "" })
        super.onSaveInstanceState(outState)
    }

    override fun onBound() {
        captureImageLauncher = registerForActivityResult(CameraCaptureContract(), ResultHandler(this, 5))

        val hourPicker = binding?.maxPicker
        val minPicker = binding?.minPicker
        val scrollView = binding?.scrollView

        // If any view is missing, the rest of this setup is skipped: there is no picker, no
        // servingCount observer and no name alignment.
        if (hourPicker == null || minPicker == null || scrollView == null) {
            return
        }

        // The arguments are passed in the order minute picker, then hour picker.
        picker = DurationPicker(minPicker, hourPicker, scrollView)
        picker?.onFinish = {
            picker?.setTotalMinutes(viewModel?.servingCount?.value ?: 1)
        }

        picker?.scrollWithParent = true

        // Example: 1 and 30 give 90 minutes, which is formatted into mealTypeText and stored in
        // servingCount. 25 and 30 are first clamped to 24 and 0, giving 1440.
        picker?.onMinuteChanged = { hours, minutes ->
            viewModel?.let { vm ->
                var h = hours
                var m = minutes
                // The duration is capped at 24 hours.
                if (h >= 24) {
                    h = 24
                    m = 0
                }
                val totalMinutes = h * 60 + m
                vm.mealTypeText.value = DurationPicker.DurationFormatter.formatDuration(BaseViewModel.getApp(), totalMinutes)
                vm.servingCount.value = totalMinutes
            }
        }

        // Only positive durations are pushed to the picker. A value of 0 or less leaves it
        // unchanged.
        viewModel?.servingCount?.observe(this) { duration ->
            if (duration > 0) {
                picker?.setTotalMinutes(duration)
            }
        }

        picker?.onHourChanged = { _, _ ->
            if (viewModel?.isEditMode == true) {
                clearEditTexts()
            }
        }

        binding?.nameInput?.let { TextViewUtils.alignStart(it, 0) }
    }

    /** Sets the duration picker to the sport's duration (LoadDataHandler, when the picker is opened). */
    fun loadSportData() {
        picker?.setTotalMinutes(viewModel?.servingCount?.value ?: 1)
    }

    /**
     * Hides the soft keyboard for each of the four inputs. The text they hold is not touched.
     */
    fun clearEditTexts() {
        binding?.firstInput?.let { TextViewUtils.hideKeyboard(it) }

        binding?.inputField?.let { TextViewUtils.hideKeyboard(it) }

        binding?.nameInput?.let { TextViewUtils.hideKeyboard(it) }

        binding?.thirdInput?.let { TextViewUtils.hideKeyboard(it) }
    }

    override fun getLayoutId(): Int = R.layout.activity_sport_create

    override fun getViewModelClass(): Class<CalorieSetViewModel> {
        return CalorieSetViewModel::class.java
    }

    fun showDiscardDialog() {

        // The title, message and right-button texts come from string resources.
        val dialog = CommonConfirmDialog.ConfirmDialogFactory.create(
            2131821314,
            2131821892,
            null,
            getString(2131822323)
        ).apply {
            // Discard path: the keyboards are hidden, then the view model is given a null result
            // with code -1233.
            setLeftAction { clearEditTexts()
                viewModel?.setResult(null, -1233)

            }

            setRightAction {
                // Save path: the view model saves the entry.
                viewModel?.saveEntry()
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Points the capture intent at a FileProvider content URI for the file at the given path.
     * Write permission is granted so the receiving app can fill that file.
     */
    class CameraCaptureContract : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, imagePath: String): Intent {
            val takePictureIntent = Intent(StringDecoder.m("", ""))
            val photoFile = File(imagePath)
            val authority = StringDecoder.m("", "")
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            takePictureIntent.putExtra(
                StringDecoder.m("", ""),
                FileProvider.getUriForFile(context, authority, photoFile)
            )
            return takePictureIntent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // The resultCode is not checked, so the result is null whenever no data intent comes
            // back.
            return intent?.data
        }
    }

    /**
     * Builds an intent that targets the external images collection, with a MIME type set on it.
     */
    class PickImageContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(
                StringDecoder.m("", ""),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ).setType(StringDecoder.m("", ""))
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // As with capture, the result code is ignored and only the returned data URI is used.
            return intent?.data
        }
    }
}
