// Stand-in for play-services-fitness (not served here): which data types' goals to read.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public class GoalsReadRequest {
    private final List<DataType> dataTypes;

    GoalsReadRequest(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public GoalsReadRequest build() {
            return new GoalsReadRequest(dataTypes);
        }
    }
}
