// Stand-in for play-services-fitness (not served here): where Google Fit data comes from: a data type written by an
// app's stream. Every insert fails (SessionsClient), so nothing reads it back.
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;

    private DataSource() {
    }

    public static final class Builder {
        public Builder setDataType(DataType dataType) {
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public Builder setAppPackageName(String packageName) {
            return this;
        }

        public Builder setStreamName(String streamName) {
            return this;
        }

        public DataSource build() {
            return new DataSource();
        }
    }
}
