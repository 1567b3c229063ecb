/*
 * Binds one card per goal-speed level, choosing icons, title, background, summary and weight text
 * from the level's ordinal and the item's selected and alternate flags. Each bind reuses a
 * GoalSpeedViewHolder cached in the root view's tag and fills the text fields. It then starts
 * WeightPlanModel.syncWeightPlan with a CalorieTextUpdater that fills valueTwo of the same
 * binding. setSelectedPosition changes the selection by rewriting every item's flag and rebinding
 * the whole list. Levels with ordinals above 8 reach NoWhenBranchMatchedException in bind.
 */
package app.dashboard

import android.graphics.Typeface
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.binding.ConstraintContentBinding
import app.clicks.ItemClickListener
import app.model.ui.NutritionSummary
import app.model.ui.UnitSystem
import app.model2.WeightPlanModel
import app.observer.BaseBindingItem
import app.prefs.AppSettings
import selection.SelectableItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class GoalSpeedAdapter : BaseBindingItem<Any?>() {
	var itemClickListener: ((View, Int) -> Unit)? = null

	/** Marks the item at [position] as the chosen speed and redraws the list. */
	fun setSelectedPosition(position: Int) {
		// Exactly one item ends up selected when position is in range, and none when it is not;
		// every item must be a SelectableItem or the cast throws.
		items.forEachIndexed { index, item -> (item as SelectableItem).selected = index == position }
		refresh()
	}

	fun refresh() = notifyDataSetChanged()

	class GoalSpeedViewHolder(val binding: ConstraintContentBinding) : RecyclerView.ViewHolder(binding.root)

	override fun getLayoutId(position: Int): Int {
		return R.layout.layout_guide_goal_speed_item
	}

	/**
	 * For ordinal 3, for example, the content layout is hidden, the dots are green, and the
	 * background and selection icon are the regular ones. Its summary is fixed, and its weight
	 * text uses the odd-ordinal wrapper.
	 */
	override fun bind(binding: ViewDataBinding, `object`: Any?, holder: RecyclerView.ViewHolder, position: Int) {
		val item = `object` as SelectableItem
		if (binding !is ConstraintContentBinding) {
			return
		}
		val itemBinding: ConstraintContentBinding = binding

		// The view holder is created once per root view and kept in its tag, so rebinding a
		// recycled view reuses it.
		val holder1: GoalSpeedViewHolder = if ((binding.root).tag is GoalSpeedViewHolder) binding.root.tag as GoalSpeedViewHolder else {
			val viewHolder = GoalSpeedViewHolder(itemBinding)
			binding.root.tag = viewHolder
			viewHolder
		}

		val context = holder1.itemView.context
		val binding = holder1.binding
		// Level ordinals: 0-1 and 8 are steady, 2-3 regular, 4-7 fast
		binding.contentLayout.visibility = if (item.level.ordinal != 2 && item.level.ordinal != 3) View.VISIBLE else View.INVISIBLE

		val iconFour: Int
		when (item.level.ordinal) {
			// Ordinal 8 shares the icon and title of ordinals 0 to 3.
			0, 1, 2, 3, 8 -> {
				iconFour = R.drawable.vector_ic_calorie_goal_fast_rec
			}
			4, 5, 6, 7 -> {
				iconFour = R.drawable.vector_ic_calorie_goal_fast_not_rec
			}
			else -> {
				throw NoWhenBranchMatchedException()
			}
		}
		binding.iconFour.setImageResource(iconFour)
		val title: String
		when (item.level.ordinal) {
			0, 1, 2, 3, 8 -> {
				title = context.getString(2131821791)
			}
			4, 5, 6, 7 -> {
				title = context.getString(2131821087)
			}
			else -> {
				throw NoWhenBranchMatchedException()
			}
		}

		binding.titleText.text = title

		val dotIcon: Int
		when (item.level.ordinal) {
			// Only ordinals 2 and 3 get green dots; all others, ordinal 8 included, get the other
			// dot.
			2, 3 -> {
				dotIcon = R.drawable.vector_ic_calorie_dot_green
			}
			else -> {
				dotIcon = R.drawable.ic_dot_fe7933
			}
		}

		binding.iconOne.setImageResource(dotIcon)
		binding.iconTwo.setImageResource(dotIcon)
		binding.iconThree.setImageResource(dotIcon)

		val bgDrawable: Int
		when (item.level.ordinal) {
			0, 1, 8 -> {
				bgDrawable = R.drawable.bg_item_plan_speed_steady
			}
			2, 3 -> {
				bgDrawable = R.drawable.bg_item_plan_speed_regular
			}
			4, 5, 6, 7 -> {
				bgDrawable = R.drawable.bg_item_plan_speed_fast
			}
			else -> {
				throw NoWhenBranchMatchedException()
			}
		}

		binding.headerLayout.setBackgroundResource(bgDrawable)

		val selectIcon: Int
		// Ordinal 8 has no branch of its own here and falls to else, so it gets the fast selection
		// icons even though its background is the steady one.
		if (item.selected) when (item.level.ordinal) {
			0, 1 -> {
				selectIcon = R.drawable.icon_speed_steady_selected
			}
			2, 3 -> {
				selectIcon = R.drawable.icon_speed_regular_selected
			}
			else -> {
				selectIcon = R.drawable.icon_speed_fast_selected
			}
		} else when (item.level.ordinal) {
			0, 1 -> {
				selectIcon = R.drawable.icon_speed_steady_unselect
			}
			2, 3 -> {
				selectIcon = R.drawable.icon_speed_regular_unselect
			}
			else -> {
				selectIcon = R.drawable.icon_speed_fast_unselect
			}
		}

		binding.iconFive.setImageResource(selectIcon)
		val labelRes = item.alternate

		// The alternate flag picks between two label forms and, for the even ordinals 0 to 6,
		// between two summary strings below.
		val labelValue = SelectableItem.Formatter.format(context, item.level, labelRes)
		binding.valueOne.text = labelValue
		val summary: Int
		when (item.level.ordinal) {
			0 -> {
				summary = if (labelRes) 2131821179 else 2131822036
			}
			1 -> {
				summary = 2131822067
			}
			2 -> {
				summary = if (labelRes) 2131821640 else 2131821901
			}
			3 -> {
				summary = 2131821114
			}
			4 -> {
				summary = if (labelRes) 2131821777 else 2131821268
			}
			5 -> {
				summary = 2131820995
			}
			6 -> {
				summary = if (labelRes) 2131821501 else 2131821424
			}
			7 -> {
				summary = 2131820986
			}
			8 -> {
				summary = 2131822240
			}
			else -> {
				throw NoWhenBranchMatchedException()
			}
		}

		binding.valueFive.text = context.getString(summary)
		val weightPlanModel = WeightPlanModel<Any?>(null)
		// The callback gets this row's binding, so the calorie text it writes lands in valueTwo of
		// this card.
		weightPlanModel.syncWeightPlan(item.level, false, CalorieTextUpdater(context, binding))
		// True when the metric unit system is set; metricValue is then shown with one string,
		// otherwise imperialValue is shown with another.
		val dashboardRepository = AppSettings.get(context).unitSystem == UnitSystem.METRIC

		val weightLbs = item.level.metricValue
		val weightKg = item.level.imperialValue

		val text: SpannableString
		when (item.level.ordinal) {
			// Even and odd ordinals wrap the weight in different sentences, with the weight part
			// bolded at its first occurrence; ordinal 8 shows a fixed sentence with no bold.
			0, 2, 4, 6 -> {
				val value = if (dashboardRepository) context.getString(2131822284, weightLbs.toString()) else context.getString(2131822286, weightKg.toString())
				val value2 = context.getString(2131821221, value)
				text = SpannableString(value2).apply {
					setSpan(StyleSpan(Typeface.BOLD), value2.indexOf(value), value2.indexOf(value) + value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
				}
			}
			1, 3, 5, 7 -> {
				val value = if (dashboardRepository) context.getString(2131822284, weightLbs.toString()) else context.getString(2131822286, weightKg.toString())
				val value2 = context.getString(2131821357, value)
				text = SpannableString(value2).apply {
					setSpan(StyleSpan(Typeface.BOLD), value2.indexOf(value), value2.indexOf(value) + value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
				}
			}
			8 -> {
				text = SpannableString(context.getString(2131821393))
			}
			else -> {
				throw NoWhenBranchMatchedException()
			}
		}

		binding.valueThree.text = text
		// The nutrition summary setting is mapped to a label resource, and that label is bolded
		// inside its sentence.
		val goalRes = AppSettings.get(context).nutritionSummary
		val pStr: String = context.getString(NutritionSummary.labelRes(goalRes))
		val goalDescription = context.getString(2131820872, pStr)
		val text6 = SpannableString(goalDescription).apply {
			setSpan(StyleSpan(Typeface.BOLD), goalDescription.indexOf(pStr), goalDescription.indexOf(pStr) + pStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
		}

		binding.valueFour.text = text6
		// A new listener is built on every bind, so it carries the row's current position.
		val listener = ItemClickListener(position, this)
		itemBinding.iconFive.setOnClickListener(listener)
	}
}
