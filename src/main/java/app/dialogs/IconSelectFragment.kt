package app.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.protobuf.e_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.CalendarUtils
import app.callback.ActionClickListener
import app.config.LogOptions
import app.velsavan.SimpleItemAdapter
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.click.ClickDispatcher
import app.click.ClickDispatcher2

/**
 * Abstract bottom-sheet dialog that shows a selectable icon grid. Subclasses supply the item list,
 * the prompt text and the row layout; this class tracks the selection through each item's visible
 * flag and keeps the adapter in sync.
 */
abstract class IconSelectFragment : BaseBottomDialog() {

    /**
     * Built on the first getItems() call and then reused. The adapter receives this same list, so
     * selection flags set here are what the grid draws.
     */
    private val items = lazy {
        createItems()
    }

    var iconAdapter: SimpleItemAdapter? = null
    var bottomShadow: View? = null
    var onIconSelected: ((String) -> Unit)? = null

    abstract fun createItems(): ArrayList<LogOptions>

    /**
     * Every read goes through the lazy, so createItems() runs at most once per fragment instance.
     */
    fun getItems(): ArrayList<LogOptions> = items.value

    /**
     * Finds the first item whose label equals iconName. A null or empty name, or a name with no
     * match, gives -1, which clears the selection without selecting anything.
     */
    fun selectIconByKey(iconName: String?) {
        val items = getItems()
        val index =
            if (TextUtils.isEmpty(iconName)) -1 else run {
                var index = -1
                for ((i, item) in items.withIndex()) {
                    if (item.label == iconName) {
                        index = i
                        break
                    }
                }
                index
            }
        setSelectedIndex(index)
    }

    /**
     * The visible flag acts as the selection mark. All flags are cleared first, then at most one
     * is set. Example: if item 2 is flagged and 4 is passed, item 2 is cleared and rebound, then
     * item 4 is flagged and rebound.
     */
    fun setSelectedIndex(curIndex: Int) {
        // If several items were flagged, this ends at the last of them, and only that row gets a
        // change notification.
        var oldIndex = -1
        getItems().forEachIndexed { i, item ->
            if (item.visible) {
                oldIndex = i
            }
            item.visible = false
        }
        // If iconAdapter is still null (before onCreateView), the flags change but no row is
        // notified. The adapter reads the flags when it gets the list in onCreateView.
        if (oldIndex >= 0) {
            iconAdapter?.notifyItemChanged(oldIndex)
        }
        // Out-of-range indexes, including -1 from selectIconByKey, leave nothing selected.
        if (curIndex in 0 until getItems().size) {
            val item = getItems()[curIndex]
            // Items with priority set are never selected. Passing one leaves the grid with no
            // selection at all, because the clear step has already run.
            if (!item.priority) {
                item.visible = true
                iconAdapter?.notifyItemChanged(curIndex)
            }
        }
    }

    abstract fun getPromptText(): String

