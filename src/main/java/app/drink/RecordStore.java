/*
 * Declares storage operations for Record: clearing, single and bulk insert, update, two
 * start-to-end lookups, counting and listing.
 */
package app.drink;

import java.util.ArrayList;

public interface RecordStore {
    void clear();
    void insertAll(ArrayList<Record> records);
    int insert(Record record);
    void update(Record record);
    ArrayList<Record> findBetween(long start, long end);
    ArrayList<Record> findWithin(long start, long end);
    int count();
    ArrayList<Record> getAll();
    ArrayList<Record> getLatest();
}
