/*
 * Lists export file formats, each holding its file-name suffix, which toString returns, for
 * example ".zip".
 */
package app.net.http;

import androidx.annotation.NonNull;

public enum ExportFormat {

    JSON(".json"), ZIP(".zip");

    public final String suffix;

    @NonNull
    @Override public final String toString() {
        return suffix;
    }

    ExportFormat(String suffix) {
        this.suffix = suffix;
    }
}
