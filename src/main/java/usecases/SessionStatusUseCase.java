package usecases;

/**
 * Tells whether the user's current session is still valid; App asks it to decide whether a new
 * session is needed.
 */
public interface SessionStatusUseCase {
    boolean isSessionValid();
}
