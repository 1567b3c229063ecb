/*
 * Binds a CalorieItem to a level button. The item is kept in the binding's tag, and
 * executeBindings turns its selected state, text and level into the card background, image, label
 * font and label color. setVariable with id 12 sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes both bits under the lock and rebinds everything when either is set. The
 * selected state drives three choices together: the stroked background, bold font and white text,
 * or the normal background, semibold font and the black_333 color.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.model.guide.CalorieItem
import adapters.TextBindingAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.content.res.AppCompatResources

class LevelButtonBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : BaseLevelButtonBinding(component, view, bindings[2] as AppCompatImageView, bindings[3] as TextView) {
  @JvmField
  var dirtyFlags: Long = -1
  @JvmField
  val card: ConstraintLayout

  init {
    (divider as AppCompatImageView).tag = null
    (bindings[0] as CardView).tag = null
    card = bindings[1] as ConstraintLayout
    card.tag = null
    label.tag = null
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 4, null, null))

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
      dirtyFlags = 2L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (12 == variableId) {
      // The item is stored in tag instead of a dedicated field, and executeBindings casts it back
      // from there.
      tag = variable as CalorieItem?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      notifyPropertyChanged(12)
      requestRebind()
    }  else  {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings(): Unit {
    var alpha: Int
    var buttonModelSelected: Boolean = false
    var textDrawable: Int = 0
    var textFont: Int = 0
    var textColor: Int = 0
    var txt: String? = null
    var background: Drawable? = null
    var dirty: Long = 0
    var buttonModel: CalorieItem? = null
    synchronized(this) {
      dirty = this.dirtyFlags
      this.dirtyFlags = 0
    }
    buttonModel = tag as CalorieItem?
    if (dirty and 0x3L != 0L) {
      var level: Int = 0
      // A null item leaves selected false, text null and level 0, so the unselected look is
      // applied together with image resource 0.
      if (buttonModel != null) {
        buttonModelSelected = buttonModel.selected
        txt = buttonModel.text
        level = buttonModel.level
        textFont = if ((!buttonModelSelected)) R.font.outfit_semibold else R.font.outfit_bold
      }

      if (dirty and 0x3L != 0L) {
        if (buttonModelSelected) {
          dirty = dirty or 0x8L or 32L
        } else {
          dirty = dirty or 0x4L or 16L
        }
      }
      // Example: when selected is true, the card gets bg_guide_level_btn_stroke, white text and
      // outfit_bold; when it is false, it gets the normal background, black_333 and
      // outfit_semibold.
      background = AppCompatResources.getDrawable(card.getContext(),
          (if ((!buttonModelSelected)) R.drawable.bg_guide_level_btn_normal else R.drawable.bg_guide_level_btn_stroke))
      // Despite its name, this holds a color resource id, which getColorFromResource resolves into
      // a color value for the label.
      alpha = (if ((!buttonModelSelected)) R.color.black_333 else R.color.white)

      textColor = getColorFromResource(this.label, alpha)
      // The item's level is used directly as the image resource id for divider.
      textDrawable = level
    }

    if (dirty and 0x3L != 0L) {
      (this.divider as AppCompatImageView).setImageResource(textDrawable)
      this.card.setBackground(background)
      val labelView: TextView = this.label
      // Loading the font through the application context can throw. The exception is only printed,
      // so the label keeps its previous typeface while its text and color are still updated.
      try {
        labelView.setTypeface(ResourcesCompat.getFont(FastingApp.InstanceAccessor.getInstance().getApplicationContext(), textFont))
      } catch (e: Exception) {
        e.printStackTrace()
      }
      TextBindingAdapter.setText(this.label, txt)
      this.label.setTextColor(textColor)
    }
  }
}
