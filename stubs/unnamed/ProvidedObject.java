// Stand-in for the object that ObjectFactory builds.
package unnamed;

public class ProvidedObject {
}
