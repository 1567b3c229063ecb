// Stand-in for play-services-fitness (not served here): a Google Fit goal, a target value for one data type. No
// Google account is here, so none is ever read.
package com.google.android.gms.fitness.data;

public class Goal {
    private final MetricObjective metricObjective;

    public Goal(MetricObjective metricObjective) {
        this.metricObjective = metricObjective;
    }

    public MetricObjective getMetricObjective() {
        return metricObjective;
    }

    public static class MetricObjective {
        private final String dataTypeName;
        private final double value;

        public MetricObjective(String dataTypeName, double value) {
            this.dataTypeName = dataTypeName;
            this.value = value;
        }

        public String getDataTypeName() {
            return dataTypeName;
        }

        public double getValue() {
            return value;
        }
    }
}
