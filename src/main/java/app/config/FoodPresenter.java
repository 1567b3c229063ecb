package app.config;

/**
 * One row of a food-search page: a food (rowType 0: title, id, checked when it is in the meal), the footer
 * (rowType 1; expanded when more results follow) or the empty state (rowType 2: dialog). Its texts are those of
 * a {@link FoodEntry}, as the food row's binding reads them.
 */
public class FoodPresenter extends FoodEntry {
    public int rowType;
    public String id;
    public boolean checked;
    public boolean expanded;
    public DialogState dialog;
    public boolean swipeEnabled;
}
