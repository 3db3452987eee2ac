package app.player;

import castsession.r_2;
import castsession.t_2;

/**
 * Every callback is a no-op except N0 and i0. Both forward to onPlaybackFailed and drop the state
 * and error code.
 */
public abstract class PlayerEventAdapter implements t_2<r_2> {
    @Override
    public void K(r_2 state) {

    }

    /**
     * Called with no details, so implementations cannot tell the two failure paths apart.
     */
    public abstract void onPlaybackFailed();

    @Override
    public void L(r_2 state, boolean isPlaying) {

    }

    @Override
    public void N0(r_2 state, int error) {
        onPlaybackFailed();
    }

    @Override
    public void P(r_2 state, int progress) {

    }

    @Override
    public void Q(r_2 connectionState, int mediaType) {

    }

    @Override
    public void R(r_2 connectionState, String language) {

    }

    @Override
    public void U(r_2 state) {

    }

    @Override
    public void i0(r_2 state, int error) {
        onPlaybackFailed();
    }

    @Override
    public void m(r_2 state, String qualityId) {

    }
}
