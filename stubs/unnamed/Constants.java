// Stand-in for the libraries' flag constants that ModuleProvider reads.
package unnamed;

import javax.inject.Provider;

/** A long-valued flag, 0 until it is set. */
public final class Constants {
    public static Provider<Long> longValueFlag = () -> 0L;
}
