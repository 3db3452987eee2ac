/*
 * Picks a Transition for each load from Glide's DataSource and a first-resource flag.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
