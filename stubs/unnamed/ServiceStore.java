// Stand-in for the store that ServiceBundle holds.
package unnamed;

public class ServiceStore {
}
