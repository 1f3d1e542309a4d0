/*
 * Stores and reads Gif rows of the gif table through Room. The constructor builds one insertion
 * adapter and two shared statements, and the write methods reuse them: each write binds its
 * arguments, runs inside a transaction on the shared RoomDatabase, then hands the statement back.
 * Reads use a pooled query, resolve column indexes once, and turn each cursor row into a Gif whose
 * id is set after construction. Every method except getDeletedGifs asserts it is off the main
 * thread, so callers must use a background thread. getDeletedGifs instead returns a Flow whose
 * query runs when it is collected.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalderex.gurru.recoverydata.data.db.entities.Gif;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the gif table. Every write uses the same sequence: assertNotMainThread(),
 * assertNotSuspendingTransaction(), beginTransaction(), then the statement, then
 * setTransactionSuccessful() only if the statement did not throw, and endTransaction() in a finally
 * block so it always runs.
 */
public final class GifDaoImpl implements GifDao {
    /**
     * Every statement below is created against this database, and every transaction runs on it.
     */
    public final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE query and the bind step that insert relies on.
     */
    public final EntityInsertionAdapter<Gif> __insertionAdapterOfGif;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;

    public GifDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Fills the five placeholders in the query's column order: name, path, dateTime, isDelete,
        // id. A null name or path is written as SQL NULL, and isDelete is written as 1 or 0.
        this.__insertionAdapterOfGif = new EntityInsertionAdapter<Gif>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Gif gif) {
                if (gif.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, gif.getName());
                }
                if (gif.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gif.getPath());
                }
                statement.bindLong(3, gif.getDateTime());
                statement.bindLong(4, gif.isDelete() ? 1L : 0L);
                // The query wraps this value in nullif(?, 0), so an id of 0 is inserted as NULL
                // while an id such as 12 is inserted as 12.
                statement.bindLong(5, gif.getId());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a primary or unique
                // key overwrites that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `Gif` (`name`,`path`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        // Placeholder 2 is the new path and placeholder 3 is the path that selects the rows, so
        // one statement sets the flag and renames the path together.
        this.__preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE gif SET isDelete= ?, path= ? WHERE path= ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM gif";
            }
        };
    }

    @Override
    public void insert(Gif gif) {
        this.__db.assertNotMainThread();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGif.insert(gif);
            // Reached only when the insert did not throw. On failure, control goes straight to
            // endTransaction() in the finally block.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The parameters arrive as isDelete, oldPath, newPath but are bound as newPath then oldPath to
     * match the SQL. For example, updateDeleted(true, "/old/a.gif", "/new/a.gif") sets isDelete to
     * 1 and path to "/new/a.gif" on every row whose path is "/old/a.gif". With no such row nothing
     * changes and no error is raised, because the affected-row count is discarded.
     */
    @Override
    public void updateDeleted(boolean isDelete, String oldPath, String newPath) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDeleted.acquire();
        _stmt.bindLong(1, isDelete ? 1L : 0L);
        _stmt.bindString(2, newPath);
        _stmt.bindString(3, oldPath);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfUpdateDeleted.release(_stmt);
        }
    }

    /**
     * Empties the gif table in one transaction. The row count is discarded, so callers cannot tell
     * how many rows were removed.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Emits the rows flagged isDelete = 1, largest dateTime first. Room re-runs call() whenever
     * the gif table is invalidated, so writes such as updateDeleted produce a fresh list. The
     * false argument runs each query outside a transaction.
     */
    @Override
    public Flow<List<Gif>> getDeletedGifs() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gif WHERE isDelete = 1 ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"gif"}, new Callable<List<Gif>>() {
            @Override
            public void finalize() {
                // _statement is released only here and not in call(), because call() may run more
                // than once against the same query object.
                _statement.release();
            }

            @Override
            public List<Gif> call() throws Exception {
                // Each run opens a new cursor on the same query object and closes it in the
                // finally block, so the list is rebuilt in full on every emission.
                Cursor _cursor = DBUtil.query(GifDaoImpl.this.__db, _statement, false, null);
                try {
                    // Indexes are looked up once per run rather than once per row.
                    // getColumnIndexOrThrow throws if the result set lacks the column.
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // getCount() sizes the list up front. With no flagged rows the flow emits an
                    // empty list, not null.
                    List<Gif> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // isDelete is read as an int, and any nonzero value counts as true. Name
                        // and path come back null where NULL is stored.
                        Gif gif = new Gif(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                        // The id is not a constructor argument, so it is set afterwards. It is
                        // read with getInt, which narrows it to an int.
                        gif.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(gif);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns the first row whose path equals the argument, or null if there is none. This query
     * is used once, so unlike the flow's query it is released in the finally block together with
     * the cursor.
     */
    @Override
    public Gif getByPath(String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gif WHERE path= ? LIMIT 1", 1);
        _statement.bindString(1, path);
        this.__db.assertNotMainThread();
        Gif gif = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // On an empty result moveToFirst() returns false, gif stays null, and null is what the
            // caller receives.
            if (_cursor.moveToFirst()) {
                gif = new Gif(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                gif.setId(_cursor.getInt(_cursorIndexOfId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return gif;
    }
}
