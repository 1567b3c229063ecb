package app.config;

/**
 * One row of a day's calorie detail list: a food (type 1), a sport (type 2) or a meal chip (101 to 105); its
 * record's key, the duration text, whether it is being edited or checked, and a message to toast when set.
 */
public class CalorieTitleData {
    public int type;
    public String message;
    public String itemKey = "";
    public boolean edit;
    public String valueText;
    public boolean checked;
}
