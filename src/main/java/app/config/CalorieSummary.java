package app.config;

import java.util.ArrayList;

/**
 * A section of the sports search list: its rows, its type (the tab it stands for), title and action label,
 * the offset of its next page, and the empty state's image and text.
 */
public class CalorieSummary {
    public ArrayList<FoodEntry> items;
    public int type;
    public String title;
    public String actionLabel;
    public int offset;
    public int imageResId;
    public String imagePath;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }
}
