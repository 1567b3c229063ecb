package app.weightchart

import kotlin.jvm.functions.Function0

object NoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
