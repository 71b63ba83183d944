// Stand-in for the SDK's status codes.
package unnamed;

public enum StatusCode {
    INTERNAL_ERROR,
}
