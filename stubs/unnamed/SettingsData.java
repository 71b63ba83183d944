// Stand-in for the ad SDK's SettingsData value a factory hands on (ad services are not rebuilt here).
package unnamed;

public class SettingsData {
}
