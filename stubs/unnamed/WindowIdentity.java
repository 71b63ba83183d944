// Stand-in for androidx.transition's package-private WindowIdImpl: a view's window, comparable by equals.
package unnamed;

public interface WindowIdentity {
}
