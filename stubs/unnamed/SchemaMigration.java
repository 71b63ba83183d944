// Stand-in for the persistence library's migration between two schema versions.
package unnamed;

/**
 * Concrete and without migrate, unlike Room's abstract Migration, whose subclasses implement
 * migrate.
 */
public class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
