package app.database.dao;

import com.callarix.android.models.database.entities.sessionModel.SessionId;

/**
 * Data Access Object (DAO) for the stored session.
 *
 * @see SessionId
 */
public interface SessionDao {
    
    void insertSession(SessionId sessionId);
    
    /**
     * Returns only the token String, not the whole SessionId.
     */
    String getSessionToken();
}
