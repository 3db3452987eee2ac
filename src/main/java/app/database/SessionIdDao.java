/*
 * Declares reading the stored session id and inserting a SessionId entity.
 */
package app.database;

import com.callarix.android.models.database.entities.sessionModel.SessionId;

public interface SessionIdDao {
    String getSessionId();

    void insertSessionId(SessionId sessionId);
}
