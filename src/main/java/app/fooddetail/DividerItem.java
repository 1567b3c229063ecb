package app.fooddetail;

/** The row bound as variable 14 of DividerTextBinding (a title over a divider line): the binding shows its title. */
public class DividerItem {
    public String title;
}
