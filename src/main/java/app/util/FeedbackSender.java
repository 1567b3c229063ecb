/*
 * Sends user feedback as a form-encoded HTTP POST on whatever thread runs it: the target URL comes
 * from InsightPrefs and the encrypted body from FeedbackUtils.buildFeedbackPayload. run() calls
 * FeedbackUtils.flush() before connecting and again before every return, whether the send
 * succeeded, produced no payload, or hit a URL or I/O error.
 */
package app.util;

import android.content.Context;
import android.os.Message;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class FeedbackSender implements Runnable {
    public final Context context;
    /**
     * Sent as the form's subject and also the input from which the payload's encryption key is
     * derived.
     */
    public final String email;
    public final String message;

    public FeedbackSender(ArticleDetailActivity articleDetailActivity, String text, String email) {
        this.context = articleDetailActivity;
        this.email = email;
        this.message = "0 parameter error";
    }

    @Override
    public final void run() {
        Exception e;
        Message.obtain();
        Context context = this.context;
        HttpURLConnection httpURLConnection = null;
        try {
            FeedbackUtils.flush();
            // An empty or malformed stored URL makes the URL constructor throw
            // MalformedURLException, which goes to the shared handler below.
            httpURLConnection = (HttpURLConnection) new URL(InsightPrefs.getInstance().getFeedbackUrl(context)).openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            // Either limit expiring raises a SocketTimeoutException, which is an IOException, so a
            // silent server ends the attempt after about 10 seconds per phase.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setRequestProperty("Charset", "utf-8");
            OutputStream outputStream = httpURLConnection.getOutputStream();
            String buildFeedbackPayload = FeedbackUtils.buildFeedbackPayload(context, this.email, this.message);
            // Null means hashing or encryption failed, so nothing is written.
            if (buildFeedbackPayload == null) {
                FeedbackUtils.flush();
                return;
            }
            outputStream.write(buildFeedbackPayload.getBytes());
            outputStream.flush();
            outputStream.close();
            // Only a 200 response has its body read, in 1024-char chunks until read returns -1;
            // other codes go straight to cleanup.
            if (200 == httpURLConnection.getResponseCode()) {
                InputStreamReader inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream());
                char[] chars = new char[1024];
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    int read = inputStreamReader.read(chars);
                    if (read == -1) {
                        break;
                    }
                    stringBuffer.append(chars, 0, read);
                }
                inputStreamReader.close();
                stringBuffer.toString().trim().equalsIgnoreCase("success");
            }
            FeedbackUtils.flush();
            httpURLConnection.disconnect();
            return;
        } catch (MalformedURLException ex) {
            e = ex;
        } catch (IOException ex) {
            e = ex;
        }
        e.printStackTrace();
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        FeedbackUtils.flush();
    }
}
