// Stand-in for the compiler-outlined float helper: (a - b) * c + d.
package unnamed;

public final class FloatArithmetic {
    public static float combine(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
