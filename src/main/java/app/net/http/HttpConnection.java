/*
 * Wraps an HttpURLConnection so callers can build a failure message and disconnect it through
 * try-with-resources. readErrorBody returns null for 2xx responses. For any other code it returns
 * the URL and code followed by the error stream's lines.
 */
package app.net.http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import androidx.annotation.Nullable;

import app.log.LogWriter;

public final class HttpConnection implements Closeable {

    public final HttpURLConnection connection;

    /**
     * Wraps the given connection.
     */
    public HttpConnection( HttpURLConnection connection) {
        this.connection = connection;
    }

    @Nullable public final String readErrorBody() {
        String ret = null;
        boolean ok = false;
        try {
            // Integer division groups codes by hundreds, so 204 gives 2 and counts as success
            // while 404 gives 4; an IOException also counts as failure.
            ok = (connection.getResponseCode() / 100) == 2;
        } catch (IOException e) {
            ok = false;
        }
        if (!ok) {
            try {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder
                        .append("Unable to fetch ").append(connection.getURL())
                        .append(". Failed with ")
                        .append(connection.getResponseCode()).append("\n");
                InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    // Without an error stream, only the URL and code line is returned.
                    return messageBuilder.toString();
                }
                BufferedReader fe = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder sb = new StringBuilder();
                try {
                    String str;

                    while ((str = fe.readLine()) != null) {
                        sb.append(str)
                                .append('\n');
                    }
                } finally {
                    // The reader is closed even if a read throws, and close failures are swallowed
                    // so the built message is still returned.
                    try {
                        fe.close();
                    } catch (Exception e) {
                    }
                }
                messageBuilder.append(sb.toString());

                ret = messageBuilder.toString();
            } catch (IOException e) {
                LogWriter.error("get error failed ", e);
                // If reading the code or the stream fails, the result is the exception message,
                // which may itself be null.
                ret = e.getMessage();
            }
        }
        return ret;
    }



    @Override
    public final void close() {
        connection.disconnect();
    }

}
