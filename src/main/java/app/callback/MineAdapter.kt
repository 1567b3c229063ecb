/*
 * Feeds the profile screen's RecyclerView with a fixed set of cards. It picks a layout from each
 * item's numeric view type, then binds the inflated view. On each bind, the concrete data-binding
 * class decides which card holder handles the row. A holder is created once per root view, kept in
 * the root's tag and reused on later binds. Some cards then request data from a repository through
 * a callback object that holds the card, while others refresh themselves directly; every row also
 * gets a row-level click listener that reports its position.
 */
package app.callback

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseBinding3
import app.binding.BaseThreeViewBinding
import app.binding.BaseViewBinding
import app.binding.DividerPairBinding
import app.binding.FourViewBinding
import app.binding.PlainViewBinding
import app.binding.ResultCardBinding
import app.binding.ThreeDividerBinding
import app.binding.ThreeViewBaseBinding
import app.clicks.ActionClickListener
import app.velsavan.ResultClickListener
import app.model.ui.ChartConfig
import app.observer.BaseBindingItem
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.util2.setOnSafeClickListener
import fasting.WeightCache
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fragment is handed to every card holder this adapter creates, so each holder can reach the
 * screen that owns the list.
 */
class MineAdapter(@JvmField val fragment: MineFragment) : BaseBindingItem<MineAdapter.ItemType>() {

