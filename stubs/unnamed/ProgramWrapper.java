// Stand-in for the persistence library's wrapper of a compiled SQLite program, the base of SqliteStatement.
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class ProgramWrapper {
    public final SQLiteProgram delegate;

    public ProgramWrapper(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
