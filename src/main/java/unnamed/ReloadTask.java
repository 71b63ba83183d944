/*
 * Action that asks its host to reload using the host's own current value.
 */
package unnamed;

public final class ReloadTask implements Action {
    public final Reloadable host;

    public ReloadTask(Reloadable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.reload(this.host.current);
    }
}
