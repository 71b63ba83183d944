// Stand-in for the media player's RendererCapabilities: a renderer as the track selector sees it.
package unnamed;

public interface RendererHandle {
}
