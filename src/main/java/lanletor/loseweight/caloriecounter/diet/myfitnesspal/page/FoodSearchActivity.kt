/*
 * Runs the food search screen: a search field, a tabbed view pager of food lists and a selection
 * popup, all reached through the nullable binding and view model. onCreate wires the parts
 * together: view model LiveData is observed through small listener objects, click listeners, text
 * watchers and pager callbacks go onto the views, and a pager data change callback builds the
 * custom tabs and applies a pending tab index. A touch outside the search field hides the
 * keyboard. The banner helper is attached in onCreate and released in onDestroy. Picking a result
 * with an id loads its commodity detail on a background task.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.tabs.TabLayout
import app.binding.FoodSearchBinding3
import app.callback.DualClickListener
import app.diary.FoodSearchVm
import app.dialogs.CommonConfirmDialog
import app.velsavan.SelectPopupAdapter
import app.listeners.FoodItemCheckedAction
import app.listeners.FoodSearchActionListener
import app.listeners.FoodSearchItemActionLambda
import app.listeners.FoodSearchItemClickLambda
import app.listeners.FoodSearchMealPopupListener
import app.listeners.FoodSearchNavListener
import app.listeners.FoodSearchPanelToggleListener
import app.listeners.FoodSearchQueryAction
import app.listeners.FoodSearchRefreshListener
import app.listeners.FoodSearchResultsCallback
import app.listeners.FoodSearchTabTextWatcher
import app.listeners.FoodSearchTextWatcher
import app.listeners.PagerPageSelector
import app.listeners.SearchEditorActionListener
import app.listeners.SearchObserver
import app.listeners.SearchPageListener
import app.listeners.SearchProgressAnimator
import app.listeners.SearchResultDialogToggle
import app.listeners.SearchTabListener
import app.log.logException
import app.model2.CommodityFoodDetailTask
import app.model2.FoodPresetHolder
import app.observer.AsyncUtils
import app.observer.SettingsEventObserver
import app.observers.ActivityObserver
import app.text.PermissionRequest
import app.util2.ClickListenerAdapter
import app.util2.TextViewUtils
import ads.AppOpenAdManager
import ads.fullscreen.BannerManager
import handler.FoodResultHandler
import helper.ContextHelper
import support.ContextSupport
import app.security.SignatureVerifier
import security.IntegrityChecker as IntegrityVerifier
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.BarcodeScanCallback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanLauncher
import strings.StringDecoder
import java.util.Arrays
import kotlin.jvm.internal.Ref

class FoodSearchActivity :
    BaseActivity<FoodSearchVm, FoodSearchBinding3>() {

    /**
     * Nullable and null at start; nothing in this class assigns it.
     */
    var confirmDialog: CommonConfirmDialog? = null

    /**
     * Entry point for opening this screen from another activity of the same base type.
     */
    companion object Launcher {
        /**
         * Compile-time constant 0, equal to the default tab index that start uses.
         */
        const val defaultValue = 0

        /**
         * Puts the tab index and date into the intent as extras and starts the screen for a
         * result. With the default requestCode of -1, Android's startActivityForResult returns no
         * result, so the call acts like a plain start.
         */
        fun start(
            activity: BaseActivity<*, *>,
            tabIndex: Int = 0,
            date: Long = -1L,
            requestCode: Int = -1,
        ) {
            StringDecoder.decode("", "")
            val intent = Intent(activity, FoodSearchActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), tabIndex)
            intent.putExtra(StringDecoder.decode("", ""), date)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_food_search

    override fun getViewModelClass(): Class<FoodSearchVm> = FoodSearchVm::class.java

    /**
     * A Lazy holder rather than a delegate, so callers read the animation through value and it is
     * loaded only on first use.
     */
    val showFromBottomAnimation = lazy {
        AnimationUtils.loadAnimation(
            this, R.anim.show_from_bottom
        )
    }

    val rotateDownToUpAnimation = lazy {
        AnimationUtils.loadAnimation(
            this, R.anim.rotate_down_to_up
        ).apply {
            // fillAfter keeps the end rotation after the animation finishes, so the rotated view
            // stays turned.
            fillAfter = true
        }
    }

    /**
     * Pairs with rotateDownToUpAnimation, and it also uses fillAfter so the rotation back stays in
     * place.
     */
    val rotateRecoverAnimation = lazy {
        AnimationUtils.loadAnimation(
            this, R.anim.rotate_recover_up_to_down
        ).apply {
            fillAfter = true
        }
    }

    /**
     * Created on first access, which is the attach call in onCreate, and released in onDestroy.
     */
    val eventBus by lazy { BannerManager() }

    /**
     * Hiding the keyboard alone can leave the field focused, so focus is also cleared afterwards.
     */
    fun hideKeyboard() {
        binding?.etSearch?.let {
            TextViewUtils.hideKeyboard(it)
        }
        binding?.etSearch?.clearFocus()
    }

    /**
     * Each tab's custom view holds two text views with the same title, and this toggles which one
     * shows. INVISIBLE rather than GONE keeps both views' space, so the tab does not resize when
     * the selection changes. A null tab or custom view makes this a no-op.
     */
    fun updateTabSelection(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.customView?.findViewById<View?>(R.id.food_search_tab_sel)?.setVisibility(if (selected) View.VISIBLE else View.INVISIBLE)
        tab?.customView?.findViewById<View?>(R.id.food_search_tab_unsel)?.setVisibility(if (selected) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * Passes the current date (-1 when unknown) and the meal type mapped from the tab (0 when
     * unknown), using request code 1.
     */
    fun openCreateFood() {
        hideKeyboard()
        CreateModifyFoodActivity.LAUNCHER.launch(
            this,
            true,
            id = viewModel?.selectedDate ?: -1L,
            entry = viewModel?.mapTabToType() ?: 0,
            requestCode = 1,
            fromHistory = true
        )
    }

    /**
     * Hides the keyboard but, unlike hideKeyboard, leaves focus on the search field. It builds a
     * permission request, and only its callback gets the scan launcher for the selected date.
     */
    fun openBarcodeScanner() {
        binding?.etSearch?.let {
            TextViewUtils.hideKeyboard(it)
        }
        val date = viewModel?.selectedDate ?: -1L
        StringDecoder.decode("", "")
        val launcher = ScanLauncher(this, date)
        val request = PermissionRequest(this)
        request.permission(
            StringDecoder.decode("", "")
        )
        request.request(
            BarcodeScanCallback(this, launcher, null)
        )
    }

    /**
     * Checks only ACTION_DOWN, and the event always goes on to super, so hiding the keyboard never
     * consumes the touch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val searchText = binding?.etSearch
            // Touching outside the search field hides the keyboard
            if (searchText != null && !TextViewUtils.isPointInView(
                    searchText,
                    event.x.toInt(),
                    event.y.toInt(),
                )
            ) hideKeyboard()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * GONE takes the panel out of layout, so the views around it can use its space.
     */
    fun hideTopPanel() {
        binding?.includeFoodTab?.frameLayout?.setVisibility(View.GONE)
    }

    fun hideBottomPanel() {
        binding?.includeFoodList?.frame?.setVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.attach(this, binding?.layoutSearchBar)
        // A null saved state means a first creation, not a recreation, so the ad manager singleton
        // is created once if needed and loaded only then.
        if (savedInstanceState == null) {
            if (AppOpenAdManager.instance == null) AppOpenAdManager.instance = AppOpenAdManager()
            AppOpenAdManager.instance!!.loadOnActivity(this)
        }

        // Runs whenever the pager reports new data; it returns early if the view model, tab layout
        // or pager is missing.
        binding?.viewPager?.onPagerDataChange = pagerDataChange@{
            viewModel ?: return@pagerDataChange
            val tabLayout = binding?.tabLayout ?: return@pagerDataChange
            val viewPager = binding?.viewPager ?: return@pagerDataChange
            ContextHelper.prepare(this)
            ContextSupport.prepare(this)
            tabLayout.setTabMode(TabLayout.MODE_FIXED)
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(
                SearchTabListener(
                    this@FoodSearchActivity
                )
            )
            // Replaces each tab's default view with the inflated two-label view and titles it from
            // the adapter's page title.
            for (i in 0..<tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                val item = layoutInflater.inflate(R.layout.food_search_tab_tv, null)
                val title = viewPager.adapter?.getPageTitle(i)
                item.findViewById<TextView>(R.id.food_search_tab_sel).text = title
                item.findViewById<TextView>(R.id.food_search_tab_unsel).text = title
                tab?.setCustomView(item)
                // Long clicks are turned off, and on SDK levels above O the tooltip text is also
                // set.
                tab?.view?.isLongClickable = false
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    tab?.view?.tooltipText = ""
                }
                val vm = viewModel
                // Only the tab whose index equals the view model's tabCustom gets the extra click
                // listener on its custom view.
                if (vm != null && i == vm.tabCustom && tab != null) {
                    tab.customView?.setOnClickListener(
                        DualClickListener(
                            2,
                            tab,
                            this@FoodSearchActivity
                        )
                    )
                }
            }
            viewPager.addOnPageChangeListener(SearchPageListener(this@FoodSearchActivity))
            // A pending tab index stored on the pager is applied once, then cleared
            viewPager.getTag(R.id.fs_view_pager_sel_index_key)?.let {
                // The tag's cast to Int can throw; the exception is printed and logged instead of
                // crashing the callback.
                try {
                    val index = it as Int
                    // Bounds check against the adapter count, for example with 3 pages an index of
                    // 3 is skipped and the tag keeps its value.
                    if (index >= 0 && index < (viewPager.adapter?.count ?: 0)) {
                        viewPager.setCurrentItem(index)
                        // Resetting to -1 makes later data changes fail the range check, so the
                        // pending index is applied only once.
                        viewPager.setTag(R.id.fs_view_pager_sel_index_key, -1)
                        val message = StringDecoder.decode("", "") + index
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logException(e)
                }
            }
            // Marks the current page's tab as selected directly, because no tab selection event
            // has to fire for the page set up here.
            updateTabSelection(tabLayout.getTabAt(viewPager.currentItem), true)
        }

        // When results are already held, they are posted again; otherwise the tab load runs with
        // -1 and true.
        viewModel?.let {
            if (it.resultsLive.value != null) {
                it.postItems(it.resultsLive.value!!)
            } else {
                it.loadTab(-1, true)
            }
        }
        viewModel?.let {
            it.loadingLive?.observe(
                this,
                SettingsEventObserver(
                    1,
                    SearchResultDialogToggle(this@FoodSearchActivity)
                )
            )
        }
        viewModel?.let {
            it.hasSearchLive?.observe(
                this,
                SearchObserver(
                    0,
                    SearchProgressAnimator(this@FoodSearchActivity)
                )
            )
        }
        binding?.ivSearch?.let {
            val toggleListener = FoodSearchPanelToggleListener(
                this,
                0
            )
            StringDecoder.decode("", "")
            it.setOnClickListener(ClickListenerAdapter(toggleListener))
        }
        val editText = binding?.etSearch
        val pager = binding?.viewPager
        viewModel?.let {
            it.countLive?.observe(
                this,
                ActivityObserver(1, PagerPageSelector(pager))
            )
        }
        binding?.ivClose?.setOnClickListener(
            FoodSearchRefreshListener(
                this,
                0,
            )
        )
        binding?.layoutContent?.setOnClickListener(
            FoodSearchNavListener(
                this,
                0,
            )
        )
        binding?.viewOverlay?.setOnClickListener(
            FoodSearchMealPopupListener(
                this,
                0,
            )
        )
        binding?.layoutTabs?.setOnClickListener(
            FoodSearchActionListener(
                this,
                1,
            )
        )
        editText?.addTextChangedListener(FoodSearchTextWatcher(this))
        // A mutable boolean, starting true, shared with the tab text watcher so it can keep state
        // between text changes.
        val watcherFlag = Ref.BooleanRef()
        watcherFlag.element = true
        // Added after FoodSearchTextWatcher, so on each edit the two watchers run in the order
        // they were added.
        if (editText != null) {
            editText.addTextChangedListener(
                FoodSearchTabTextWatcher(
                    watcherFlag,
                    this,
                    editText,
                    pager,
                )
            )
        }
        editText?.setOnEditorActionListener(SearchEditorActionListener(this, 1))
        val popupAdapter = SelectPopupAdapter()
        popupAdapter.onItemClick = FoodSearchResultsCallback(this)
        // Hands the popup adapter, with its click callback already set, to the layout binding as a
        // variable.
        setVariable(15, popupAdapter)
        // The pager's callbacks get the search field where they need to read or change the query
        // text.
        pager?.viewMoreClick = FoodSearchQueryAction(this, editText)
        pager?.pagerFoodItemDelClick =
            FoodSearchItemClickLambda(this)

        pager?.pagerFoodItemClick = FoodSearchItemActionLambda(this, editText)
        pager?.pagerFoodCheckClick = FoodItemCheckedAction(this)
        binding?.layoutRoot?.setOnClickListener(FoodSearchPanelToggleListener(this, 1))
        binding?.layoutSearch?.setOnClickListener(
            FoodSearchActionListener(this, 0)
        )
        // Integrity check: compare a slice of the verifier value with the expected bytes
        try {
            val value = SignatureVerifier.getSignature(this).substring(1256, 1287)
            val bytes = value.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // Picks one of two ways to compare based on whether the current millisecond is even.
            if (System.currentTimeMillis() % 2 == 0L) {
                // The loop compares bytes from index 0 through a random bound below half the
                // length. For a 31-character slice the bound falls in 0..14. It leaves result at
                // 0x8000000 only if it passes the bound with no mismatch, so the xor is nonzero
                // exactly when a mismatch set result to 16.
                val end = SignatureVerifier.random.nextInt(bytes.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > end) {
                        result = 0x8000000
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        try {
            // Uses the same prefix-or-full comparison scheme as the check above, on a different
            // slice of a different verifier's value.
            val value = IntegrityVerifier.getSignature(this).substring(1668, 1699)
            val bytes = value.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = IntegrityVerifier.random.nextInt(bytes.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > end) {
                        result = 0x8000000
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityVerifier.fail()
        }
        val decor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val recyclerView = binding?.includeFoodList?.recyclerView
        // The !! makes a missing divider drawable throw here rather than quietly adding no
        // divider.
        decor.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.food_search_sel_list_divider)!!)
        recyclerView?.addItemDecoration(decor)
        // A null id is ignored. Otherwise a result handler is built from the current meal type and
        // date, falling back to 0 and -1, and AsyncUtils runs the detail task for that id with it.
        viewModel?.resultCallback = { id: String? ->
            if (id != null) {
                val vm = viewModel
                val date = vm?.selectedDate ?: -1L
                val type = vm?.mapTabToType() ?: 0
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                val resultHandler = FoodResultHandler(
                    this,
                    FoodPresetHolder(null),
                    type,
                    date,
                )
                StringDecoder.decode("", "")
                AsyncUtils.execute(
                    resultHandler,
                    CommodityFoodDetailTask(id, null)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner helper attached in onCreate.
        eventBus.release(this)
    }

    /**
     * Contract for reporting a new position as an Int.
     */
    interface IndexCallback {
        fun onPositionChanged(
            position: Int
        )
    }
}
