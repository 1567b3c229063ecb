// Stand-in for play-services-fitness (not served here): the data points of one data source. Every insert fails
// (SessionsClient), so nothing reads them back.
package com.google.android.gms.fitness.data;

public final class DataSet {
    private DataSet() {
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder add(DataPoint dataPoint) {
            return this;
        }

        public DataSet build() {
            return new DataSet();
        }
    }
}
