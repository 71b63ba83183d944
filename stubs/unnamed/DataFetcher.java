// Stand-in for the data-loading library's DataFetcher, the load result that UriFetcherFactory maps a Uri to.
package unnamed;

public interface DataFetcher<Data> {
}
