package app.model3;

import app.model.Product;

public final class RecordData {
    public String title;
    public String summary = "";
    public final int position;
    public final float weight;

    public Product style;

    public RecordData() {
        this.position = -1;
        this.weight = -1.0f;

    }

    /** The row's time and calories, as its item binding (FoodItemBinding) reads them. */
    public String time;
    public String calorie;
}
