// Stand-in for the transport library's NetworkConnectionInfo.NetworkType (ConnectivityManager's types).
package unnamed;

public enum NetworkType {
    /**
     * Only MOBILE and WIFI exist here, while the transport library's enum lists every
     * ConnectivityManager type, so values() and valueOf see just these two.
     */
    MOBILE,
    WIFI,
}
