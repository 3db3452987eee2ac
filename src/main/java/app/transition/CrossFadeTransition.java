/*
 * Animates a drawable swap on a TransitionTarget. The target's current drawable, or a transparent
 * one when it has none, is layered under the new drawable in a TransitionDrawable. That drawable
 * is started for the configured duration and set on the target, and run always returns true.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition<Drawable> {

    private final int duration;
    private final boolean crossFade;

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean run(Drawable current, TransitionTarget target) {
        Drawable previous = target.getDrawable();
        // A transparent first layer lets an image loaded into an empty target fade in from
        // nothing.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, current});
        // With cross-fade on, the old layer fades out as the new one fades in; with it off, the
        // old layer stays fully drawn underneath.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);

        target.setDrawable(transitionDrawable);
        return true;
    }
}
