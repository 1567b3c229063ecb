/*
 * One-shot global layout listener: on the first layout pass it runs the duration picker's onFinish
 * action, if one is set, and then unregisters itself from the ViewTreeObserver it was given.
 */
package app.sport.ui;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DurationPicker owner;
    public final ViewTreeObserver observer;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Function0<Unit> function0 = owner.getOnFinish();
        if (function0 != null) {
            function0.invoke();
        }
        // Removal follows the call, so later layouts never run onFinish again; if the action
        // throws, the listener stays registered.
        observer.removeOnGlobalLayoutListener(this);
    }

    public LayoutListener(DurationPicker durationPicker, ViewTreeObserver viewTreeObserverVar) {
        this.owner = durationPicker;
        this.observer = viewTreeObserverVar;
    }
}
