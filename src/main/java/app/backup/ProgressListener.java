/*
 * Receives progress text through report and a finish signal when the work ends.
 */
package app.backup;

public interface ProgressListener {
    void finish();

    void report(String str);
}
