/*
 * List item of view type 3 for the daily card adapter. It holds a title and an editable unit,
 * label, step and scale, each starting out empty or at 1.
 */
package app.calorie.summary;

import app.dailysummary.DailyCardAdapter;
import strings.StringDecoder;

public final class BudgetEditState extends DailyCardAdapter.ItemHolder {
    public int position;
    public final String title;

    public BudgetEditState() {
        this.viewType = 3;
        this.title = StringDecoder.decode("", "");
        this.unit = "";
        this.label = "";
        this.step = 1;
        this.scale = 1;
    }

    public String unit;

    public String label;

    public int step;

    public int scale;
}
