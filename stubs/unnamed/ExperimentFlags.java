// Stand-in for the ad SDK's experiment flag factory (ad services are not rebuilt here).
package unnamed;

public final class ExperimentFlags {
    public static FlagKey<String> create(String name, String defaultValue) {
        return new FlagKey<>(name, defaultValue);
    }
}
