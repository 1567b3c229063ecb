package app.config;

import android.text.SpannableString;

/**
 * One row of the sports search list (CalorieSearchActivity.createRow): a sport with its note, serving and
 * calories, a footer (type 1) or the empty state (type 2). A row opens the sport's detail by its title, with
 * its servings when the row overrides them, or the custom-sport editor when the row carries the custom header.
 */
public class FoodEntry {
    public String title = "";
    public String header;
    public boolean isTypeZero;
    public int viewType;
    public boolean isOverride;
    public int sampleCount;
    public boolean highlight;
    public boolean isFirst;
    public boolean isLast;
    public String sectionLabel = "";
    public int type;
    public int iconRes;
    public boolean clickable = true;
    public String message;
    public int count;
    public boolean hideSubtitle;
    public String iconText;
    public String subtitle;
    public SpannableString timeText;

    public String getName() {
        return title;
    }

    public boolean getHasId() {
        return isOverride;
    }

    public int getSportId() {
        return sampleCount;
    }

    public int getItemType() {
        return viewType;
    }

    public boolean isCustom() {
        return header != null;
    }
}
