// Stand-in for play-services-fitness (not served here): which data types' goals to read. Every read fails
// (GoalsClient), so nothing reads the types back.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

public class GoalsReadRequest {
    GoalsReadRequest() {
    }

    public static class Builder {
        public Builder addDataType(DataType dataType) {
            return this;
        }

        public GoalsReadRequest build() {
            return new GoalsReadRequest();
        }
    }
}
