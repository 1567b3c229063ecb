package viewmodel

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/** View model of the water settings screen; the screen keeps its own state, so it adds nothing. */
class WaterSettingViewModel : BaseViewModel()
