// Stand-in for play-services-fitness (not served here): one reading of a data source: field values over a time
// interval. Every insert fails (SessionsClient), so nothing reads it back.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private DataPoint() {
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setField(Field field, float value) {
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            return this;
        }

        public DataPoint build() {
            return new DataPoint();
        }
    }
}
