/*
 * Base for a binding that exposes a recycler list, an image and a spacer. It also has two variable
 * fields, for a MineViewModel and a MineAdapter, which this constructor does not set. One local
 * field slot is reserved for observables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import app.callback.MineAdapter;
import app.stepdetail.MineViewModel;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
  public final BindableRecyclerView recyclerView;
  /** The list as MineFragment's observers name it. */
  public final BindableRecyclerView mineRecyclerView;
  public final AppCompatImageView imageView;
  public final Space spacer;

  public MineViewModel listViewModel;

  public MineAdapter uiState;

  public RecyclerListBinding4(Object _bindingComponent, final View root,
      final BindableRecyclerView recyclerView, final AppCompatImageView imageView,
      final Space spacer) {
    super(_bindingComponent, root, 1);
    this.recyclerView = recyclerView;
    // Both fields reference the same view, so either name reaches the one list.
    this.mineRecyclerView = recyclerView;
    this.imageView = imageView;
    this.spacer = spacer;
  }
}
