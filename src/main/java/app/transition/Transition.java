/*
 * Contract for putting a new resource onto a target that exposes get and set for its current
 * Drawable.
 */
package app.transition;

import android.graphics.drawable.Drawable;

public interface Transition<R> {

    boolean run(R current, TransitionTarget adapter);

    interface TransitionTarget {

        Drawable getDrawable();

        void setDrawable(Drawable drawable);
    }
}
