/*
 * Receives progress and warning text, plus pause, finish and cancel signals, for a sync.
 */
package app.backup;

public interface SyncListener {
    void cancel();

    void finish();

    void pause();

    void report(String str);

    void warn(String str);
}
