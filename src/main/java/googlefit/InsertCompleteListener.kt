package googlefit

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import n9.e_2
import n9.k_2

class InsertCompleteListener(private val insertSuccess: Ref.BooleanRef,
                             private val countDownLatch: CountDownLatch) : e_2 {
    override fun onComplete(task: k_2<*>) {
        insertSuccess.element = task.q()
        if (!insertSuccess.element) {
            task.m()
        }
        countDownLatch.countDown()
    }

}
