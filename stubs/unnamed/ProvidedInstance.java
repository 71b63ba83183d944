// Stand-in for the instance that ProvidedInstanceFactory provides.
package unnamed;

public class ProvidedInstance {
}
