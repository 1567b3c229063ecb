/*
 * Declares reading, inserting and clearing of drink records, with lookup by a long time value and
 * separate completed and pending lists.
 */
package app.drink;

import java.util.ArrayList;

public interface DrinkDao {

    java.util.ArrayList<DrinkRecord> getAll();

    java.util.ArrayList getCompleted();

    java.util.ArrayList getPending();

    DrinkRecord findById(long time);

    void insert(DrinkRecord record);

    void insertAll(ArrayList<DrinkRecord> records);

    void clearAll();
}
