package tasks

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment

/** A posted action of a screen, picked by kind: 5 scrolls the Mine tab's list to today's cards (as its observers do). */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as MineFragment).binding?.recyclerView?.smoothScrollToPosition(2)
        }
    }
}
