package app.cast;

import castsession.r_2;
import castsession.t_2;

/**
 * Gives no-op defaults, so subclasses supply only the two abstract hooks.
 */
public abstract class RouteCallbackAdapter implements t_2<r_2>
{
    @Override
    public void K(r_2 routeConnection) {}

    @Override
    public void L(r_2 routeConnection, boolean isCurrent) {}

    @Override
    public void U(r_2 routeConnection) {}

    @Override
    public void R(r_2 routeConnection, String sessionId)
    {
        // resetSession must run before handleSessionEvent, so the handler sees the route after its
        // reset.
        resetSession(routeConnection);
        handleSessionEvent(routeConnection);
    }

    @Override
    public void m(r_2 routeConnection, String status) {}

    /**
     * N0, P, Q and i0 all funnel into handleSessionEvent and drop their int argument.
     */
    @Override
    public void N0(r_2 routeConnection, int position) {
        handleSessionEvent(routeConnection);
    }

    @Override
    public void P(r_2 routeConnection, int position) {
        handleSessionEvent(routeConnection);
    }

    @Override
    public void Q(r_2 routeConnection, int reason) {
        handleSessionEvent(routeConnection);
    }

    @Override
    public void i0(r_2 routeConnection, int error) {
        handleSessionEvent(routeConnection);
    }

    public abstract void handleSessionEvent(r_2 route);

    public abstract void resetSession(r_2 route);
}
