/*
 * Binds a CardStyle to a stats card. The constructor maps seven view slots from the layout, passes
 * four of them to CardStatsBinding and keeps the accent bar and icon for itself. Setting variable
 * 14 stores the style and raises bit 0x1, while invalidateAll raises bit 0x2. executeBindings
 * takes and clears those bits under the lock, and when either is set it pushes the style's title
 * and value string resources, text color, accent color and icon into the views. The synchronized
 * dirtyFlags field is the only state shared between the setters and the rebinding pass.
 */
package app.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.model.ui.CardStyle
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.setTextResource

class CalorieCardBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : CardStatsBinding(component, view, bindings[0] as CardView, bindings[5] as AppCompatTextView, bindings[3] as AppCompatTextView, bindings[4] as AppCompatTextView) {
  @JvmField
  var dirtyFlags: Long = -1
  @JvmField
  val accentBar: View
  @JvmField
  val iconView: AppCompatImageView

  init {
    cardView.tag = null
    titleText.tag = null
    subtitleText.tag = null
    accentBar = bindings[1] as View
    accentBar.tag = null
    iconView = bindings[2] as AppCompatImageView
    iconView.tag = null
    valueText.tag = null
    // Registers this binding on the root view so the binding can be looked up from that view
    // later.
    view.setTag(R.id.dataBinding, this)
    // Forces a first full bind even before any CardStyle has been set.
    invalidateAll()
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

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
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Only variable id 14 is handled here; any other id returns false so the caller knows it was not
   * consumed.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (14 == variableId) {
      this.viewModel = variable as CardStyle?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      notifyPropertyChanged(14)
      requestRebind()
    }  else  {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings(): Unit {
    var viewModelGetBackgroundColor: Int = 0
    var viewModelGetIconRes: Int = 0
    var viewModelGetTextColor: Int = 0
    var txt: Int = 0
    var txt1: Int = 0
    var dirty: Long = 0
    var viewModel: CardStyle? = null
    dirty = 0
    // Reading and clearing under one lock means a setter that runs during binding is not lost: its
    // bit lands in the fresh flags and asks for another pass.
    synchronized(this) {
      dirty = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    viewModel = this.viewModel
    if (dirty and 0x3L != 0L) {
      // With a null style every value stays 0, so the views get resource id 0 and a transparent
      // ColorDrawable for color 0.
      if (viewModel != null) {
        txt1 = viewModel.iconRes
        txt = viewModel.titleTextRes
        viewModelGetIconRes = viewModel.valueTextRes
        viewModelGetTextColor = viewModel.textColor
        viewModelGetBackgroundColor = viewModel.backgroundColor
      }

    }

    if (dirty and 0x3L != 0L) {
      setTextResource(this.titleText, txt)
      this.subtitleText.setTextColor(viewModelGetTextColor)
      this.accentBar.setBackground(ColorDrawable(viewModelGetBackgroundColor))
      this.iconView.setImageResource(txt1)
      setTextResource(this.valueText, viewModelGetIconRes)
    }
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      sViewsWithIds.put(R.id.parent_cl, 6)
    }
  }
}
