/*
 * Receives progress text through report, and a finish or cancel signal for a merge.
 */
package app.backup;

public interface MergeCallback {
    void cancel();

    void finish();

    void report(String str);
}
