/*
 * Implements the audio operations on a Room database with fixed SQL against the audio table. Each
 * write takes a cached statement or the insertion adapter and runs it inside a transaction. The
 * transaction is marked successful only after the statement executes, so an exception rolls the
 * change back. Single-row reads bind a pooled query, map the first cursor row to an Audio and
 * close the cursor. The deleted-audio read returns a Flow that runs its query again whenever the
 * audio table changes. Each blocking method checks it is off the main thread before touching the
 * database.
 */
package app.dao;

import android.database.Cursor;

import com.dalderex.gurru.recoverydata.data.db.entities.Audio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

public final class AudioDaoImpl implements AudioDao {
    public final RoomDatabase database;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands out the same statement while it
     * is not in use, so every acquire must be paired with a release.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteStatement;
    public final EntityInsertionAdapter<Audio> insertionAdapter;
    public final SharedSQLiteStatement updateStatement;

    public AudioDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Audio>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary
                // key and writes this one instead. nullif turns an id of 0 into NULL so SQLite
                // generates the key. For example, id 0 stores a new row, while id 7 replaces an
                // existing row keyed 7.
                return "INSERT OR REPLACE INTO `Audio` (`name`,`path`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Audio value) {
                // Nullable text fields bind SQL NULL explicitly rather than passing null to
                // bindString.
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPath());
                }
                statement.bindLong(3, value.getDateTime());
                // Booleans are stored as 1 or 0; the deleted-audio query matches isDelete = 1
                // exactly.
                statement.bindLong(4, value.isDelete() ? 1 : 0);
                statement.bindLong(5, value.getId());
            }
        };
        this.updateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row whose path equals the old path gets the new flag and the new path in
                // one statement; if no row has that path, nothing changes.
                return "UPDATE audio SET isDelete= ?,path= ? WHERE path= ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM audio WHERE id= ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM audio";
            }
        };
    }

    /**
     * Binds the flag, then the new path, then the old path, in the SQL's parameter order; swapping
     * the paths would match the wrong row or none. Example: updateDeleted(true, "/music/a.mp3",
     * "/trash/a.mp3") flags the row at /music/a.mp3 as deleted and rewrites its path to
     * /trash/a.mp3.
     */
    @Override
    public void updateDeleted(boolean isDelete, String oldPath, String newPath) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        _stmt.bindLong(1, isDelete ? 1 : 0);
        // bindString does not accept null, so both paths must be non-null.
        _stmt.bindString(2, newPath);
        _stmt.bindString(3, oldPath);
        this.database.assertNotSuspendingTransaction();
        // Binding happens before the transaction starts; the finally block ends the transaction
        // and releases the statement whether or not execution throws.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the update back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Hand the cached statement back for reuse
            this.updateStatement.release(_stmt);
        }
    }

    /**
     * Returns how many rows were removed: 1 when a row had this id, 0 when none did. The count is
     * captured before the transaction ends.
     */
    @Override
    public int deleteById(int id) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    /**
     * The adapter acquires, binds and releases its own statement, so only the transaction is
     * handled here.
     */
    @Override
    public void insert(Audio audio) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(audio);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Empties the audio table in one transaction; an active deleted-audio flow then queries again
     * and emits an empty list.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // If execution fails, the statement goes back through release and the error is rethrown.
        // On success the statement is released directly after endTransaction.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
            throw e;
        }
        this.database.endTransaction();
        this.deleteAllStatement.release(_stmt);
    }

    /**
     * Returns the first row whose path matches exactly, or null when none does. The query has no
     * LIMIT, so with duplicate paths the row returned is whichever one SQLite yields first.
     */
    @Override
    public Audio getByPath(String path) {
        String _sql = "SELECT * FROM audio WHERE path= ?";
        // RoomSQLiteQuery objects are pooled; the one acquired here is returned in the finally
        // block after the cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, path);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are located by name, so the mapping does not depend on the table's column
            // order.
            int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndex(_cursor, "dateTime");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndex(_cursor, "isDelete");
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            Audio _result = null;
            if (_cursor.moveToFirst()) {
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                // Any nonzero stored value reads as true and only 0 reads as false.
                boolean _tmpIsDelete = false;
                long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                if (_cursor.getInt(_cursorIndexOfIsDelete) != 0) {
                    _tmpIsDelete = true;
                }
                // id is not a constructor argument, so it is set after the object is built.
                _result = new Audio(_tmpName, _tmpPath, _tmpDateTime, _tmpIsDelete);
                _result.setId(_cursor.getInt(_cursorIndexOfId));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a cold Flow. Each collector runs call(), which runs again whenever the audio table
     * is written, and emits the rows flagged 1 with the newest dateTime first.
     */
    @Override
    public Flow<List<Audio>> getDeletedAudios() {
        // The query is acquired once and shared by every re-run of call(); it is released from
        // finalize when the Callable is garbage collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM audio WHERE isDelete =1 ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"audio"}, new Callable<List<Audio>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Audio> call() {
                Cursor _cursor = DBUtil.query(AudioDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndex(_cursor, "dateTime");
                    int _cursorIndexOfIsDelete = CursorUtil.getColumnIndex(_cursor, "isDelete");
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    // getCount sizes the list up front; no matching rows gives an empty list, not
                    // null.
                    List<Audio> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        // Starts as true and is cleared only by a stored 0, the reverse of
                        // getByPath's default but with the same result for every value.
                        boolean _tmpIsDelete = true;
                        long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        if (_cursor.getInt(_cursorIndexOfIsDelete) == 0) {
                            _tmpIsDelete = false;
                        }
                        Audio _item = new Audio(_tmpName, _tmpPath, _tmpDateTime, _tmpIsDelete);
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
