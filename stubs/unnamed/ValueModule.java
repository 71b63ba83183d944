// Stand-in for the module that NullValueSupplier comes from.
package unnamed;

public class ValueModule {
}
