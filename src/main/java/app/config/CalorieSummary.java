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

    /** The all page's (type 0) groups: logged sports (LogEntriesCallback), own sports (RecipeListCallback), recent ones (RecentMealsCallback). */
    public ArrayList<FoodEntry> logEntries;
    public ArrayList<FoodEntry> recipes;
    public ArrayList<FoodEntry> recentMeals;

    /** The rows the page lists: the all page's groups one after another, another page's items. */
    public ArrayList<FoodEntry> getDisplayEntries() {
        if (type != 0) {
            return items;
        }
        ArrayList<FoodEntry> rows = new ArrayList<>();
        if (logEntries != null) rows.addAll(logEntries);
        if (recipes != null) rows.addAll(recipes);
        if (recentMeals != null) rows.addAll(recentMeals);
        return rows;
    }
}
