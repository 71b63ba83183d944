// Stand-in for the default options that DefaultOptionsFactory provides.
package unnamed;

public class DefaultOptions {
}
