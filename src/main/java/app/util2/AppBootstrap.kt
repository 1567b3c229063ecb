/*
 * Process-wide object whose initialisation runs once, on first access, in declaration order. The
 * fields are set first. Then the first init block assigns a decoded label and registers a
 * MidnightResetObserver for Boolean events on a decoded channel. Last, the second init block
 * touches the application instance.
 */
package app.util2

import app.model2.StepCountModel
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import strings.StringDecoder

object AppBootstrap {
    val label: String

    var enabled = false

    val lazyValue: Lazy<StepCountModel<Any?>> = lazy(LazyFactory())

    val lock = Lock()

    init {

        label = StringDecoder.decode("", "")

        LiveEventBus.get<Boolean>(StringDecoder.decode("", ""))
            .observeForever(MidnightResetObserver())

    }

    private class LazyFactory : Function0<StepCountModel<Any?>> {

        override fun invoke(): StepCountModel<Any?> = StepCountModel(null)
    }

    class Lock

    init {
        // Touches the application instance so it is available from here on.
        FastingApp.instance
    }

}
