/*
 * Configures the search screen's tab strip once both the tab layout and the view pager exist. It
 * binds fixed, fill-width tabs to the pager and adds a selection listener. Each tab gets a custom
 * view whose selected and unselected text views both show the adapter's page title. The tab whose
 * index equals the view model's tabExercise also gets a DispatchClickListener2 on its custom view.
 * Finally it applies any page index that PagerSelectionHandler stored in the pager's tag, then
 * refreshes the tab state. Without a view model, tab layout or pager, nothing happens.
 */
package app.sport.ui

import android.os.Build
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import app.velsavan.DispatchClickListener2
import app.log.logException
import strings.StringDecoder

class TabLayoutSetup(
    private val activity: SportsSearchActivity
) : Function0<Unit> {
    override fun invoke() {
        val startIndex = SportsSearchActivity.DEFAULT_INDEX
        val ad = activity.viewModel
        ad?.let {
            val b = activity.binding

            val layout = b?.tabLayout
            layout?.let { l ->
                val pager = b?.viewPager
                pager?.let { p ->
                    l.setTabMode(TabLayout.MODE_FIXED)
                    l.setTabGravity(TabLayout.GRAVITY_FILL)
                    l.setupWithViewPager(p)
                    l.addOnTabSelectedListener(TabSelectedListener(activity))
                    var index = 0
                    // setupWithViewPager has already created one tab per adapter page, so this
                    // loop visits every page.
                    while (index < l.getTabCount()) {
                        val tab = l.getTabAt(index)
                        val customView = (activity.getLayoutInflater())
                            .inflate(R.layout.food_search_tab_tv, null)
                        val adapter = p.getAdapter()
                        val pageTitle = adapter?.getPageTitle(index)
                        val tv1 = customView.findViewById<TextView>(R.id.food_search_tab_sel)
                        tv1.text = pageTitle
                        val text = customView.findViewById<TextView>(R.id.food_search_tab_unsel)
                        text.text = pageTitle
                        tab?.setCustomView(customView)
                        // Disabling long-click, and clearing the tooltip on API levels above O,
                        // keeps a press on the tab from showing a title popup.
                        tab?.view?.isLongClickable = false
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                            val v = tab?.view
                            v?.tooltipText = ""
                        }

                        val d = activity.viewModel

                        val td = d?.tabExercise

                        if(td!=null) if(index == td && tab != null) {
                            tab.customView?.setOnClickListener(
                                DispatchClickListener2(
                                    4, tab, activity
                                )
                            )
                        }

                        index += 1
                    }
                    // A selection requested before the adapter had enough pages is applied once here
                    val tag = p.getTag(R.id.fs_view_pager_sel_index_key)
                    // A stored index outside 0 until the adapter count stays in the tag unused; a
                    // failing cast is caught and logged so that setup still finishes.
                    if (tag != null) {
                        var index_sel: Int
                        try {
                            index_sel = tag as Int
                            if (index_sel >= 0 && index_sel < (p.adapter?.count ?: 0)) {
                                p.setCurrentItem(index_sel)
                                // Resetting the tag to -1 after use stops a later setup from
                                // jumping back to the same page.
                                p.setTag(R.id.fs_view_pager_sel_index_key, -1)
                                val tec = StringDecoder.decode("", "") + "$index_sel"
                                StringDecoder.decode("", "")
                                StringDecoder.decode("", "")
                            }

                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                            logException(ex)
                        }
                    }
                    // Runs whether or not a stored index was applied, passing the tab at the
                    // pager's current page with true.
                    activity.updateTabState(l.getTabAt(p.getCurrentItem()), true)
                }
            }
        }
    }
}
