/*
 * Hosts a horizontally paging ViewPager2 banner whose pages come from BannerAdapter, and observes
 * a lifecycle to drive it. Construction inflates the layout with data binding, turns off the
 * pager's overscroll through reflection and starts at a far-out page position. It also registers a
 * callback that folds each selected position into an index 0..4 and pushes it, with the matching
 * item's background color, into the view model given to setVm. onCreate hands the binding its
 * lifecycle owner, which startAutoScroll needs, and each onResume restarts a loop that advances
 * one page every three seconds.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.velsavan.BannerAdapter
import app.binding.ViewPagerBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.DebugLog
import app.observer.SingleTypeAdapter
import app.log.logException
import strings.StringDecoder
import app.listeners.ActivityTouchListener
import app.diary.PageIndicatorViewModel

class PremiumBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * Holds the running auto-scroll coroutine, so a later startAutoScroll can cancel it before
     * starting another.
     */
    var autoScrollJob: Job? = null
    private var viewModel: PageIndicatorViewModel? = null

    private var binding: ViewPagerBinding?
    private var adapter: BannerAdapter?

    init {
        // In the layout editor the layout is inflated without data binding and binding stays null,
        // which skips all the pager setup below.
        binding = if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.layout_premium_banner, this)
            null
        } else DataBindingUtil.inflate<ViewPagerBinding>(
            LayoutInflater.from(context),
            R.layout.layout_premium_banner, this, true, null
        )


        adapter = (BannerAdapter())
        binding?.pager?.let { pager ->
            try {
                // Looks up a declared ViewPager2 field by reflection and, when it holds a
                // RecyclerView, turns off its overscroll effect. Any failure is only printed, so
                // setup continues.
                val pagerField =
                    ViewPager2::class.java.getDeclaredField(StringDecoder.decode("", ""))
                if (pagerField != null) {
                    pagerField.isAccessible = true
                    val recyclerView = pagerField[pager] as? RecyclerView
                    recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            pager.adapter = adapter
            // 1073741825 is a multiple of 5, so the first selected page maps to index 0 in
            // onPageSelected.
            pager.setCurrentItem(1073741825, false)
            val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page positions wrap modulo 5. For example, position 1073741827 gives index
                    // 2.
                    val index = position % 5
                    val message = StringDecoder.decode("", "") + index
                    StringDecoder.decode("", "")
                    DebugLog.log("", "", message, "", "")

                    viewModel?.let { vm ->
                        vm.currentIndex.value = index
                        val items = vm.items.value
                        // The size check avoids reading past the end when the view model holds
                        // fewer items than the index.
                        if (!items.isNullOrEmpty()
                            && items.size > index
                        ) {
                            vm.backgroundColor.value = items[index]?.backgroundColorA
                        }
                    }
                }
            }
            pager.registerOnPageChangeCallback(onPageChangeCallback)
            // ViewPager2's first child is its internal RecyclerView, so touches on the pages reach
            // ActivityTouchListener.
            pager.getChildAt(0).setOnTouchListener(ActivityTouchListener(this, 2))
        }
    }

    fun startAutoScroll() {
        // Cancelling first prevents stacked loops when onResume runs more than once.
        autoScrollJob?.cancel()

        // Before onCreate has set a lifecycle owner, this whole expression is null and no
        // scrolling starts. Otherwise the loop lives in the owner's lifecycleScope, which is
        // cancelled when the owner is destroyed.
        val autoScroll = binding?.lifecycleOwner?.lifecycleScope?.launchWhenResumed {
            launch {
                repeat(Int.MAX_VALUE) {
                    delay(3_000)
                    try {
                        binding?.pager?.let { pager ->
                            val nextItem = pager.currentItem + 1
                            // Example: with no adapter the divisor is currentItem + 1, so from
                            // page 4 the next item is 5 % 5 = 0 and the pager jumps back to the
                            // start.
                            pager.currentItem =
                                nextItem % (pager.adapter?.itemCount ?: (pager.currentItem + 1))
                        }
                    } catch (e: Exception) {
                        // A failure in one step is printed and logged without ending the loop.
                        e.printStackTrace()
                        e.logException()
                    }
                }
            }
        }

        autoScrollJob = autoScroll
    }

    fun setViewData(data: Any?) {
        @Suppress("FoldInitializerAndIfToElvis")
        if (adapter !is SingleTypeAdapter<*>) return

        @Suppress("unchecked_cast")
        (adapter as? SingleTypeAdapter<BannerAdapter.BannerItem>)?.let { adapter ->
            if (data is List<*>) {
                // Only the List type is checked here; the element type is cast unchecked.
                adapter.items = data as List<BannerAdapter.BannerItem>
                adapter.notifyDataSetChanged()
                return
            }
            // Any value that is not a List, including null, clears the adapter's items.
            adapter.items = null
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Setting the owner here is what lets startAutoScroll find a lifecycleScope.
        binding?.lifecycleOwner = owner
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        startAutoScroll()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Once these are cleared, page selections no longer update a view model, and setViewData
        // and startAutoScroll do nothing.
        adapter = null
        binding?.unbind()
        binding = null
        viewModel = null
        super.onDestroy(owner)
    }

    fun setVm(vm: PageIndicatorViewModel?) {
        // The stored view model is the one onPageSelected updates; the binding receives it too.
        viewModel = vm
        binding?.setVariable(3, vm)
    }

    companion object {
        const val START_INDEX = 0
    }
}
