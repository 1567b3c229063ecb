/*
 * Holds the Go Premium layout of the premium card on MineFragment, found by id on first access and
 * cached; the card sets no click listeners of its own.
 */
package app.callback

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment

class PremiumCard(view: View, fragment: MineFragment) : BaseFragment(view, fragment) {

    companion object {
        const val defaultIndex = 0
    }

    val goPremiumLayout: View by lazy { view.findViewById(R.id.cl_go_premium) }
}
