/*
 * Maps a fasting stage index to a goal type and a signed activity level in AppSettings. It reads
 * the current level, flips its sign or resets it according to the stage, stores the goal from
 * ScheduleHelper.fromIndex, then turns the number back into an ActivityLevel constant and applies
 * it.
 */
package fasting;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp;

import app.model.ui.ActivityLevel;
import app.model.ui.ScheduleHelper;
import app.prefs.AppSettings;

public final class FastingStateHelper {

    public static void applyStage(int stage) {
        AppSettings.Companion companion = AppSettings.companion;
        // Settings come from the application-wide FastingApp instance, so the method needs no
        // context argument.
        AppSettings settings = companion.get(FastingApp.InstanceAccessor.getInstance());
        ActivityLevel state = settings.getState();
        int level = state.value;
        ActivityLevel modified = null;

        // Stage 0 needs a negative level, stages 1 and 4 a positive one; other stages use the default
        switch (stage) {
            case 0:
                if (level != 0) {
                    if (level > 0) {
                        // Example: a stored value of 3 with stage 0 becomes -3, and a value that
                        // is already negative is kept.
                        level = level * (-1);
                    }
                } else {
                    // A zero level has no sign to flip, so stage 0 starts from NEGATIVE_1's value
                    // instead.
                    modified = ActivityLevel.NEGATIVE_1;
                    level = modified.value;
                }
                break;
            case 1:
            case 4:
                if (level != 0) {
                    if (level < 0) {
                        // Mirror of stage 0: a value of -2 with stage 4 becomes 2, and positive
                        // values stay as they are.
                        level = level * (-1);
                    }
                } else {
                    modified = ActivityLevel.POSITIVE_1;
                    level = modified.value;
                }
                break;
            default:
                modified = ActivityLevel.DEFAULT;
                level = modified.value;
                break;
        }

        // The goal type is set before the level is applied, and the stage index is passed to
        // ScheduleHelper.fromIndex unchanged.
        settings.setGoalType(ScheduleHelper.fromIndex(stage));

        ActivityLevel newLevel;
        // The value is matched against the eight signed constants, and any number that none of
        // them holds falls back to DEFAULT.
        if (level == ActivityLevel.NEGATIVE_1.value) {
            newLevel = ActivityLevel.NEGATIVE_1;
        } else if (level == ActivityLevel.POSITIVE_1.value) {
            newLevel = ActivityLevel.POSITIVE_1;
        } else if (level == ActivityLevel.NEGATIVE_2.value) {
            newLevel = ActivityLevel.NEGATIVE_2;
        } else if (level == ActivityLevel.POSITIVE_2.value) {
            newLevel = ActivityLevel.POSITIVE_2;
        } else if (level == ActivityLevel.NEGATIVE_3.value) {
            newLevel = ActivityLevel.NEGATIVE_3;
        } else if (level == ActivityLevel.POSITIVE_3.value) {
            newLevel = ActivityLevel.POSITIVE_3;
        } else if (level == ActivityLevel.NEGATIVE_4.value) {
            newLevel = ActivityLevel.NEGATIVE_4;
        } else if (level == ActivityLevel.POSITIVE_4.value) {
            newLevel = ActivityLevel.POSITIVE_4;
        } else {
            newLevel = ActivityLevel.DEFAULT;
        }

        settings.applyLevel(newLevel, true);
    }
}
