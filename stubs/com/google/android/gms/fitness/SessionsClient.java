// Stand-in for play-services-fitness (not served here): writes workout sessions to Google Fit. The Google Fit service
// can't be reached from here, so every insert fails.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SessionsClient {
    public Task<Void> insertSession(SessionInsertRequest request) {
        return Tasks.forException(new IllegalStateException("Google Fit is not available"));
    }
}
