package app.tip;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

/** The model bound as variable 14 of the fasting-plan item (FastingPlanBinding); the binding reads none of its members. */
public class TipViewModel extends BaseViewModel {
}
