// Stand-in for play-services-fitness (not served here): a session to write to Google Fit with its data sets. Every
// insert fails (SessionsClient), so nothing reads it back.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

public class SessionInsertRequest {
    SessionInsertRequest() {
    }

    public static class Builder {
        public Builder setSession(Session session) {
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            return this;
        }

        public SessionInsertRequest build() {
            return new SessionInsertRequest();
        }
    }
}
