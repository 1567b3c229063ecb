/*
 * Base binding for a layout with a back icon and left and right text views, holding a RecordData
 * viewModel for subclasses to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model3.RecordData;

public abstract class ActionBarBinding extends ViewDataBinding {
  public final AppCompatImageView ivBack;
  
  public RecordData viewModel;
  
  public final TextView tvLeft;
  
  public final TextView tvRight;
  
  /**
   * The 0 passed to ViewDataBinding means this binding observes no local fields.
   */
  public ActionBarBinding(View paramView, TextView paramTextView1, TextView paramTextView2, AppCompatImageView paramAppCompatImageView, Object paramObject) {
    super(paramObject, paramView, 0);
    this.tvLeft = paramTextView1;
    this.ivBack = paramAppCompatImageView;
    this.tvRight = paramTextView2;
  }
}
