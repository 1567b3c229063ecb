package app.config;

/**
 * One row of a food-search page: a food (rowType 0: title, id, checked when it is in the meal), the footer
 * (rowType 1; expanded when more results follow) or the empty state (rowType 2: dialog).
 */
public class FoodPresenter {
    public int rowType;
    public String title;
    public String id;
    public boolean checked;
    public boolean expanded;
    public DialogState dialog;
    public int count;
    public boolean swipeEnabled;
}
