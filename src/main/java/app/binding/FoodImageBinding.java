/*
 * Binds a LogOptions state to a food image inside a frame. Setting the state or calling
 * invalidateAll marks dirty bits, and requestRebind schedules executeBindings, which picks the
 * frame background, the image visibility and the image to load. Bit 0x1 means the state variable
 * changed and 0x2 means a full invalidation, and every update checks both through the 0x3 mask.
 * The root frame and the image view are the only views, both found by mapBindings as tagged views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.config.LogOptions;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import androidx.appcompat.content.res.AppCompatResources;

public final class FoodImageBinding extends FrameContainerBinding {
  /**
   * Holds -1 until the constructor's invalidateAll stores 0x2.
   */
  public long dirtyFlags = -1;
  public final AppCompatImageView imageView;

  public FoodImageBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private FoodImageBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] lValues) {
    super(bindingComponent, root, (FrameLayout) lValues[0]);
    this.container.setTag(null);
    this.imageView = (AppCompatImageView) lValues[1];
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is stored here; any other id is refused with false.
    if (14 == variableId) {
      this.state = (LogOptions) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(14);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Copying the flags and zeroing the field under the lock means a setVariable that runs during
    // this pass marks a fresh rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final LogOptions state = this.state;
    Drawable containerBackground = null;
    boolean showCheckBackground = false;
    String stateLabel;
    boolean stateNotPriority;
    int imageVisibility;
    if ((dirtyFlags & 0x3L) != 0) {
      boolean stateIsPriority;
      // A null state binds as a non-priority state with no label. The image stays visible, the
      // background is empty_bg, and loadImage gets a null label.
      if (state != null) {
        stateLabel = state.label;
        stateIsPriority = state.priority;
      }
      else {
        stateLabel = null;
        stateIsPriority = false;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (stateIsPriority) {
          dirtyFlags |= 0x80;
        }
        else {
          dirtyFlags |= 0x40;
        }
      }
      stateNotPriority = !stateIsPriority;
      // 4 is View.INVISIBLE, so a priority state hides the image but keeps its space; 0 is
      // View.VISIBLE.
      imageVisibility = stateIsPriority ? 4 : 0;
      if ((dirtyFlags & 0x3L) != 0) {
        if (stateNotPriority) {
          dirtyFlags |= 0x20;
        }
        else {
          dirtyFlags |= 0x10;
        }
      }
    }
    else {
      stateLabel = null;
      stateNotPriority = false;
      imageVisibility = 0;
    }
    // Bit 0x20 is set only on the non-priority path, so state.visible is read only for a non-null,
    // non-priority state.
    boolean stateVisible = (dirtyFlags & 0x20L) != 0 && state != null ? state.visible : false;
    if ((dirtyFlags & 0x3L) != 0) {
      // The check background is only shown for visible, non-priority states
      if (stateNotPriority) {
        showCheckBackground = stateVisible;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (showCheckBackground) {
          dirtyFlags |= 0x8;
        }
        else {
          dirtyFlags |= 0x4;
        }
      }
      // Example: priority false and visible true give create_food_check_icon_bg with a visible
      // image. Priority true gives empty_bg with the image INVISIBLE.
      containerBackground = AppCompatResources.getDrawable(this.container.getContext(),
          showCheckBackground ? R.drawable.create_food_check_icon_bg : R.drawable.empty_bg);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.container.setBackground(containerBackground);
      this.imageView.setVisibility(imageVisibility);
      BindingAdaptersKt.loadImage(this.imageView, stateLabel, R.drawable.ic_food_def_img);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
