package unnamed;

import android.net.Uri;

/**
 * Base interface for loading data from a {@link Uri}.
 *
 * @param <Data> The type of the data that will be retrieved from the uri.
 */
public interface rk0<Data> {

  /**
   * Maps a uri to a qd0 carrying the same Data type.
   */
  qd0<Data> a(Uri uri);
}
