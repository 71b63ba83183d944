// Stand-in for the libraries' flag constants that ModuleProvider reads: a long-valued flag, 0 until
// it is set.
package unnamed;

public final class Constants {
    public static Provider<Long> longValueFlag = () -> 0L;
}
