package app.topics

import androidx.fragment.app.y
import hk.b0_2
import mk.n

/**
 * Exposes the topics manager's suspending call as a future.
 */
abstract class TopicsManagerFutures internal constructor() {

    class Api33Ext4JavaImpl(
        manager: y1.f_2
    ) : TopicsManagerFutures() {
        val manager: y = manager

        fun getTopicsAsync(request: y1.a_2): xa.a_2<y1.b> {
            return ya.a_2.a(s8.a_2.m(b0_2.a(n.a)) { manager.b(request) })
        }
    }
}
