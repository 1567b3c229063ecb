package app.view.compat;

import android.view.View;

/** The base of the view helpers: plain calls that the API-level subclasses replace. */
public class ViewUtilsRoot {
    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
