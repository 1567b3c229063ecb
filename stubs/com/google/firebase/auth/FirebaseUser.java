// Stand-in for firebase-auth (not served here): a signed-in user. The stand-in never signs anyone in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract Task<Void> delete();
}
