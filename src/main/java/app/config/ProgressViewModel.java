package app.config;

/**
 * One row of the food-search pop-up list of picked foods: the texts it shows, and the tab, name
 * and code that identify the picked food.
 */
public class ProgressViewModel {
    public String title = "";
    public String subtitle = "";
    public String subtext = "";
    public int tab;
    public String name = "";
    public String code = "";
}
