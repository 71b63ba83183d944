// Stand-in for a protobuf-lite sub-message of ScanConfig, only named as a field type (its schema is not in the first commit).
package unnamed;

public final class ConfigDetails {
}
