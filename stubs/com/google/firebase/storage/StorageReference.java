// Stand-in for firebase-storage (not served here): a path in the local store that FirebaseStorage keeps: list,
// upload into, delete.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    private File file() {
        return new File(root, path);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return file().getName();
    }

    public StorageReference child(String childPath) {
        String joined = (path + "/" + childPath).replaceAll("/+", "/");
        while (joined.startsWith("/")) joined = joined.substring(1);
        while (joined.endsWith("/")) joined = joined.substring(0, joined.length() - 1);
        return new StorageReference(root, joined);
    }

    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        File[] files = file().listFiles();
        if (files != null) {
            for (File f : files) {
                // Folders are skipped and no prefixes are returned, whereas Firebase's listAll
                // also reports subfolders as prefixes.
                if (f.isFile()) items.add(child(f.getName()));
            }
        }
        // As with every Task this stub returns, the result is ready at once, while Firebase's
        // storage operations complete later in the background.
        return Tasks.forResult(new ListResult(items));
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(new File(uri.getPath()), file());
    }

    public Task<Void> delete() {
        File f = file();
        if (!f.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location."));
        }
        if (!f.delete()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "Could not delete " + getPath()));
        }
        return Tasks.forResult(null);
    }

    // Copies the stored file to the local file that the Uri names.
    public Task<FileDownloadTask.TaskSnapshot> getFile(Uri destination) {
        File f = file();
        if (!f.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location."));
        }
        try {
            Files.copy(f.toPath(), new File(destination.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage()));
        }
        return Tasks.forResult(new FileDownloadTask.TaskSnapshot());
    }

    // The stored file's bytes; fails where it is missing or longer than maxDownloadSizeBytes.
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = file();
        if (!f.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location."));
        }
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "The file is larger than " + maxDownloadSizeBytes + " bytes."));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage()));
        }
    }
}
