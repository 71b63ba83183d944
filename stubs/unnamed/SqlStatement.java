// Stand-in for the persistence library's statement interface that SqliteStatement implements.
package unnamed;

public interface SqlStatement {
}
