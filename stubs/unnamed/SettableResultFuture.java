// Stand-in for the ad SDK's settable result future (ad services are not rebuilt here).
package unnamed;

public class SettableResultFuture<T> extends ResultFuture<T> {
}
