/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface, passing it to the
 * ProgramWrapper base as well.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatement extends ProgramWrapper implements SqlStatement {

  public final SQLiteStatement statement;

  public SqliteStatement(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  public int executeUpdate() {
    // executeUpdateDelete returns the number of rows an UPDATE or DELETE statement affected.
    return statement.executeUpdateDelete();
  }
}
