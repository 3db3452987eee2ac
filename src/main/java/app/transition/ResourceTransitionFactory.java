/*
 * Chooses how a loaded Drawable appears. Results from the memory cache get no animation, and every
 * other data source gets a cross-fade built from duration and crossFade. Instances come from the
 * nested Builder, which defaults to 300 and no cross-fade. The CrossFadeTransition is created on
 * first need and reused afterwards.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class ResourceTransitionFactory implements TransitionFactory<Drawable> {
    private final int duration;
    private final boolean crossFade;
    /**
     * Created on first use, then shared by every load that is not from the memory cache.
     */
    private CrossFadeTransition transition;

    protected ResourceTransitionFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    public static class Builder {

        private boolean crossFade;
        private final int duration;

        public Builder() {
            // 300 ends up as the TransitionDrawable.startTransition duration, in milliseconds.
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public ResourceTransitionFactory build() {
            return new ResourceTransitionFactory(duration, crossFade);
        }

        public ResourceTransitionFactory.Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits appear at once, without a fade; isFirstResource is not consulted.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.getNoTransition() : getCrossFadeTransition();
    }

    private Transition<Drawable> getCrossFadeTransition() {
        if (transition == null) {
            transition = new CrossFadeTransition(duration, crossFade);
        }
        return transition;
    }
}