    /**
     * A missing item yields type 0, which getLayoutId maps to the empty placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        val itemType = getItem(position) as ItemType?
        return itemType?.viewType ?: 0
    }

    override fun bind(
        binding: ViewDataBinding?,
        item: Any?,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding?.let {
            val bindingRoot = it.root
            // The binding types are tested in order and only the first match runs. A binding of
            // any other type skips straight to the row click listener at the end.
            bindingRoot?.let { root ->
                when {
                    binding is DividerPairBinding -> {
                        // Holders are cached on the root tag, so a row that scrolls back in reuses
                        // its holder. If the tag holds some other type, a new holder is built and
                        // overwrites it.
                        val weightCard = if (bindingRoot.tag is WeightCard) {
                            bindingRoot.tag as WeightCard
                        } else {
                            val card = WeightCard(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }
                        // The chart period is reset to the default on every bind, so a period
                        // chosen earlier does not survive a rebind.
                        weightCard.period = ChartConfig.DEFAULT
                        weightCard.activity?.let { activity ->
                            // Show cached records once before requesting fresh ones
                            if (weightCard.isFirstLoad) {
                                val cachedRecords = WeightCache.getCachedRecords()
                                if (cachedRecords != null) {
                                    weightCard.updateWeightViews(activity, cachedRecords)
                                }
                            }
                            // The flag is cleared even when the cache returned null, so later
                            // binds never read the cache and rely only on the repository result.
                            weightCard.isFirstLoad = false
                            // The repository's reply is delivered to ListResultHandler, which
                            // holds both the card and the activity. When the card has no activity,
                            // nothing is shown or requested.
                            WeightRepository.getInstance(activity)
                                .getWeightModelList(ListResultHandler(weightCard, activity))
                        }
                    }
                    binding is BaseViewBinding -> {
                        val bmiCard = if (bindingRoot.tag is BmiCard) {
                            bindingRoot.tag as BmiCard
                        } else {
                            val card = BmiCard(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }
                        // As with the weight card, the start weight is requested only while the
                        // card has an activity, and BmiResultHandler receives the result.
                        bmiCard.activity?.let { activity ->
                            WeightRepository.getInstance(activity)
                                .requestStartWeight(BmiResultHandler(bmiCard, activity))
                        }
                    }
                    binding is ThreeDividerBinding -> {
                        val calorieCard = if (bindingRoot.tag is CalIntakeViewHolder) {
                            bindingRoot.tag as CalIntakeViewHolder
                        } else {
                            val card = CalIntakeViewHolder(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }
                        // The adapter only triggers the calorie card; the holder does its own
                        // loading.
                        calorieCard.bind()
                    }
                    binding is BaseThreeViewBinding -> {
                        val waterCard = if (bindingRoot.tag is WaterCard) {
                            bindingRoot.tag as WaterCard
                        } else {
                            val card = WaterCard(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }
                        val itemView = waterCard.itemView
                        val repository = WaterHistoryRepository.getInstance(itemView.context)
                        // The context is read before the coroutine starts, so the load uses the
                        // item view's context as it was at bind time.
                        val context = itemView.context
                        // The chart adapter's current item list goes to the repository together
                        // with a callback that wraps this card, so the loaded history can reach
                        // it.
                        val records = waterCard.waterChart.rvAdapter.items
                        val callback = WaterChartUpdater(waterCard)
                        // Load the drink history on the main dispatcher and pass it to the chart
                        GlobalScope.launch(Dispatchers.Main) {
                            repository.loadDrinkHistory(context, callback, 0, 0, 0, records)
                        }
                    }
                    binding is FourViewBinding -> {
                        val nutritionCard = if (bindingRoot.tag is DayNutritionChartHolder) {
                            bindingRoot.tag as DayNutritionChartHolder
                        } else {
                            val card = DayNutritionChartHolder(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }
                        nutritionCard.refreshChart()
                    }
                    binding is ThreeViewBaseBinding -> {
                        val chartCard = if (bindingRoot.tag is ChartCardHolder) {
                            bindingRoot.tag as ChartCardHolder
                        } else {
                            val card = ChartCardHolder(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }
                        // Reading cardLazy.value builds the lazily created card view if it does
                        // not exist yet. The click listener is replaced on every bind and wraps
                        // this holder.
                        val cardView = chartCard.cardLazy.value as View
                        cardView.setOnSafeClickListener(ChartCardClickListener(chartCard))
                        // The holder's permission-dependent state is refreshed on every bind, not
                        // only when the holder is first created.
                        chartCard.refreshPermissionState()
                    }
                    binding is BaseBinding3 -> {

                        val premiumCard = if (bindingRoot.tag is PremiumCard) {
                            bindingRoot.tag as PremiumCard
                        } else {
                            val card = PremiumCard(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }

                        val goPremiumLayout = premiumCard.goPremiumLayout

                        val itemView = premiumCard.itemView
                        AppSettings.getInstance(itemView.context)
                        // Premium users get GONE, so the call-to-action takes no space; everyone
                        // else sees it. Its click listener is re-attached on every bind with this
                        // holder and the value 5.
                        goPremiumLayout.visibility =
                            if (AppSettings.isPremium(itemView.context)) View.GONE else View.VISIBLE

                        (premiumCard.goPremiumLayout)
                            .setOnClickListener(ActionClickListener(premiumCard, 5))
                    }
                    binding is PlainViewBinding -> {
                        val reportCard = if (bindingRoot.tag is HealthReportHolder) {
                            bindingRoot.tag as HealthReportHolder
                        } else {
                            val card = HealthReportHolder(bindingRoot, fragment)
                            bindingRoot.tag = card
                            card
                        }
                    }
                    binding is ResultCardBinding -> {
                        val userCard = if (bindingRoot.tag is MineProfileHolder) {
                            bindingRoot.tag as MineProfileHolder
                        } else {
                            val card = MineProfileHolder(binding, fragment)
                            bindingRoot.tag = card
                            card
                        }
                    }
                }

                // This runs after the when block for matched and unmatched bindings alike. The
                // position is captured at bind time, so the listener reports the row's position as
                // it was when last bound.
                bindingRoot.setOnClickListener(ResultClickListener(this@MineAdapter, position, 1))
            }
        }
    }

    /**
     * View types 1 to 11 each map to one card layout; for example, type 4 gives item_mine_water.
     * Type 0, negative types and anything above 11 fall to rv_empty_item.
     */
    override fun getLayoutId(viewType: Int) = when(viewType) {
        1 -> R.layout.item_mine_weight
        2 -> R.layout.item_mine_bmi
        3 -> R.layout.item_mine_cal_intake
        4 -> R.layout.item_mine_water
        5 -> R.layout.item_mine_day_nutrition
        6 -> R.layout.item_mine_fasting_time
        7 -> R.layout.item_mine_fasting_history
        8 -> R.layout.item_mine_step
        9 -> R.layout.item_mine_user
        10 -> R.layout.item_mine_health_report
        11 -> R.layout.item_mine_login_sync
        else -> R.layout.rv_empty_item
    }


    /**
     * Carries only the view type. A fresh ItemType reports 0 and so renders the empty layout until
     * viewType is set.
     */
    class ItemType {
        @JvmField
        var viewType: Int = 0
    }
}
