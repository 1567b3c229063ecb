package app.config;

/**
 * One row of a day's calorie detail list: a food (type 1), a sport (type 2) or a meal chip (101 to 105); its
 * record's key, the duration text, whether it is being edited or checked, and a message to toast when set.
 * The row bindings read the shown texts under their own names: a chip's unit (its title), value (its total),
 * scroll (selected), iconRes and roundedBottom (last group); a food or sport row's name, value (its calories),
 * tip (its detail), isLast (last group) and wideSpacing (last item). DiaryViewModel fills them through the setters.
 */
public class CalorieTitleData {
    public int type;
    public String message;
    public String itemKey = "";
    public boolean edit;
    public String valueText;
    public boolean checked;

    public String subtitle;
    public String name;
    public String detail;
    public String calories;
    public String total;
    public int iconRes;
    public boolean lastItem;
    public boolean lastGroup;

    public String unit;
    public String value;
    public boolean scroll;
    public boolean roundedBottom;
    public String tip;
    public boolean isLast;
    public boolean wideSpacing;
    public String iconText;
    public int iconType;
    public int status;
    public boolean hideTip;

    public String getTitle() { return unit; }
    public void setTitle(String v) { unit = v; }
    public int getGroupKey() { return iconRes; }
    public void setGroupKey(int v) { iconRes = v; }
    public boolean isSelected() { return checked; }
    public void setSelected(boolean v) { checked = v; scroll = v; }
    public void setType(int v) { type = v; }
    public void setBadge(String v) { message = v; }
    public void setAmount(String v) { itemKey = v; }
    public void setQuantity(String v) { valueText = v; }
    public String getKey() { return valueText; }
    public void setFlagged(boolean v) { edit = v; }
    public void setSubtitle(String v) { subtitle = v; }
    public void setName(String v) { name = v; }
    public void setDetail(String v) { detail = v; tip = v; }
    public void setCalories(String v) { calories = v; value = v; }
    public void setTotal(String v) { total = v; value = v; }
    public void setIconRes(int v) { iconRes = v; }
    public void setLastItem(boolean v) { lastItem = v; wideSpacing = v; }
    public void setLastGroup(boolean v) { lastGroup = v; isLast = v; roundedBottom = v; }
}
