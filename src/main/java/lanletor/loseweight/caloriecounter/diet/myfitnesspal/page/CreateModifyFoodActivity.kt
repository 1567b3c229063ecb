/*
 * Hosts the screen for creating or editing a food entry, binding a FoodEntryViewModel to a
 * FoodLogBinding layout. onCreate wires LiveData observers, click listeners, a portion-list
 * adapter and a keyboard-visibility callback that shows or hides the banner and form views; it
 * also runs an integrity check and signature verification and restores a saved title. onBound
 * registers the photo launcher and attaches the banner with a visibility callback.
 * dispatchTouchEvent and hideOverlayView together close the drop-down card when a tap lands
 * outside it. Back presses consult hasUnsavedChanges so that pending edits lead to a
 * discard-or-save dialog, and the nested contracts and FoodEditorLauncher build the camera,
 * gallery and launch intents.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import app.velsavan.PortionListAdapter
import ads.fullscreen.BannerManager
import ads.fullscreen.TitledItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.e1_2
import androidx.core.content.FileProvider
import app.callback.ActionClickListener
import app.callback.ClickDispatcher
import app.tasks.CallbackAdapter
import app.log.LogUtils
import app.binding.FoodLogBinding
import app.dialogs.CommonConfirmDialog
import app.dialogs.FoodIconPickerDialog
import app.dialogs.FoodPicPopupDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import security.IntegrityChecker
import java.io.File
import app.listeners.ActivityTouchListener
import app.listeners.ClickActionListener
import app.listeners.CreateModifyClickListener
import app.listeners.EditTextFocusListener
import listeners.FoodHeaderView
import app.listeners.FoodNameTextListener
import app.listeners.FoodSearchLiveDataObserver
import app.listeners.FormVisibilityListener
import app.listeners.KeyboardFocusListener
import app.listeners.ModifyFoodObserver
import app.listeners.SearchEditorActionListener
import app.observer.MultiPageEventObserver
import app.observer.PageEventObserver
import app.tasks.ErrorReporter
import results.ResultHandler
import security.AppSignatureChecker
import strings.StringDecoder
import app.clicks.ActionClickListener as PhotoClickListener
import app.util2.KeyboardVisibilityHelper
import app.util2.TextViewUtils
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.diary.FoodEntryViewModel
import app.observer.AsyncUtils

class CreateModifyFoodActivity : BaseActivity<FoodEntryViewModel, FoodLogBinding>() {

    companion object {
        /**
         * Bundle key for the entry title: onSaveInstanceState writes it and onCreate reads it
         * back.
         */
        val SAVED_TEXT_KEY: String = StringDecoder.decode("", "")
        /**
         * Shared launcher, so callers can start this screen without an instance of the activity.
         */
        @JvmField
        val LAUNCHER: FoodEditorLauncher = FoodEditorLauncher()
    }

    /**
     * Assigned only in onBound; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var photoLauncher: ActivityResultLauncher<String>
    @JvmField var hasImagePending = false

    /**
     * fillAfter keeps the arrow in its rotated pose after the animation ends.
     */
    val rotateDownAnim: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.rotate_down_to_up).apply {
            fillAfter = true
        }
    }

    /**
     * Played by hideOverlayView to turn the arrow back when the card closes.
     */
    val rotateRecoverAnim: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.rotate_recover_up_to_down).apply {
            fillAfter = true
        }
    }

    /**
     * Started in onCreate, re-evaluated in onResume and stopped in onDestroy.
     */
    val keyboardHelper: KeyboardVisibilityHelper by lazy {
        KeyboardVisibilityHelper(this)
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * onCreate.
     */
    val galleryLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(
        PickImageContract(),
        CallbackAdapter(this, 8)
    )

    val bannerController: BannerManager by lazy {
        BannerManager()
    }

    /**
     * Built on first access; a chosen icon is handed to SearchQueryAction together with this
     * dialog.
     */
    val pickerDialog: FoodIconPickerDialog by lazy {
        FoodIconPickerDialog().apply {
            onIconSelected = SearchQueryAction(this@CreateModifyFoodActivity, this)
            setFullScreen()
        }
    }

    /**
     * Each of the four sheet options (set icon, take photo, cancel, gallery) is bound to its own
     * action object on first access.
     */
    val bottomSheetDialog: FoodPicPopupDialog by lazy {
        FoodPicPopupDialog().apply {
            setFullScreen()
            onSetIcon = SaveFoodAction(this@CreateModifyFoodActivity)
            onTakePhoto = ShowFoodDialogAction(this@CreateModifyFoodActivity)
            onCancel = DismissAction
            onChooseGallery = ClearFoodAction(this@CreateModifyFoodActivity)
        }
    }

    /**
     * Stays true until the first text change in ingredientSummary, after which the cursor is no
     * longer moved automatically.
     */
    var selectionPending = true

    override fun getLayoutId(): Int = R.layout.activity_create_modify_food

    override fun getViewModelClass(): Class<FoodEntryViewModel> = FoodEntryViewModel::class.java

    /**
     * Only an ACTION_DOWN while isTabSelected is true is intercepted. If the card is visible, a
     * tap outside it closes the card and is consumed unless it lands on ingredientSummary. If the
     * card is hidden, taps inside inputPanel pass through, and any other tap switches to tab 3 and
     * is consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.dispatchTouchEvent(event)
        val action = event.action
        // Action 0 is MotionEvent.ACTION_DOWN; moves and ups are never intercepted here.
        if (action != 0) return super.dispatchTouchEvent(event)
        val currentTab = viewModel?.isTabSelected?.value == true
        if (!currentTab) return super.dispatchTouchEvent(event)

        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        val insidePanel = binding?.inputPanel?.let { TextViewUtils.isPointInView(it, x, y) } ?: false
        val listContainer = binding?.cardView
        val insideList = listContainer?.let { TextViewUtils.isPointInView(it, x, y) }
        // Visibility 0 is View.VISIBLE.
        val listVisible = listContainer != null && listContainer.visibility == 0

        if (listVisible) {
            if (insideList != true) {
                hideOverlayView()
                val summary = binding?.ingredientSummary
                val insideSummary = summary?.let { TextViewUtils.isPointInView(it, x, y) } ?: false
                if (!insideSummary) {
                    // Consuming the tap stops the touch that closed the list from also reaching
                    // the views beneath it.
                    return true
                }
            }
            return super.dispatchTouchEvent(event)
        }

        if (insidePanel) return super.dispatchTouchEvent(event)

        viewModel?.onTabChanged(3)
        return true
    }

    override fun onBackPressed() {
        val vm = viewModel
        // The default back behaviour runs when there is no view model, the repository unwraps to
        // null, or nothing is unsaved; otherwise the user is asked first.
        if (vm == null || AsyncUtils.unwrap(vm.getRepository()) == null || viewModel?.hasUnsavedChanges() != true) {
            super.onBackPressed()
        } else {
            showDiscardDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View?>(R.id.status_bar_space)?.setPadding(0, 0, 0, 0)

        viewModel?.foodName?.let {
            it.observe(this, MultiPageEventObserver(2, FoodNameTextListener(this)))
        }

        viewModel?.isNewEntry?.let {
            it.observe(this, ModifyFoodObserver(0, FoodSearchLiveDataObserver(this)))
        }

        binding?.topDivider?.setOnClickListener(ActionClickListener(this, 11))

        // isTabSelected is observed twice: once for form visibility and once for keyboard focus.
        viewModel?.isTabSelected?.let {
            it.observe(this, PageEventObserver(2, FormVisibilityListener(this)))
        }

        binding?.infoLayout?.setOnClickListener(ClickDispatcher2(this, 18))
        binding?.summaryPanel?.icon?.setOnClickListener(PhotoClickListener(this, 19))

        val headerAction = FoodHeaderView(this)

        binding?.summaryPanel?.valueText?.setOnClickListener(CreateModifyClickListener(this, 1))
        binding?.avatarView?.setOnClickListener(ClickDispatcher3(this, 15))

        viewModel?.isTabSelected?.let {
            it.observe(this, ModifyFoodObserver(1, KeyboardFocusListener(this)))
        }

        binding?.boxContainer?.setOnClickListener(ClickDispatcher(1, headerAction))
        binding?.iconPicker?.iconView?.setOnClickListener(ClickActionListener(0, headerAction))
        binding?.titleText?.setOnClickListener(CreateModifyClickListener(this, 0))

        binding?.ingredientSummary?.setOnEditorActionListener(SearchEditorActionListener(this, 0))

        binding?.nameInput?.let {
            TextViewUtils.alignStart(it, 0)
        }

        // A tap makes the clicked row the only visible item and copies its label into
        // formattedSpan. With three items and position 1, items 0 and 2 become hidden. An
        // out-of-range position is reported instead, and the overlay closes in every case.
        val adapter = PortionListAdapter()
        adapter.onItemClick = { view, position, data ->
            val vm = viewModel
            if (vm != null) {
                val list = vm.displayedItems.value
                if (list != null && position >= 0 && position < list.size) {
                    for ((index, item) in list.withIndex()) {
                        item.visible = (index == position)
                    }
                    val label = vm.displayedItems.value?.get(position)?.label ?: ""
                    vm.formattedSpan.value = SpannableString(label)
                } else {
                    ErrorReporter.report(StringDecoder.decode("", "") + position)
                }
            }
            hideOverlayView()
        }
        setVariable(21, adapter)

        // Keyboard shown with ingredientSummary focused hides the banner (8, GONE). Shown with
        // focus elsewhere makes it invisible (4). Hidden restores it (0, VISIBLE).
        keyboardHelper.startListening { visible ->
            LogUtils.logCommon("", "", StringDecoder.decode("", "") + visible, "", "")

            if (visible && binding?.ingredientSummary?.isFocused == true) {
                binding?.bannerContainer?.visibility = 8
            } else {
                binding?.bannerContainer?.visibility = if (visible) 4 else 0
            }

            // The root layout can take focus only while the keyboard is hidden.
            binding?.rootLayout?.isFocusable = !visible
            binding?.rootLayout?.isFocusableInTouchMode = !visible

            viewModel?.let {
                it.isProgressVisible.value = !visible
                // While the keyboard is up, servingsValue holds half the screen height; for a 2400
                // px display that is 1200f. Otherwise it holds 0f.
                it.servingsValue.value = if (visible) {
                    val height = BaseViewModel.getApp().resources.displayMetrics.heightPixels
                    height / 2f
                } else {
                    0f
                }
            }

            // These views are hidden here but are not made visible again in this callback.
            if (visible && binding?.ingredientSummary?.isFocused != true) {
                binding?.detailGroup?.visibility = 8
                binding?.titleText?.visibility = 8
            }
        }

        // Tamper check: compare part of the APK checksum with the expected bytes
        try {
            // substring(460, 491) takes 31 characters; a shorter checksum string throws, which the
            // catch turns into a failure.
            val apkToken = IntegrityChecker.getApkCRC32(this).substring(460, 491)
            val actual = apkToken.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)

            // The parity of the current time picks either a random-prefix comparison or a full
            // comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // checkUntil lies in [0, size/2), and the loop compares indices 0 through
                // checkUntil inclusive.
                val checkUntil = IntegrityChecker.random.nextInt(actual.size / 2)
                var i = 0
                var result: Int
                while (true) {
                    if (i > checkUntil) {
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                // 134217728 is 0x8000000, so the xor is zero only when the loop finished without a
                // mismatch; a mismatch leaves 16 and triggers fail.
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else {
                if (!expected.contentEquals(actual)) {
                    IntegrityChecker.fail()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            IntegrityChecker.fail()
        }

        AppSignatureChecker.verifySignature(this)

        // A missing key or a null bundle gives an empty or null value, and then the title is left
        // unchanged.
        val restoredText = savedInstanceState?.getString(SAVED_TEXT_KEY, "")
        if (!TextUtils.isEmpty(restoredText)) {
            viewModel?.let { vm ->
                val title = restoredText ?: ""
                if (!TextUtils.isEmpty(title)) {
                    vm.setTitle(title)
                }
            }
        }

        binding?.ingredientSummary?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Moves the cursor to the end of the text once, on the first edit after creation.
            override fun afterTextChanged(text: Editable?) {
                if (selectionPending) {
                    selectionPending = false
                    val field = binding?.ingredientSummary
                    val pos = text?.toString()?.length ?: 0
                    field?.setSelection(pos)
                }
            }
        })

        // Six input fields share the same focus-change handling.
        setupFocusListener(binding?.resultCount)
        setupFocusListener(binding?.sourceText)
        setupFocusListener(binding?.summaryText)
        setupFocusListener(binding?.shareButton)
        setupFocusListener(binding?.detailInput)
        setupFocusListener(binding?.servingsInput)

        binding?.scrollView?.setOnTouchListener(ActivityTouchListener(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the keyboard callback and releases the banner once the activity is finished with
        // them.
        keyboardHelper.stopListening()
        bannerController.release(this)
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the keyboard state from the window's decor view each time the screen resumes.
        val decor = keyboardHelper.activity.window.decorView
        keyboardHelper.updateKeyboardState(decor)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no view model this stores null, which onCreate treats the same as an empty title.
        val title = viewModel?.let { it.entryTitle.value ?: "" }
        outState.putString(SAVED_TEXT_KEY, title)
        super.onSaveInstanceState(outState)
    }

    override fun onBound() {
        photoLauncher = registerForActivityResult(
            TakePhotoContract(),
            ResultHandler(this, 4)
        )

        bannerController.attach(this, binding?.bannerContainer)

        // Only onQuinary acts. Progress true shows the banner. Progress false with
        // ingredientSummary unfocused removes it. Null progress, or a focused summary, makes it
        // invisible.
        val cb = object : TitledItem.Callback {
            override fun onPrimary() {}
            override fun onSecondary() {}
            override fun onTertiary() {}
            override fun onQuaternary() {}

            override fun onQuinary() {
                val loading = viewModel?.isProgressVisible?.value

                if (loading == true) {
                    binding?.bannerContainer?.visibility = 0
                } else if (loading == false && binding?.ingredientSummary?.isFocused != true) {
                    binding?.bannerContainer?.visibility = 8
                } else {
                    binding?.bannerContainer?.visibility = 4
                }
            }
        }

        val callbacks = bannerController.callbacks
        // The callback is added only when the list does not already contain it.
        if (!callbacks.contains(cb)) {
            callbacks.add(cb)
        }
    }

    /**
     * A null field is ignored; otherwise the field gets an EditTextFocusListener tied to this
     * activity.
     */
    fun setupFocusListener(text: EditText?) {
        text?.let {
            it.onFocusChangeListener = EditTextFocusListener(it, this, 0)
        }
    }

    /**
     * Does nothing unless the card is visible. Otherwise it rotates the arrow back, cancels any
     * running card animation and removes the card from layout.
     */
    fun hideOverlayView() {
        val listContainer = binding?.cardView
        if (listContainer != null && listContainer.visibility == 0) {
            binding?.arrowIcon?.startAnimation(rotateRecoverAnim)
            listContainer.clearAnimation()
            listContainer.visibility = 8
        }
    }

    fun showDiscardDialog() {
        val dialog = CommonConfirmDialog.ConfirmDialogFactory.create(
            2131821314,
            2131821892,
            null,
            getString(2131822323)
        )

        // Left button: hides the keyboard if an EditText has focus, then passes result code -1233
        // to the view model. Right button saves the entry.
        dialog.setLeftAction {
            val currentFocus = window.currentFocus
            if (currentFocus is EditText) {
                TextViewUtils.hideKeyboard(currentFocus)
            }
            this.viewModel?.setResult(null, -1233)
        }

        dialog.setRightAction {
            this.viewModel?.saveEntry()
        }

        dialog.show(supportFragmentManager)
    }

    /**
     * The input is a file path, exposed through FileProvider with write permission granted to the
     * receiving app. The result is the returned intent's data URI, or null when there is no
     * intent.
     */
    class TakePhotoContract : ActivityResultContract<String, Uri?>() {

        override fun createIntent(context: Context, input: String): Intent {
            val file = File(input)
            return Intent(StringDecoder.decode("", "")).apply {
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                putExtra(
                    StringDecoder.decode("", ""),
                    FileProvider.getUriForFile(context, StringDecoder.decode("", ""), file)
                )
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            e1_2.o("", "", "", "", "", "", "", "")
            return intent?.data
        }
    }

    /**
     * Puts the five flags and ids into the intent as extras. With the default requestCode of -1,
     * startActivityForResult delivers no result to the caller.
     */
    class FoodEditorLauncher {
        fun launch(
            activity: Activity,
            isDraft: Boolean = false,
            existingId: String = "",
            id: Long = -1L,
            entry: Int = 0,
            requestCode: Int = -1,
            fromHistory: Boolean = false
        ) {
            val intent = Intent(activity, CreateModifyFoodActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), isDraft)
                putExtra(StringDecoder.decode("", ""), fromHistory)
                putExtra(StringDecoder.decode("", ""), existingId)
                putExtra(StringDecoder.decode("", ""), id)
                putExtra(StringDecoder.decode("", ""), entry)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    class PickImageContract : ActivityResultContract<Unit, Uri?>() {

        /**
         * Targets the external images content URI with a MIME type set, so the user picks an
         * image.
         */
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(
                StringDecoder.decode("", ""),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ).setType(StringDecoder.decode("", ""))
        }

        /**
         * A cancelled pick returns no intent, which yields null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return intent?.data
        }
    }
}
