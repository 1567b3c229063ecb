package app.permission;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A task's completion source whose task can be cancelled (play-services keeps that cancel internal). */
public class ResultSource<T> extends TaskCompletionSource<T> {
    public final CancellationTokenSource task;

    public ResultSource(CancellationTokenSource task) {
        super(task.getToken());
        this.task = task;
    }
}
