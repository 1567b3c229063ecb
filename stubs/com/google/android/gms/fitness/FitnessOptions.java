// Stand-in for play-services-fitness (not served here): the Google Fit data types, with read or write access, that a
// signed-in account is asked to grant.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_WRITE = 1;

    private final List<Integer> accesses;

    private FitnessOptions(Builder builder) {
        accesses = builder.accesses;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    /** One scope a requested access: the data types here are all activity data. */
    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (int access : accesses) {
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity."
                    + (access == ACCESS_WRITE ? "write" : "read")));
        }
        return scopes;
    }

    public static final class Builder {
        private final List<Integer> accesses = new ArrayList<>();

        public Builder addDataType(DataType dataType, int access) {
            accesses.add(access);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(this);
        }
    }
}
