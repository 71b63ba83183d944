// Stand-in for the transport's pending disconnect: the connection it closes.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisconnectRequest {
    public final Connection connection;

    public DisconnectRequest(Connection connection) {
        this.connection = connection;
    }

    /** Stand-in for the transport connection: closed once disconnected (it never reconnects). */
    public static final class Connection {
        public final AtomicBoolean closed = new AtomicBoolean();

        public void disconnect(boolean reconnect) {
            closed.set(true);
        }
    }
}
