package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

/** A main screen page, as the main screen knows it. */
typealias BaseFragment = BaseBindingFragment<*, *>
