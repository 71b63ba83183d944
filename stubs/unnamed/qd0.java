// Stand-in for the data-loading library's load result that rk0 maps a Uri to.
package unnamed;

public interface qd0<Data> {
}
