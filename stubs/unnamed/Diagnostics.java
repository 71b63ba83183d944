// Stand-in for the ad SDK's diagnostics: records nothing (ad services are not rebuilt here).
package unnamed;

public final class Diagnostics {
    public static void record() {
    }
}
