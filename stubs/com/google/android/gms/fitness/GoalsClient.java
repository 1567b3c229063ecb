// Stand-in for play-services-fitness (not served here): reads the current Google Fit goals of an account. The Google
// Fit service can't be reached from here, so every read fails.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class GoalsClient {
    public Task<List<Goal>> readCurrentGoals(GoalsReadRequest request) {
        return Tasks.forException(new IllegalStateException("Google Fit is not available"));
    }
}
