/*
 * A transition that does nothing. run returns false without touching the target, and the factory
 * returns the same shared instance for any data source. Unchecked casts let one instance serve
 * every type parameter, since neither class ever uses its R value.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {

    /**
     * Single shared instance returned by both getNoTransition and NoTransitionFactory.build.
     */
    static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
    private static final TransitionFactory<?> NO_TRANSITION_FACTORY =
            new NoTransitionFactory<>();

    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) NO_TRANSITION;
    }

    public static <R> TransitionFactory<R> getNoTransitionFactory() {
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    @Override
    public boolean run(R current, TransitionTarget adapter) {
        // Returning false leaves the target's drawable untouched.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) NO_TRANSITION;
        }
    }
}
