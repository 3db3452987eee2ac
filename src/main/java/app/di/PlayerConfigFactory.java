/*
 * Dagger factory for the m3.j_2 binding, taken from PlayerModule.provideLoadControl and rejected
 * with NullPointerException if null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerConfigFactory implements Factory<m3.j_2> {
    private final PlayerModule playerModule;

    public PlayerConfigFactory(PlayerModule playerModule) {
        this.playerModule = playerModule;
    }

    public static PlayerConfigFactory create(PlayerModule playerModule) {
        return new PlayerConfigFactory(playerModule);
    }

    public static m3.j_2 provideLoadControl(PlayerModule playerModule) {
        return Preconditions.checkNotNullFromProvides(playerModule.provideLoadControl());
    }

    @Override
    public m3.j_2 get() {
        // Each get calls the module again; no caching happens here.
        return provideLoadControl(playerModule);
    }
}
