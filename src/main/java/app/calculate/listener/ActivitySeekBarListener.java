/*
 * Drives the activity-level slider. While the thumb moves, it recolours three point markers to
 * show which band the progress is in. When the drag ends, it snaps the thumb to one of four stops
 * (0, 33, 66 or 100), stores the matching ActivityLevel on the activity and asks it to refresh its
 * level views. The binding and each marker are reread from the activity before every use, and a
 * null binding or marker skips that step without error.
 */
package app.calculate.listener;

import android.view.View;
import android.widget.SeekBar;

import app.binding.CalorieCalculateBaseBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.ActivityLevelSetActivity;
import nutrition.ActivityLevel;

public final class ActivitySeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  public final ActivityLevelSetActivity activity;
  
  public ActivitySeekBarListener(ActivityLevelSetActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    View firstPoint;
    // Below 33 the second and third markers both get the plain background, so a drop from 50 to 20
    // clears the earlier highlight.
    if (progress < 33)
    {
      CalorieCalculateBaseBinding binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding != null)
      {
        View secondPoint = binding.barPointTwo;
        if (secondPoint != null) {
          secondPoint.setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
        }
      }
      binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding != null)
      {
        View thirdPoint = binding.barPointThree;
        if (thirdPoint != null) {
          thirdPoint.setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
        }
      }
      binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding == null) {
        return;
      }
      firstPoint = binding.barPointOne;
      if (firstPoint == null) {
        return;
      }
    }
    else if (progress < 66)
    {
      // From 33 to 65 only the second marker is highlighted, and the third is reset to plain.
      CalorieCalculateBaseBinding binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding != null)
      {
        View secondPoint = binding.barPointTwo;
        if (secondPoint != null) {
          secondPoint.setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select_calorie);
        }
      }
      binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding != null)
      {
        View thirdPoint = binding.barPointThree;
        if (thirdPoint != null) {
          thirdPoint.setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
        }
      }
      binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding == null) {
        return;
      }
      firstPoint = binding.barPointOne;
      if (firstPoint == null) {
        return;
      }
    }
    else
    {
      // Progress above 100 leaves all markers untouched. From 66 to 100 both the second and third
      // markers are highlighted.
      if (progress > 100) {
        return;
      }
      CalorieCalculateBaseBinding binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding != null)
      {
        View secondPoint = binding.barPointTwo;
        if (secondPoint != null) {
          secondPoint.setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select_calorie);
        }
      }
      binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding != null)
      {
        View thirdPoint = binding.barPointThree;
        if (thirdPoint != null) {
          thirdPoint.setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select_calorie);
        }
      }
      binding = (CalorieCalculateBaseBinding)activity.binding;
      if (binding == null) {
        return;
      }
      firstPoint = binding.barPointOne;
      if (firstPoint == null) {
        return;
      }
    }
    // Each branch that gets here gives the first marker the plain background, so this listener
    // never shows it as selected.
    firstPoint.setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
  }
  
  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public final void onStopTrackingTouch(SeekBar seekBar)
  {
    // A null seek bar leaves the level unchanged.
    if (seekBar != null)
    {
      // Snap the thumb to the nearest of the four levels.
      ActivityLevel level;
      // Worked cut-offs: a release at 14 snaps to 0, at 15 to 33, at 49 to 33, at 50 to 66, at 81
      // to 66 and at 82 to 100. SeekBar.setProgress normally calls onProgressChanged again, so the
      // markers follow the snapped value.
      if (seekBar.getProgress() < 15)
      {
        seekBar.setProgress(0);
        level = ActivityLevel.SEDENTARY;
      }
      else if (seekBar.getProgress() < 50)
      {
        seekBar.setProgress(33);
        level = ActivityLevel.LIGHTLY_ACTIVE;
      }
      else if (seekBar.getProgress() < 82)
      {
        seekBar.setProgress(66);
        level = ActivityLevel.MODERATELY_ACTIVE;
      }
      else
      {
        seekBar.setProgress(100);
        level = ActivityLevel.VERY_ACTIVE;
      }
      // The level is stored before updateLevelViews runs, so the refresh sees the new level.
      activity.setLevel(level);
      activity.updateLevelViews();
    }
  }
}
