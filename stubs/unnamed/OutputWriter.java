// Stand-in for the output that ItemOperations writes items to.
package unnamed;

public interface OutputWriter {
}
