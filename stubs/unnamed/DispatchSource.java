// Stand-in for the ad SDK's dispatch source holding its target (ad services are not rebuilt here).
package unnamed;

public class DispatchSource {
    public final Object target;

    public DispatchSource(Object target) {
        this.target = target;
    }
}
