package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.calorie.summary.CalorieSummaryViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;

public abstract class CalorieProgressBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  
  public final CalCounterProgressBar progressBar1;
  
  public final CalCounterProgressBar progressBar2;
  
  public final CalCounterProgressBar progressBar3;
  
  public final CalCounterProgressBar progressBar4;
  
  public final TextView tvLabel1;
  
  public final TextView tvLabel3;
  
  public final TextView tvUnit1;
  
  public final TextView tvUnit2;
  
  public final TextView tvUnit4;
  
  public final TextView tvValue1;
  
  public final TextView tvValue2;
  
  public final TextView tvValue4;
  
  public CalorieSummaryViewModel viewModel;
  
  /** carbsProgressBar: the view its impl reads under this name. */
    public final CalCounterProgressBar carbsProgressBar;

    /** tvCarbsInfo: the view its impl reads under this name. */
    public final TextView tvCarbsInfo;

    /** tvCarbsValue: the view its impl reads under this name. */
    public final TextView tvCarbsValue;

    /** tvCaloriesValue: the view its impl reads under this name. */
    public final TextView tvCaloriesValue;

    /** fatProgressBar: the view its impl reads under this name. */
    public final CalCounterProgressBar fatProgressBar;

    /** tvFatInfo: the view its impl reads under this name. */
    public final TextView tvFatInfo;

    /** tvFatValue: the view its impl reads under this name. */
    public final TextView tvFatValue;

    /** tvCaloriesInfo: the view its impl reads under this name. */
    public final TextView tvCaloriesInfo;

    /** caloriesProgressBar: the view its impl reads under this name. */
    public final CalCounterProgressBar caloriesProgressBar;

    /** proteinProgressBar: the view its impl reads under this name. */
    public final CalCounterProgressBar proteinProgressBar;

    /** tvProteinInfo: the view its impl reads under this name. */
    public final TextView tvProteinInfo;

    /** tvProteinValue: the view its impl reads under this name. */
    public final TextView tvProteinValue;

    public CalorieProgressBinding(Object paramObject, View paramView, CalCounterProgressBar paramCalCounterProgressBar1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, CalCounterProgressBar paramCalCounterProgressBar2, TextView paramTextView4, TextView paramTextView5, MaterialCardView paramMaterialCardView, TextView paramTextView6, CalCounterProgressBar paramCalCounterProgressBar3, CalCounterProgressBar paramCalCounterProgressBar4, TextView paramTextView7, TextView paramTextView8) {
    super(paramObject, paramView, 1);
        this.tvProteinValue = paramTextView8;
        this.tvProteinInfo = paramTextView7;
        this.proteinProgressBar = paramCalCounterProgressBar4;
        this.caloriesProgressBar = paramCalCounterProgressBar3;
        this.tvCaloriesInfo = paramTextView6;
        this.tvFatValue = paramTextView5;
        this.tvFatInfo = paramTextView4;
        this.fatProgressBar = paramCalCounterProgressBar2;
        this.tvCaloriesValue = paramTextView3;
        this.tvCarbsValue = paramTextView2;
        this.tvCarbsInfo = paramTextView1;
        this.carbsProgressBar = paramCalCounterProgressBar1;
    this.progressBar1 = paramCalCounterProgressBar1;
    this.tvValue1 = paramTextView1;
    this.tvUnit1 = paramTextView2;
    this.tvLabel1 = paramTextView3;
    this.progressBar2 = paramCalCounterProgressBar2;
    this.tvValue2 = paramTextView4;
    this.tvUnit2 = paramTextView5;
    this.cardView = paramMaterialCardView;
    this.tvLabel3 = paramTextView6;
    this.progressBar3 = paramCalCounterProgressBar3;
    this.progressBar4 = paramCalCounterProgressBar4;
    this.tvValue4 = paramTextView7;
    this.tvUnit4 = paramTextView8;
  }
}
