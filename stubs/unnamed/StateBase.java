// Stand-in for the ad SDK's engine state base (ad services are not rebuilt here).
package unnamed;

public class StateBase {
    public final EngineHolder target;

    public StateBase(EngineHolder target) {
        this.target = target;
    }
}
