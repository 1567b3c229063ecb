/*
 * Holds two counters and a busy flag as LiveData, restores the counters from a saved Bundle at
 * construction, and registers a CounterStateProvider so they are written back later. updateCount
 * keeps the counters within 0 to 10, and isFull checks for the final value.
 */
package app.diary

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import app.callback.DispatchObserver
import strings.StringDecoder
import app.util2.AppBootstrap

class CounterViewModel(handle: SavedStateHandle) : BaseViewModel() {
    val busy = MutableLiveData<Boolean>(false)
    var lastUpdated = -1L
    @JvmField
    val primaryCount = MutableLiveData<Int>(0)
    val count = MutableLiveData<Int>(0)

    /** The page's UI effects, as a state flow (MineProfileHolder.refreshProfile reads it). */
    val uiEffect = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    fun uiEffectStateFlow(): kotlinx.coroutines.flow.StateFlow<Any?> = uiEffect

    init {
        val tag = StringDecoder.decode("", "")
        // The restore and the provider registration below use the same tag, so the Bundle the
        // provider saves is the one read here. A missing Bundle or key leaves that counter at 0.
        val initCount = handle.get<Bundle>(tag)
        val first = StringDecoder.decode("", "")
        val last = StringDecoder.decode("", "")

        if (initCount != null) {
            if (initCount.containsKey(first)) {
                primaryCount.value = initCount.getInt(first)
            }
            if (initCount.containsKey(last)) {
                count.value = initCount.getInt(last)
            }
        }

        handle.setSavedStateProvider(tag, CounterStateProvider(this, first, last))
        val eventName = StringDecoder.decode("", "")
        observeEvent(eventName, DispatchObserver(this, 9))
        // references the companion object, which loads the class
        AppBootstrap
    }

    fun isFull(): Boolean {
        // True when count is 10 and busy is false, as after updateCount(10). A count of 10
        // restored at start also gives true, because busy starts false.
        return count.value?.equals(10) == true && busy.value == false
    }

    fun updateCount(count: Int) {
        // Values outside 0..10 are ignored. For 10, busy becomes false and primaryCount keeps its
        // previous value; for 0..9, busy is true and primaryCount follows count.
        if (count in 0 until 11) {
            this.count.value = count
            busy.value = count != 10
            if (count < 10) {
                primaryCount.value = count
            }
        }
    }

}
