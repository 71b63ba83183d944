// Stand-in for the ad SDK's engine state with its status (ad services are not rebuilt here).
package unnamed;

public class EngineState extends StateBase {
    public final int status;

    public EngineState(EngineHolder target, int status) {
        super(target);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
