// Stand-in for the store that SessionHolder holds.
package unnamed;

public class SessionStore {
}