    abstract fun getItemLayoutRes(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.create_food_sel_icon_dialog, container, false)
        rootView.findViewById<View>(R.id.cf_sel_icon_x_bg)?.setOnClickListener(ActionClickListener(this@IconSelectFragment, 2))
        rootView.findViewById<View>(R.id.cf_sel_icon_confirm)?.setOnClickListener(ClickDispatcher(this@IconSelectFragment, 2))
        (rootView.findViewById(R.id.cf_sel_icon_prompt) as TextView).text = getPromptText()
        bottomShadow = rootView.findViewById(R.id.cf_sel_icon_bot_shadow)
        val iconList = rootView.findViewById<RecyclerView>(R.id.cf_icon_list)
        // The grid has six columns. updateBottomShadow relies on this being a GridLayoutManager
        // and reads its span count.
        val layoutManager = GridLayoutManager(requireContext(), 6)
        iconList.layoutManager = layoutManager
        val adapter =
            SimpleItemAdapter(getItemLayoutRes())
        adapter.onItemClick = IndexClickHandler(this@IconSelectFragment)
        iconAdapter = adapter
        iconList.adapter = iconAdapter
        // The list is handed over after the adapter is attached, so the current flags, including
        // any set before the view existed, are what get bound.
        iconAdapter?.items = getItems()
        // Runs on every global layout pass of the grid, with access to the root view and the list.
        iconList.viewTreeObserver.addOnGlobalLayoutListener(IconListSizer(this@IconSelectFragment, rootView, iconList))
        rootView.setOnClickListener(ClickDispatcher2(this@IconSelectFragment, 6))
        return rootView
    }

    companion object IconKeys {
        // Shows the bottom shadow while the grid is not scrolled to its last row.
        @JvmStatic
        fun updateBottomShadow(fragment: IconSelectFragment, recyclerView: RecyclerView) {
            // The cast throws if the RecyclerView has any other layout manager.
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val mod = layoutManager.spanCount
            val itemCount = layoutManager.itemCount
            // When the last row is full, the shadow shows until the last full row is completely
            // visible. Example: 36 items in 6 columns shows it while the last completely visible
            // position is below 30. For an empty list, -1 is not below -6, so the shadow is
            // hidden.
            if (itemCount % mod == 0) {
                if (lastPosition < itemCount - mod) {
                    fragment.bottomShadow?.visibility = View.VISIBLE
                } else {
                    fragment.bottomShadow?.visibility = View.INVISIBLE
                }
            } else {
                // When the last row is partial, the comparison uses the first visible position.
                // Example: 35 items in 6 columns gives 35 - 5 = 30, so the shadow stays visible
                // until position 30 is the first visible item.
                if (firstPosition < itemCount - itemCount % mod) {
                    fragment.bottomShadow?.visibility = View.VISIBLE
                } else {
                    fragment.bottomShadow?.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Built on first access from the application's package name between two decoded pieces.
         * FastingApp.instance must already be available at that point. keyPrefix and iconKeySuffix
         * both extend this value.
         */
        val packagePrefix = lazy {
            StringDecoder.decode("", "") + FastingApp.instance.packageName + StringDecoder.decode("", "")
        }

        val keyPrefix: String by lazy {
            packagePrefix.value + StringDecoder.decode("", "")
        }

        /**
         * Each pair maps a key string to an Int. The last pair maps sportDefaultKey to the default
         * sport drawable. Keeping this lazy matters: the body runs after the companion has set
         * sportDefaultKey, whereas an eager property declared above it would read null there.
         */
        val sportIcons = lazy {
            arrayListOf(
                e_2.i(StringBuilder(), "", "") to 2131231206,
                e_2.i(StringBuilder(), "", "") to 2131231004,
                e_2.i(StringBuilder(), "", "") to 2131231135,
                e_2.i(StringBuilder(), "", "") to 2131231179,
                e_2.i(StringBuilder(), "", "") to 2131231177,
                e_2.i(StringBuilder(), "", "") to 2131231001,
                e_2.i(StringBuilder(), "", "") to 2131231010,
                e_2.i(StringBuilder(), "", "") to 2131231003,
                e_2.i(StringBuilder(), "", "") to 2131231009,
                e_2.i(StringBuilder(), "", "") to 2131231012,
                e_2.i(StringBuilder(), "", "") to 2131231021,
                e_2.i(StringBuilder(), "", "") to 2131231045,
                e_2.i(StringBuilder(), "", "") to 2131231047,
                e_2.i(StringBuilder(), "", "") to 2131231054,
                e_2.i(StringBuilder(), "", "") to 2131231062,
                e_2.i(StringBuilder(), "", "") to 2131231074,
                e_2.i(StringBuilder(), "", "") to 2131231081,
                e_2.i(StringBuilder(), "", "") to 2131231088,
                e_2.i(StringBuilder(), "", "") to 2131231111,
                e_2.i(StringBuilder(), "", "") to 2131231117,
                e_2.i(StringBuilder(), "", "") to 2131231125,
                e_2.i(StringBuilder(), "", "") to 2131231184,
                e_2.i(StringBuilder(), "", "") to 2131231120,
                e_2.i(StringBuilder(), "", "") to 2131231154,
                e_2.i(StringBuilder(), "", "") to 2131231199,
                e_2.i(StringBuilder(), "", "") to 2131231218,
                e_2.i(StringBuilder(), "", "") to 2131231110,
                e_2.i(StringBuilder(), "", "") to 2131231084,
                e_2.i(StringBuilder(), "", "") to 2131231178,
                e_2.i(StringBuilder(), "", "") to 2131231183,
                e_2.i(StringBuilder(), "", "") to 2131231205,
                e_2.i(StringBuilder(), "", "") to 2131231121,
                e_2.i(StringBuilder(), "", "") to 2131231052,
                e_2.i(StringBuilder(), "", "") to 2131231118,
                e_2.i(StringBuilder(), "", "") to 2131231185,
                sportDefaultKey to R.drawable.vector_ic_calorie_default_sport
            )
        }

        /**
         * Same shape as sportIcons, ending with foodDefaultKey paired with the default food
         * drawable. It is lazy for the same ordering reason.
         */
        val foodIcons = lazy {
            arrayListOf(
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231086,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231024,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231041,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231144,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231148,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231157,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231147,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231050,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231200,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231008,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231089,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231000,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231126,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231051,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231194,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231217,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231140,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231048,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231153,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231064,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231061,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231156,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231043,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231038,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231190,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231077,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231122,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231022,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231146,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231042,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231002,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231040,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231198,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231018,
                CalendarUtils.concat(StringBuilder(), "", "") to 2131231044,
                foodDefaultKey to R.drawable.vector_ic_calorie_default_food
            )
        }
        /**
         * Shares packagePrefix with keyPrefix, so the first call to either one builds the package
         * part for both.
         */
        val iconKeySuffix: String by lazy {
            packagePrefix.value + StringDecoder.decode("", "")
        }
        /**
         * These two are eager, so they exist as soon as the companion is initialized, before
         * either lazy icon list is built.
         */
        val sportDefaultKey: String = e_2.i(StringBuilder(), "", "")
        val foodDefaultKey: String = CalendarUtils.concat(StringBuilder(), "", "")

        /** The key holder itself, as BindingAdaptersKt reads it (`IconSelectFragment.iconKeys.primaryKey()`). */
        val iconKeys: IconKeys get() = this

        // The food icons' key prefix (read beside foodIcons) and the sport icons' (beside sportIcons).
        fun primaryKey(): String = iconKeySuffix
        /**
         * The first call also builds packagePrefix and therefore reads the application instance.
         */
        fun secondaryKey(): String = keyPrefix
    }
}
