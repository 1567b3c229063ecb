/*
 * Runs a sports search screen with a search field, a tabbed view pager of results and a banner.
 * start puts the entry id into an intent and opens the screen for a result. onCreate loads the
 * shared BannerAdManager on first creation, and onBound wires the view model's loading and
 * selectedTab data, the text watcher, the editor action and the pager's item and page listeners to
 * handlers bound to this activity. dispatchTouchEvent and hideKeyboard drop the keyboard when a
 * touch lands outside the field.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import ads.fullscreen.BannerManager
import ads.BannerAdManager
import app.click.ClickDispatcher3
import app.click.ClickRouter
import com.google.android.material.tabs.TabLayout
import app.binding.SportsSearchBinding
import app.dialogs.CommonConfirmDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import kotlin.jvm.internal.Ref
import app.clicks.ActionClickListener as IndexedClickListener
import app.observer.CalorieEventObserver
import app.observer.PageEventObserver
import app.sport.ui.PagerSelectionHandler
import app.sport.ui.PageSelectedListener
import app.sport.ui.SearchEditorActionListener
import app.sport.ui.SearchLoadingObserver
import app.sport.ui.SearchTextWatcher
import app.sport.ui.SportItemClickListener
import app.sport.ui.SportItemLongClickListener
import app.sport.ui.SportItemToggleListener
import app.sport.ui.TabLayoutSetup
import strings.StringDecoder
import app.util2.TextViewUtils
import app.tracker.meal.CalorieSearchActivity

/**
 * Sports search screen.
 */
class SportsSearchActivity : BaseActivity<CalorieSearchActivity, SportsSearchBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0 // the first tab

        @JvmStatic
        fun start(
            activity: BaseActivity<*, *>,
            entryIdRepo: Long,
            requestCode: Int
        ) {
            StringDecoder.decode("", "")
            val intent = Intent(activity, SportsSearchActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), entryIdRepo)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val bannerManager: BannerManager by lazy { BannerManager() }

    var confirmDialog: CommonConfirmDialog? = null

    override fun getViewModelClass(): Class<CalorieSearchActivity> = CalorieSearchActivity::class.java

    override fun getLayoutId(): Int = R.layout.activity_sport_search

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        /**
         * A touch outside the search field hides the keyboard.
         */
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // When the binding or search field is missing, the touch counts as inside, so the
            // keyboard is left alone.
            val isInside = binding?.searchInput?.let { textView ->
                TextViewUtils.isPointInView(textView, ev.x.toInt(), ev.y.toInt())
            } ?: true

            if (!isInside) {
                hideKeyboard()
            }
        }
        // The event is always passed on, so a tap outside the field hides the keyboard and still
        // reaches its target.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // the ad load runs only on first creation.
        if (savedInstanceState == null) {
            // The shared instance is created by the first screen that needs it and reused
            // afterwards.
            if (BannerAdManager.instance == null) {
                BannerAdManager.instance = BannerAdManager()
            }
            val loader: BannerAdManager? = BannerAdManager.instance
            loader!!.loadOnActivity(this)
        }
    }

    /**
     * Release banner resources tied to this screen lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        // super runs first, then the banner attached in onBound is released.
        bannerManager.release(this)
    }

    override fun onBound() {
        bannerManager.attach(this, binding?.container)

        viewModel?.let { viewModel ->
            viewModel.loading?.observe(this, PageEventObserver(6,
                SearchLoadingObserver(this)))
        }

        // Ref.BooleanRef gives the watcher a mutable flag, starting true, that it can read and
        // change across text events.
        val isInit = Ref.BooleanRef()
        isInit.element = true

        binding?.searchInput?.addTextChangedListener(
            SearchTextWatcher(isInit, this)
        )

        binding?.searchInput?.setOnEditorActionListener(
            SearchEditorActionListener(this)
        )
        /**
         * Attach click handlers after data binding to keep interactions consistent.
         */
        binding?.iconView?.setOnClickListener(
            IndexedClickListener(this, 27))

        val viewPager = binding?.viewPager
        // TabLayoutSetup runs when the pager's data changes, while selectedTab changes reach the
        // pager through PagerSelectionHandler.
        viewPager?.onPagerDataChange = TabLayoutSetup(this)
        viewModel?.selectedTab?.observe(this,
            CalorieEventObserver(2,
                PagerSelectionHandler(viewPager)))

        binding?.titleView?.setOnClickListener(
            ClickDispatcher3(this, 25)
        )

        binding?.subtitleView?.setOnClickListener(
            ClickRouter(this, 23)
        )

        // Item click, long click, view-more and page-change events each go to their own handler
        // bound to this activity.
        viewPager?.apply {
            pagerSportItemDelClick = SportItemLongClickListener(this@SportsSearchActivity)
            pagerSportItemClick = SportItemClickListener(this@SportsSearchActivity)
            viewMoreClick = SportItemToggleListener(this@SportsSearchActivity)
            addOnPageChangeListener(PageSelectedListener(this@SportsSearchActivity))
        }
    }

    fun hideKeyboard() {
        binding?.searchInput?.let { TextViewUtils.hideKeyboard(it) }
        // Focus is cleared after hiding so the field is no longer focused.
        binding?.searchInput?.clearFocus()
    }

    /**
     * Shows the selected or unselected look of a tab's custom view.
     */
    fun updateTabState(tab: TabLayout.Tab?, selected: Boolean) {
        // A null tab or a custom view lacking either child is skipped; INVISIBLE keeps the hidden
        // view's space so the tab does not resize.
        tab?.customView?.findViewById<View>(R.id.food_search_tab_sel)?.visibility =
            if (selected) View.VISIBLE else View.INVISIBLE

        tab?.customView?.findViewById<View>(R.id.food_search_tab_unsel)?.visibility =
            if (selected) View.INVISIBLE else View.VISIBLE
    }
}
