// Stand-in for the transport library's NetworkConnectionInfo.MobileSubtype.
package unnamed;

public enum MobileSubtype {
    /**
     * Only two values exist, so LTE has ordinal 1 here, while the transport library lists every
     * TelephonyManager network type and gives LTE the value 13.
     */
    UNKNOWN_MOBILE_SUBTYPE,
    LTE,
}
