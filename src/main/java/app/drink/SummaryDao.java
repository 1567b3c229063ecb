/*
 * A data-access contract with a single operation, clear, that returns nothing.
 */
package app.drink;

public interface SummaryDao {
    void clear();
}
