/*
 * Holds one SessionStore, given at construction and kept in a final field.
 */
package unnamed;

public final class SessionHolder {
    public final SessionStore sessionStore;

    public SessionHolder(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }
}
