// Stand-in for the libraries' no-argument action (NoOpRunnable, ReloadTask).
package unnamed;

public interface Action {
    void run();
}
