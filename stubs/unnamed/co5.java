// Stand-in for ML Kit's telemetry event names.
package unnamed;

public enum co5 {
    INPUT_IMAGE_CONSTRUCTION
}
