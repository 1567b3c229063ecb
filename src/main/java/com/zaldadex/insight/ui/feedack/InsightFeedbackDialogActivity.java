/*
 * Shows a dialog with one text field and, on OK, posts the typed text, the article id and the
 * "from" extra to the feedback URL from InsightPrefs, then closes. The activity lives only as long
 * as its dialog, because any dismissal finishes it. send builds the form body through
 * FeedbackUtils and posts it with HttpURLConnection on a background thread.
 */
package com.zaldadex.insight.ui.feedack;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util.FeedbackUtils;
import app.util.InsightPrefs;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/**
 * Feedback on an article: asks for a text and posts it, with the article and where the reader
 * came from ("article" and "from" extras), to the insight feedback address.
 */
public final class InsightFeedbackDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The reader names an article by its id, which is 0 for each (FeedbackSender, the debug label "0_null").
        final String article = String.valueOf(0);
        // With no extras at all this is "", but when extras exist without "from",
        // String.valueOf(null) gives the text "null".
        final String from = extras == null ? "" : String.valueOf(extras.get("from"));
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.insight_lwf_prefs_feedback_title_1)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For input "Great" and from "list", the text sent is "Great\n0\nfrom:
                        // list".
                        String text = input.getText().toString() + "\n" + article + "\nfrom: " + from;
                        send(InsightFeedbackDialogActivity.this, getString(R.string.insight_lwf_prefs_feedback_title_1), text);
                        // The toast appears as soon as the send thread starts, without waiting for
                        // the server's answer.
                        Toast.makeText(getApplicationContext(), getString(R.string.insight_lwf_sendmail_success), Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // OK, Cancel and back all dismiss the dialog, so every way out ends here
                        // and closes the activity.
                        finish();
                    }
                })
                .show();
    }

    /**
     * Network calls may not run on Android's main thread, so the work goes to a new thread and
     * this method returns at once. The string passed as email reaches buildFeedbackPayload
     * unchanged.
     */
    static void send(final Context context, final String email, final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String payload = FeedbackUtils.buildFeedbackPayload(context, email, text);
                    // A null payload means there is nothing to send, so no connection is opened.
                    if (payload == null) {
                        return;
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(InsightPrefs.getInstance().getFeedbackUrl(context)).openConnection();
                    try {
                        connection.setDoOutput(true);
                        // Each timeout is 10000 ms, or 10 s.
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(payload.getBytes());
                        } finally {
                            out.close();
                        }
                        // Reading the response code makes the request complete, but the code and
                        // the body are not used.
                        connection.getResponseCode();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Any failure, from building the URL to writing the body, is only logged, with
                    // no retry and no message to the user.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
