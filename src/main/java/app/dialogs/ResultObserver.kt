/*
 * Callback that stores a successful Record in the caller's ObjectRef; errors and the start signal
 * are ignored.
 */
package app.dialogs

import app.model.Record
import app.observer.Callback
import kotlin.jvm.internal.Ref

internal class ResultObserver(private val data: Ref.ObjectRef<Record>) : Callback<Record> {
    override fun onSuccess(t: Record) {
        data.element = t
    }

    override fun onError(e: Throwable) {
    }

    override fun onStart() {
    }
}
