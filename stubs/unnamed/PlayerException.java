// Stand-in for the media player's ExoPlaybackException.
package unnamed;

public class PlayerException extends Exception {
}
