/*
 * Component built around a PixelTracker builder instance that injects that builder's dependencies.
 */
package app.injection;

import app.pixel.PixelTracker;

public interface SubComponent {
    interface Builder {
        Builder bind(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder);

        SubComponent build();
    }


    void inject(PixelTracker.PixelTrackerBuilder builder);
}
