// Stand-in for the media player's RendererConfiguration; only its default is used.
package unnamed;

public final class RendererConfig {
    public static final RendererConfig DEFAULT = new RendererConfig();
}
