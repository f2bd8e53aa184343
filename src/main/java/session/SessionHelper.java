package session;

/**
 * Per-screen session holder of the base screens; it keeps no state of its own, the signed-in user
 * is config.UserSession.
 */
public class SessionHelper {
}
