/*
 * Base binding for a layout with a SurfaceView, a cover ImageView and top and bottom views,
 * holding a ProgressViewModel for subclasses to bind.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.diary.ProgressViewModel;

public abstract class VideoBinding extends ViewDataBinding {
  public final ImageView ivCover;
  
  public final SurfaceView surfaceView;
  
  public final View viewBottom;
  
  public final View viewTop;
  
  public ProgressViewModel viewModel;
  
  public VideoBinding(Object paramObject, View paramView, ImageView paramImageView, SurfaceView paramSurfaceView, View paramView1, View paramView2) {
    // The 1 reserves one observed local field, unlike the other abstract bindings here, which pass
    // 0.
    super(paramObject, paramView, 1);
    this.ivCover = paramImageView;
    this.surfaceView = paramSurfaceView;
    this.viewTop = paramView1;
    this.viewBottom = paramView2;
  }
}
