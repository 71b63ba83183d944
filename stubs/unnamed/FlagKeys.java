// Stand-in for the ad SDK's flags of the native-ad layout (ad services are not rebuilt here).
package unnamed;

public final class FlagKeys {
    public static final FlagKey<String> ADCHOICES_CONTENT_DESCRIPTION = new FlagKey<>("gads:adchoices_content_description", "");
    public static final FlagKey<Boolean> USE_ICON_PROVIDER = new FlagKey<>("gads:use_icon_provider", false);
    public static final FlagKey<Boolean> USE_CUSTOM_SCALE_TYPE = new FlagKey<>("gads:use_custom_scale_type", false);
}
