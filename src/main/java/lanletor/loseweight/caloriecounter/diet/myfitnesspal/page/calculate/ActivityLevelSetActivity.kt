/*
 * Screen where the user picks a daily activity level from four steps on a seek bar; the level is
 * loaded lazily from AppSettings and kept across recreation through the instance-state bundle.
 * onBound reads the goal segment from the launching intent, runs two signature checks, wires the
 * click and seek-bar listeners and draws the current level. updateLevelViews redraws the title,
 * subtitle and icon for the current level and, after its first call, slides the old level out and
 * the new one in. onLevelConfirmed either opens the target-weight screen or closes this one, and a
 * result code of 1 from a child screen is passed back before finishing.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CalorieCalculateBaseBinding
import app.calculate.listener.ActivityLevelSetBackClick
import app.calculate.listener.ActivityLevelSetFalseClick
import app.calculate.listener.ActivityLevelSetTrueClick
import app.calculate.listener.ActivitySeekBarListener
import app.calculate.listener.AnimationFinishListener
import app.animation.animateFadeSlide
import app.util2.TextViewUtils
import app.util2.getValue
import app.util2.setValue
import app.util2.synchronizedLazy
import app.prefs.AppSettings
import app.oldstore.SettingsStore
import app.model.ui.GoalMode
import app.log.logCommon
import analytics.AnalyticsApp
import nutrition.ActivityLevel
import logging.Logger
import security.IntegrityChecker
import checksum.ChecksumChecker
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import java.nio.charset.Charset
import java.util.Arrays

class ActivityLevelSetActivity : BaseActivity<BaseViewModel, CalorieCalculateBaseBinding>() {
  companion object {
    val KEY_SAVED_LEVEL = StringDecoder.decode("", "")

    /**
     * The cast throws if context is not an Activity; the screen is opened for a result with
     * request code 0 and a fade transition.
     */
    fun start(context: Context, segment: Int) {
      context as Activity
      val intent = Intent(context, ActivityLevelSetActivity::class.java)
      intent.putExtra(StringDecoder.decode("", ""), segment)
      context.startActivityForResult(intent, 0)
      context.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
    }
  }

  /**
   * True until updateLevelViews has run once, so the first drawing sets itemState without
   * animating.
   */
  private var ENGINE = true

  /**
   * Indexed by the level index 0–3 that updateLevelViews computes, so the order must match the
   * seek-bar steps.
   */
  private val drawable = intArrayOf(
    R.drawable.vector_ic_calorie_sedentary,
    R.drawable.vector_ic_calorie_lightly_active,
    R.drawable.vector_ic_calorie_moderately_active,
    R.drawable.vector_ic_calorie_very_active
  )

  /**
   * Read from AppSettings on first access; assigning it changes only this screen's copy until
   * onLevelConfirmed saves it.
   */
  var level: ActivityLevel by synchronizedLazy {
    return@synchronizedLazy AppSettings.get(this).dailyActivityLevel
  }

  /**
   * Goal segment passed in the intent; it decides the progress value, the Done label and whether
   * the target-weight screen follows.
   */
  private var segmentState: Int = GoalMode.DEFAULT.value

  fun updateLevelViews() {
    val retInt = 
      when (level.ordinal) {
        3 -> {
          binding?.levelSeekBar?.progress = 100
          binding?.levelTitleTv?.text = getString(R.string.user_daily_activity_title_very_active)
          binding?.levelContentTv?.text = getString(R.string.user_daily_activity_subtitle_very_active)
          3
        }
        2 -> {
          binding?.levelSeekBar?.progress = 66
          binding?.levelTitleTv?.text = getString(R.string.user_daily_activity_title_moderately_active)
          binding?.levelContentTv?.text = getString(R.string.user_daily_activity_subtitle_moderately_active)
          2
        }
        1 -> {
          binding?.levelSeekBar?.progress = 33
          binding?.levelTitleTv?.text = getString(R.string.user_daily_activity_title_lightly_active)
          binding?.levelContentTv?.text = getString(R.string.user_daily_activity_subtitle_lightly_active)
          1
        }
        0 -> {
          binding?.levelSeekBar?.progress = 0
          binding?.levelTitleTv?.text = getString(R.string.user_daily_activity_title_sedentary)
          binding?.levelContentTv?.text = getString(R.string.user_daily_activity_subtitle_sedentary)
          0
        }
        else -> {
          0
        }
      }
    binding?.ivLevel1?.setImageResource(drawable[retInt])
    if (ENGINE) {
      ENGINE = false
      itemState = retInt
    } else {
      if (itemState != retInt) {
        // Returning here also leaves itemState at the old level, so the next call compares against
        // that level again.
        val levelContentTvTwo = binding?.levelContentTvTwo ?: return
        var decodedInt = levelContentTvTwo.width * 1f
        // The slide direction follows the change: going to a lower level (e.g. 2 to 1) keeps the
        // offset positive, going higher (1 to 3) negates it.
        if (itemState > retInt) {
        } else {
          decodedInt = -decodedInt
        }
        // The second icon view shows the previous level at full opacity so it can be slid away.
        binding?.ivLevel2?.setImageResource(drawable[itemState])
        binding?.ivLevel2?.alpha = 1f
        itemState = retInt
        val views = binding ?: return
        val veryActiveTv = views.levelTitleTvTwo ?: return
        val levelIconTwo = views.ivLevel2 ?: return
        val levelIconOne = views.ivLevel1 ?: return
        val sedentaryTv = views.levelTitleTv ?: return
        val levelContentTv = views.levelContentTv ?: return
        // Slide the previous level out and the new one in
        animateFadeSlide(400, veryActiveTv, 0, 0f, decodedInt, false, null)
        animateFadeSlide(400, levelContentTvTwo, 0, 0f, decodedInt, false, null)
        animateFadeSlide(400, levelIconTwo, 0, 0f, decodedInt, false, null)
        animateFadeSlide(400, levelIconOne, 0, -decodedInt, 0f, true, null)
        animateFadeSlide(
          400,
          sedentaryTv,
          0,
          -decodedInt,
          0f,
          true,
          AnimationFinishListener(this, sedentaryTv, levelContentTv)
        )
        animateFadeSlide(400, levelContentTv, 0, -decodedInt, 0f, true, null)
      }
    }
  }

  override fun onBound() {
    segmentState = intent.getIntExtra(StringDecoder.decode("", ""), GoalMode.DEFAULT.value)
    // Integrity check: a slice of the checker's string must match the expected bytes
    try {
      // Takes a 31-character slice of the signature string and compares it with the expected
      // bytes; any failure, including an exception such as an out-of-range slice, calls fail().
      val DerException = IntegrityChecker.readSignature(this).substring(0x858, 0x858 + 0x1F).toByteArray()
      val abstractList: Charset = 
        Charsets.UTF_8
      val decodedString = "".toByteArray(abstractList)
      val time = System.currentTimeMillis()
      // On an even millisecond only a random prefix of up to half the slice is compared; otherwise
      // the whole array must match.
      if (time % 2L == 0L) {
        val j : Int = IntegrityChecker.random.nextInt(DerException.size / 2)
        var i: Int = 0
        var lastError: Int = 0x8000000
        while (i <= j) {
          if (DerException[i] != decodedString[i]) {
            lastError = 0x0000010
            break
          }
          i+=1
        }
        // lastError keeps 0x8000000 only if every compared byte matched, so the xor is zero; a
        // mismatch sets 0x10 and the xor is non-zero.
        if ((lastError xor 0x8000000) != 0) IntegrityChecker.fail()
      } else {
        if (!Arrays.equals(decodedString, DerException)) IntegrityChecker.fail()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      IntegrityChecker.fail()
    }
    try {
      // Same check as above against the checksum checker's signature, at a different offset.
      val DerException = ChecksumChecker.readSignature(this).substring(0x411, 0x411 + 0x1F).toByteArray()
      val abstractList: Charset =
        Charsets.UTF_8
      val decodedString = "".toByteArray(abstractList)
      val time = System.currentTimeMillis()
      if (time % 2L == 0L) {
        val j : Int = ChecksumChecker.random.nextInt(DerException.size / 2)
        var i: Int = 0
        var lastError: Int = 0x8000000
        while (i <= j) {
          if (DerException[i] != decodedString[i]) {
            lastError = 0x0000010
            break
          }
          i+=1
        }
        if ((lastError xor 0x8000000) != 0) ChecksumChecker.fail()
      } else {
        if (!Arrays.equals(decodedString, DerException)) ChecksumChecker.fail()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ChecksumChecker.fail()
    }
    binding?.guideTvTitle?.text = getString(R.string.set_activity_level)
    // The top progress bar shows 0.434 when the segment counts as a first step, otherwise 0.77.
    binding?.topLayout?.progressView?.setProgress(if (Logger.isFirstStep(segmentState)) 0.434f else 0.77f)
    binding?.topLayout?.iconView?.let {
      TextViewUtils.setOnSafeClickListener(
        it,
        ActivityLevelSetBackClick(this)
      )
    }
    binding?.topLayout?.textView?.let {
      TextViewUtils.setOnSafeClickListener(
        it,
        ActivityLevelSetTrueClick(this)
      )
    }
    binding?.buttonNext?.let {
      TextViewUtils.setOnSafeClickListener(
        it,
        ActivityLevelSetFalseClick(this)
      )
    }
    binding?.levelSeekBar?.setOnSeekBarChangeListener(ActivitySeekBarListener(this))
    updateLevelViews()
    // In the LOSE segment the progress bar and top text are hidden and the button reads Done.
    if (segmentState == GoalMode.LOSE.value) {
      binding?.topLayout?.progressView?.visibility = View.INVISIBLE
      binding?.topLayout?.textView?.visibility = View.INVISIBLE
      binding?.buttonNext?.text = getString(R.string.done)
    }
  }

  /**
   * The top-text listener passes true and the next button passes false; only false saves the
   * chosen level and logs it.
   */
  fun onLevelConfirmed(state: Boolean) {
    if (state) {
      AnalyticsApp.getInstance().firstPage = true
    }
    // needsTargetWeight is checked twice: first to record step 10, then to open the target-weight
    // screen with the default segment.
    if (Logger.needsTargetWeight(segmentState)) {
      AppSettings.Companion.get(this).markStep(10)
    }
    if (Logger.needsTargetWeight(segmentState)) {
      TargetWeightSetActivity.start(this, GoalMode.DEFAULT.value)
    } else {
      if (segmentState == GoalMode.LOSE.value) {
        finish()
      }
    }
    if (!state) {
      AppSettings.get(this).dailyActivityLevel = level
      logCommon("ActivityLevelSetActivity" + StringDecoder.decode("", "") + level.name)
    }
  }

  override fun onActivityResult(requestCodeInt: Int, resultCodeInt: Int, dataIntent: Intent?) {
    super.onActivityResult(requestCodeInt, resultCodeInt, dataIntent)
    // A result of 1 from the next screen is passed back to this screen's caller and this screen
    // closes, so the whole chain can close at once.
    if (resultCodeInt == 1) {
      setResult(1)
      finish()
    }
  }

  override fun onCreate(bundle: Bundle?) {
    val relicsSavedInstanceState = bundle
    // The saved level is restored before super.onCreate, so anything the base class does during
    // creation already sees it.
    if (relicsSavedInstanceState != null) {
      relicsSavedInstanceState.getString(KEY_SAVED_LEVEL)?.let {
        level = ActivityLevel.fromName(
          it
        )
      }
    }

    super.onCreate(relicsSavedInstanceState)
  }

  override fun onPause() {
    super.onPause()
    // Both branches give the same analytics instance, which is told the page is being left.
    var retBool =
      if (SettingsStore.getInstance(this).isFlagV0())
        AnalyticsApp.getInstance()
      else
        AnalyticsApp.getInstance()
    retBool.onPageLeave(StringDecoder.decode("", ""))
  }

  override fun onResume() {
    super.onResume()
    // Both branches give the same analytics instance, which is told the page has been entered.
    var retBool =
      if (SettingsStore.getInstance(this).isFlagV0())
        AnalyticsApp.getInstance()
      else
        AnalyticsApp.getInstance()
    retBool.onPageEnter(StringDecoder.decode("", ""))
  }

  override fun onSaveInstanceState(bundle: Bundle) {
    super.onSaveInstanceState(bundle)
    // Saved by enum name and read back in onCreate with ActivityLevel.fromName.
    bundle.putString(KEY_SAVED_LEVEL, level.name)
  }

  
  override fun getLayoutId(): Int {
    return R.layout.activity_activity_level_set
  }

  
  override fun getViewModelClass(): Class<BaseViewModel> {
    return BaseViewModel::class.java
  }
  /**
   * Index of the level currently on screen, used to pick the slide direction and the outgoing
   * icon.
   */
  private var itemState = 0
}
