package app.config;

import java.util.ArrayList;

/**
 * One page of the food-search pager: its tab title and the rows its list shows.
 */
public class RecyclerViewModel {
    public String title = "";
    public ArrayList<FoodPresenter> recyclerViewData;

    public void setHeader(String header) {
        this.title = header;
    }

    public ArrayList<FoodPresenter> getItems() {
        return recyclerViewData;
    }

    public void setItems(ArrayList<FoodPresenter> items) {
        this.recyclerViewData = items;
    }
}
