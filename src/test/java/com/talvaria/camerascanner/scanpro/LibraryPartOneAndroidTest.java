/*
 * Runs two library classes on Robolectric's Android runtime. The cross-process lock is acquired on
 * a file name, checked while held, released, and then acquired again on the same name. The
 * statement wrapper runs over an in-memory SQLite table, with arguments rebound on the underlying
 * compiled statement between calls.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CrossProcessLock;
import unnamed.SqliteStatement;

/** The library parts of package unnamed (issue 14) that run on Android classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryPartOneAndroidTest {

    @Test
    public void crossProcessLockTakesAndReleasesAFileLock() {
        Context context = RuntimeEnvironment.getApplication();
        CrossProcessLock lock = CrossProcessLock.acquire(context, "test.lck");
        assertNotNull(lock);
        assertTrue(lock.lock.isValid());
        lock.release();
        assertFalse(lock.lock.isValid());
        assertFalse(lock.channel.isOpen());
        // Taking the same file name again must succeed, which shows that release really gives the
        // lock up.
        CrossProcessLock again = CrossProcessLock.acquire(context, "test.lck");
        assertNotNull(again);
        again.release();
    }

    @Test
    public void sqliteStatementUpdatesWithItsBoundArguments() {
        // A null path makes SQLiteDatabase.create open an in-memory database, so the test leaves
        // no file behind.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (id INTEGER, v TEXT)");
        db.execSQL("INSERT INTO t VALUES (1, 'a'), (2, 'a'), (3, 'b')");
        SQLiteStatement compiled = db.compileStatement("UPDATE t SET v = ? WHERE v = ?");
        SqliteStatement statement = new SqliteStatement(compiled);
        // Arguments are bound on the compiled statement, not on the wrapper, so the wrapper must
        // run whatever is currently bound.
        compiled.bindString(1, "c");
        compiled.bindString(2, "a");
        // Rows 1 and 2 have v = 'a', so the update reports 2 changed rows.
        assertEquals(2, statement.executeUpdate());
        // Only argument 2 is rebound and argument 1 keeps "c"; no row has v = 'none', so 0 rows
        // change.
        compiled.bindString(2, "none");
        assertEquals(0, statement.executeUpdate());
        db.close();
    }
}
