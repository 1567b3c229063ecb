// Stand-in for firebase-storage (not served here): an upload into the local store; the file is copied when the
// upload is made, and listeners hear how that went.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadTask {
    private final Task<Void> result;

    UploadTask(File source, File target) {
        Task<Void> outcome;
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            outcome = Tasks.forResult(null);
        } catch (IOException e) {
            outcome = Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString()));
        }
        result = outcome;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public UploadTask addOnCompleteListener(OnCompleteListener listener) {
        result.addOnCompleteListener(listener);
        return this;
    }

    /** The copy is done when the task is made, so there is nothing left to cancel. */
    public boolean cancel() {
        return false;
    }
}
