/*
 * Lets a thread block until an insert task finishes and then read whether it succeeded.
 */
package googlefit

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class InsertCompleteListener(private val insertSuccess: Ref.BooleanRef,
                             private val countDownLatch: CountDownLatch) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // The flag is written before the latch is released, so a thread waiting on the latch sees
        // the final result.
        insertSuccess.element = task.isSuccessful
        if (!insertSuccess.element) {
            task.exception
        }
        countDownLatch.countDown()
    }

}
