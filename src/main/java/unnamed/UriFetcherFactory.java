package unnamed;

import android.net.Uri;

/**
 * Base interface for loading data from a {@link Uri}.
 *
 * @param <Data> The type of the data that will be retrieved from the uri.
 */
public interface UriFetcherFactory<Data> {

  /**
   * Maps a uri to a DataFetcher carrying the same Data type.
   */
  DataFetcher<Data> build(Uri uri);
}
