/*
 * Declares the preset-food reads. Counts and finds take a query built at run time, and loadRange
 * reads a stretch of rows by offset and count.
 */
package app.codec;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

/** The Room DAO that EntryDao implements (FoodPresetDatabase.foodPresetDao()). */
public interface FoodPresetDao {
    int countByQuery(SupportSQLiteQuery query);

    void insertAll(List<Product> foods);

    ArrayList<Product> loadRange(int offset, int count);

    ArrayList<Product> findByQuery(SupportSQLiteQuery query);

    int countAll();

    int countByKeyword(String query);
}
