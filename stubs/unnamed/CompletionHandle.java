// Stand-in for the ad SDK's completion handle (ad services are not rebuilt here).
package unnamed;

public interface CompletionHandle {
    void complete();
}
