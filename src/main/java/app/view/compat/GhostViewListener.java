/*
 * Keeps a ghost copy of a view in the scene root's overlay for the length of a visibility
 * transition. Start re-adds a detached ghost, and cancel takes it out. End also clears the
 * original view's save_overlay_view tag and unregisters this listener from the object passed to
 * it.
 */
package app.view.compat;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import java.util.ArrayList;

public final class GhostViewListener extends TransitionListener {
    public final View ghostView;
    public final View originalView;
    public final ViewGroup sceneRoot;
    public final VisibilityTransition transition;

    public GhostViewListener(VisibilityTransition transitionBase, ViewGroup sceneRoot, View ghostView, View originalView) {
        this.transition = transitionBase;
        this.sceneRoot = sceneRoot;
        this.ghostView = ghostView;
        this.originalView = originalView;
    }

    /**
     * Cancel removes the ghost but, unlike onTransitionEnd, leaves the original view's tag in
     * place.
     */
    @Override
    public final void onTransitionCancel() {
        this.sceneRoot.getOverlay().remove(this.ghostView);
    }

    /**
     * Puts the ghost view back into the overlay, or cancels the running
     * animators and notifies the listeners when it is already attached.
     */
    @Override
    public final void onTransitionStart() {
        if (this.ghostView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.ghostView);
            return;
        }
        VisibilityTransition transitionBase = this.transition;
        ArrayList<Animator> animators = transitionBase.animators;
        // Cancelling from the last index down keeps lower indices valid if a cancel removes its
        // animator from the list.
        for (int size = animators.size() - 1; size >= 0; size--) {
            animators.get(size).cancel();
        }
        ArrayList<ActionBarBaseBinding.ChartRenderer> listeners = transitionBase.listeners;
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        // Listeners are notified from a clone, with count fixed from the copy, so a listener that
        // removes itself from transitionBase.listeners inside onCancel does not disturb the loop.
        ArrayList listenersCopy = (ArrayList) transitionBase.listeners.clone();
        int count = listenersCopy.size();
        for (int i = 0; i < count; i++) {
            ((ActionBarBaseBinding.ChartRenderer) listenersCopy.get(i)).onCancel();
        }
    }

    @Override
    public final void onTransitionEnd(ActionBarBaseBinding ads) {
        // Clears the tag, removes the ghost and detaches this listener, so later transition events
        // no longer reach it.
        this.originalView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.ghostView);
        ads.removeListener(this);
    }
}
