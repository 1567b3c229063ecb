/*
 * Binds a session record and a workout to a sport row: a summary text plus an included icon header
 * whose values come from the workout. setTopViewModel raises bit 0x4, setBottomViewModel raises
 * 0x2 and invalidateAll raises 0x8. executeBindings reads these bits under the lock, writes the
 * summary, pushes default values into the header on a full invalidate, and sets the header's title
 * and icon visibility from the workout tag. It finishes by running the header's own pending
 * bindings. hasPendingBindings, invalidateAll and setLifecycleOwner are also passed on to the
 * header, so the two bind as one unit.
 */
package app.binding

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.model.SessionRecord
import app.model.Workout
import strings.StringDecoder
import app.util2.AppUtils
import adapters.TextBindingAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import androidx.appcompat.content.res.AppCompatResources
import java.text.DecimalFormat

class SportItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : BottomButtonBinding(component, view, bindings[1] as LinearLayout, bindings[3] as IncludedHeaderBinding) {
  @JvmField
  var dirtyFlags: Long = -1
  @JvmField
  val rootFrame: FrameLayout
  @JvmField
  val summaryText: AppCompatTextView

  init {
    buttonContainer.tag = null
    rootFrame = bindings[0] as FrameLayout
    rootFrame.tag = null
    summaryText = bindings[2] as AppCompatTextView
    summaryText.tag = null
    // Links the header to this binding as its container before the first bind is requested.
    setContainedBinding(buttonBinding)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 4, sIncludes, null))

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    buttonBinding.setLifecycleOwner(lifecycleOwner)
  }

  public override fun setTopViewModel(topViewModel: SessionRecord?): Unit {
    this.topViewModel = topViewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(22)
    requestRebind()
  }

  public override fun setBottomViewModel(bottomViewModel: Workout?): Unit {
    this.bottomViewModel = bottomViewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(28)
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (buttonBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      dirtyFlags = 0x8L
    }
    buttonBinding.invalidateAll()
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Only local field 0 with field id 0 marks bit 0x1 and reports a change; any other combination
    // returns false.
    when(localFieldId) {
      0 -> {
        `object` as IncludedHeaderBinding?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (22 == variableId) {
      setTopViewModel((variable as SessionRecord?))
    }  else if (28 == variableId) {
      setBottomViewModel((variable as Workout?))
    }  else  {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings(): Unit {
    var buttonBackground: Boolean = false
    var txt: String? = null
    var viewModelTag: String? = null
    var model: SessionRecord? = null
    var dirty: Long = 0
    var viewModel: Workout? = null
    dirty = 0
    synchronized(this) {
      dirty = this.dirtyFlags
      this.dirtyFlags = 0
    }
    viewModel = this.bottomViewModel
    model = this.topViewModel
    // 0xE covers bottom (0x2), top (0x4) and invalidate (0x8), because the summary depends on both
    // models.
    if (dirty and 0xEL != 0L) {
      if (dirty and 0xAL != 0L) {
        if (viewModel != null) {
          viewModelTag = viewModel.tag
        }
        // The icon is shown only when AppUtils.Helpers.isValidEmail returns false for the
        // workout's tag.
        buttonBackground = (!AppUtils.Helpers.isValidEmail((viewModelTag)))
      }

      // A missing record counts as state 0, which for a workout that is not type zero produces an
      // empty summary.
      val state: Int = (if (model != null) model.state else 0)
      if (viewModel != null) {
        // For type zero, the summary is the workout's estimateValue for this state followed by a
        // decoded suffix.
        if (viewModel.isTypeZero()) {
          txt = viewModel.estimateValue(state).toString() + StringDecoder.decode("", "")
        }  else if (state > 0)  {
          val context: Context = FastingApp.InstanceAccessor.getInstance()
          // minutes below an hour, hours with one decimal below a day, else days
          if (state < 60) {
            txt = context.getString(2131822182, state.toString())
          }  else if (state < 60 * 24)  {
            // Example: state 100 gives 16.66…, which is floored to 16 and divided back to 1.6
            // hours; state 120 gives exactly 2.0, which counts as whole and is formatted through
            // DecimalFormat instead.
            val hour: Float = (state.toFloat() / 60.toFloat()) * 10
            val time: Float = Math.floor(hour.toDouble()).toFloat() / 10
            val value: Any = (if (time % 1 == 0f) DecimalFormat(StringDecoder.decode("", "")).format(time) else time)
            txt = context.getString(2131822290, value)
          }  else  {
            // Integer division drops the remainder: state 1500 gives 1 day, and so does 2879.
            val time: Int = state / 60 / 24
            txt = context.getString(2131822273, time.toString())
          }
        }  else  {
          txt = ""
        }

      }  else  {
        // A null workout sets the summary text to null rather than to an empty string.
        txt = null
      }

    }

    if (dirty and 0xEL != 0L) {
      TextBindingAdapter.setText(this.summaryText, txt)
    }
    // These defaults reach the header only on a full invalidate: the dp_40 dimension as its size,
    // a rounded gray background, and the default sport vector id passed as its color.
    if (dirty and 0x8L != 0L) {
      this.buttonBinding.setProgress(root.getResources().getDimension(R.dimen.dp_40))
      this.buttonBinding.clearState()
      this.buttonBinding.setIcon(AppCompatResources.getDrawable(root.getContext(), R.drawable.gray_f6f8_100_corner_bg))
      this.buttonBinding.setColor(R.drawable.vector_ic_calorie_default_sport)
    }
    if (dirty and 0xAL != 0L) {
      this.buttonBinding.setShowIcon(buttonBackground)
      this.buttonBinding.setTitle(viewModelTag)
    }
    // Runs the header's pending bindings now, so its views show these values in the same pass.
    executeBindingsOn(this.buttonBinding)
  }

  companion object {
    /**
     * Describes one include: layout food_sport_icon_layout under slot 1, with its binding stored
     * in slot 3 of the bindings array.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4)
    init {
      sIncludes.setIncludes(1, arrayOf(StringDecoder.decode("", "")), intArrayOf(3), intArrayOf(R.layout.food_sport_icon_layout))
    }
  }
}
