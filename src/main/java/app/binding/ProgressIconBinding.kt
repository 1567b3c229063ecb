/*
 * Binds an icon view inside an included header. Five setters (color, title, showIcon, icon,
 * progress) each store a value, raise their own bit in dirtyFlags, notify the property and request
 * a rebind. executeBindings takes and clears the bits under the lock and updates only what depends
 * on the raised ones. Bits 0x1 and 0x2 reload the image from title and color, 0x8 sets the
 * background drawable, 0x20 sizes the view square, and 0x4 with 0x20 sets the padding. Bit 0x40
 * comes from invalidateAll and is part of every mask, so it refreshes everything.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.DimensionBindingAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.loadImage
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.setViewHeight

class ProgressIconBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : IncludedHeaderBinding(component, view, bindings[1] as AppCompatImageView) {
  @JvmField
  var dirtyFlags: Long = -1

  init {
    divider.tag = null
    (bindings[0] as ConstraintLayout).tag = null
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 2, null, null))

  public override fun setColor(color: Int?): Unit {
    this.colorRes = color
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(26)
    requestRebind()
  }

  public override fun setTitle(titleText: String?): Unit {
    this.title = titleText
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(20)
    requestRebind()
  }

  public override fun setShowIcon(showIcon: Boolean?): Unit {
    this.showIcon = showIcon
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(9)
    requestRebind()
  }

  public override fun setIcon(icon: Drawable?): Unit {
    this.icon = icon
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x8L
    }
    notifyPropertyChanged(25)
    requestRebind()
  }

  public override fun clearState(): Unit {
  }

  public override fun setProgress(progress: Float?): Unit {
    this.progress = progress
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x20L
    }
    notifyPropertyChanged(11)
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      dirtyFlags = 64L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Variable ids 26, 20, 9, 25 and 11 are routed to the color, title, showIcon, icon and progress
   * setters, so they get the same flag and notify handling.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (26 == variableId) {
      setColor((variable as Int?))
    }  else if (20 == variableId) {
      setTitle((variable as String?))
    }  else if (9 == variableId) {
      setShowIcon((variable as Boolean?))
    }  else if (25 == variableId) {
      setIcon((variable as Drawable?))
    }  else if (16 == variableId) {
      variable as Int?
    }  else if (11 == variableId) {
      setProgress((variable as Float?))
    }  else  {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings(): Unit {
    var buttonBackground: Int = 0
    var buttonBackgroundJava_lang_BooleanShowIcon: Boolean? = null
    var buttonBackgroundJava_lang_FloatProgress: Float? = null
    var buttonBackgroundJavaLangDrawableIcon: Drawable? = null
    var colorRes: Int? = null
    var coloredIcon: String? = null
    var dirty: Long = 0
    var showIconValue: Boolean = false
    var icon: Float = 0.toFloat()
    var scaledSize: Float = 0.toFloat()
    var size: Float = 0.toFloat()
    dirty = 0
    synchronized(this) {
      dirty = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    colorRes = this.colorRes
    coloredIcon = this.title
    buttonBackgroundJava_lang_BooleanShowIcon = this.showIcon
    buttonBackgroundJavaLangDrawableIcon = this.icon
    buttonBackgroundJava_lang_FloatProgress = this.progress
    // 0x43 covers color (0x1), title (0x2) and invalidate (0x40); a null color unboxes to 0.
    if (dirty and 0x43L != 0L) {
      buttonBackground = safeUnbox(colorRes)
    }
    // 0x64 covers showIcon (0x4), progress (0x20) and invalidate, because the padding depends on
    // both values.
    if (dirty and 0x64L != 0L) {
      showIconValue = safeUnbox(buttonBackgroundJava_lang_BooleanShowIcon)
      if (dirty and 0x64L != 0L) {
        // Raising 0x100 only when the icon is shown makes the scaled padding below get computed
        // just in that case.
        if (showIconValue) {
          dirty = dirty or 0x100L
        } else {
          dirty = dirty or 0x80L
        }
      }
    }
    if (dirty and 0x60L != 0L) {
      size = safeUnbox(buttonBackgroundJava_lang_FloatProgress)
    }
    // Example: progress 40 gives scaledSize 4.4; with the icon hidden, scaledSize stays 0 and the
    // padding is 0.
    if (dirty and 0x100L != 0L) {
      size = safeUnbox(buttonBackgroundJava_lang_FloatProgress)
      scaledSize = 0.11f * size
    }
    // while the icon is shown, its padding is 11% of the size
    if (dirty and 0x64L != 0L) {
      if (showIconValue) {
        icon = scaledSize
      }
      icon = safeUnbox(icon)
    }
    if (dirty and 0x48L != 0L) {
      this.divider.setBackground(buttonBackgroundJavaLangDrawableIcon)
    }
    if (dirty and 0x64L != 0L) {
      val view: View = this.divider
      // The same pixel value from toPixelSize is applied on all four sides.
      val padding: Int = DimensionBindingAdapter.toPixelSize(icon)
      view.setPadding(padding, padding, padding, padding)
    }
    if (dirty and 0x60L != 0L) {
      // The size sets both height and width, so the icon stays square; a null progress gives 0 for
      // both.
      setViewHeight(this.divider, size)
      val view: View = this.divider
      val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
      layoutParams.width = size.toInt()
      view.setLayoutParams(layoutParams)
    }
    if (dirty and 0x43L != 0L) {
      // Reloads the image from the title and the color resource whenever either of them or
      // invalidate is flagged.
      loadImage(this.divider, coloredIcon, buttonBackground)
    }
  }
}
