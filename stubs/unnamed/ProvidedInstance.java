// Stand-in for the instance that InstanceFactory2 provides.
package unnamed;

public class ProvidedInstance {
}
