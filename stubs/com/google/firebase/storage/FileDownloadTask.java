// Stand-in for firebase-storage (not served here): the download of a stored file to a local file, as
// StorageReference.getFile hands it out (a Task of the snapshot; the real class is a controllable task).
package com.google.firebase.storage;

public class FileDownloadTask {
    private FileDownloadTask() {
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
