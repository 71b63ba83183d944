// Stand-in for the ad SDK's engine result (ad services are not rebuilt here).
package unnamed;

public class EngineResult {
}
