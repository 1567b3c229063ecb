/*
 * Declares the view holder for a screen with back and close icons, two dividers, a spacer, a text
 * and a BindableRecyclerView. It also has two public variable fields, viewModel and listViewModel,
 * which this class only declares.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import app.dailysummary.DailyCardAdapter;
import app.diary.RefreshViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class RecyclerSearchBinding extends ViewDataBinding {
  public DailyCardAdapter viewModel;
  public RefreshViewModel listViewModel;
  public final AppCompatImageView backImage;
  public final AppCompatImageView closeImage;
  public final BindableRecyclerView fragmentRecycler;
  public final View leftDivider;
  public final Space leftNum;
  public final View rightDivider;
  public final AppCompatTextView rightText;

  /** recyclerView: the view its impl reads under this name. */
    public final BindableRecyclerView recyclerView;

    public RecyclerSearchBinding(final Object bindingComponent, final View root,
      final AppCompatImageView backImage, final AppCompatImageView closeImage,
      final BindableRecyclerView fragmentRecycler, final View leftDivider, final Space leftNum,
      final View rightDivider, final AppCompatTextView rightText) {
    // The 1 tells ViewDataBinding to reserve one local field slot for observing a value.
    super(bindingComponent, root, 1);
        // recyclerView and fragmentRecycler are the same instance, so either name reaches the same
        // list.
        this.recyclerView = fragmentRecycler;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.fragmentRecycler = fragmentRecycler;
    this.leftDivider = leftDivider;
    this.leftNum = leftNum;
    this.rightDivider = rightDivider;
    this.rightText = rightText;
  }
}
