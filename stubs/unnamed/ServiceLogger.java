// Stand-in for the logger that ServiceBundle holds.
package unnamed;

public class ServiceLogger {
}
