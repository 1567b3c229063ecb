package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FourPanelBinding
import app.dashboard.BindingUpdater
import app.dashboard.DashboardViewHolder
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The personal plan: one card with the nutrition split, the weight goal, the daily calories
 * and the water and step goals, worked out from the questionnaire's answers.
 */
internal class PersonalPlanAdapter : RecyclerView.Adapter<DashboardViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val binding = DataBindingUtil.inflate<FourPanelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_calorie_user_personal_plan,
            parent,
            false
        )
        return DashboardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bindHeader()
        BindingUpdater(holder).invoke(AppSettings.get(holder.itemView.context).getCurrentWeight(true))
    }
}
