/*
 * Receives the result of one queued ad-session request for ManagedSession. A failure other than
 * cancellation latches loadFailed. A response replaces the session's content info and goes to the
 * policy. Either way, the session then moves on to its next queued request.
 */
package app.ads.distributor;

import com.velmenix.pulse.b_2;
import com.velmenix.pulse.e_2;

public class SessionAdListener implements b_2.b_3 {

    public final ManagedSession session;
    public final BreakRequest request;

    public SessionAdListener(ManagedSession session_, BreakRequest request_)
    {
        session = session_;
        request = request_;
    }

    @Override
    public void a(e_2 error)
    {
        if (error != session.cancelledError)
        {
            session.loadFailed = true;
            session.pendingRequest = null;
        }
        ManagedSession.onRequestDone(session);
    }

    @Override
    public void b(Session session_)
    {
        session.pendingRequest = null;
        session.contentInfo = session_;
        ((AdPolicyImpl)session.adPolicy).onSessionReceived(session.contentInfo);
        BreakRequest.RequestType type = request.type;
        BreakRequest.RequestType pauseType = BreakRequest.RequestType.PAUSE_AD_EXTENSION;
        ManagedSession.onRequestDone(session);
    }
}
