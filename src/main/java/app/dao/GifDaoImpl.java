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
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Gif> __insertionAdapterOfGif;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;

    public GifDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGif = new EntityInsertionAdapter<Gif>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Gif gif) {
                if (gif.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, gif.getName());
                }
                if (gif.getPath() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, gif.getPath());
                }
                // isDelete is stored as 1 or 0. Reads treat any nonzero value as true, but
                // getDeletedGifs matches only exactly 1.
                supportSQLiteStatement.bindLong(3, gif.getDateTime());
                supportSQLiteStatement.bindLong(4, gif.isDelete() ? 1L : 0L);
                // An id of 0 becomes NULL through nullif, so a new Gif still holding the default
                // id 0 never targets a stored row 0. Any other id, for example 7, replaces the row
                // it conflicts with.
                supportSQLiteStatement.bindLong(5, gif.getId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Gif` (`name`,`path`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        this.__preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The path is both the key and the new value. Parameter 2 is the new path and
                // parameter 3 is the old one, so swapping the binds matches the wrong rows.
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

    @Override
    public void updateDeleted(boolean isDelete, String oldPath, String newPath) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDeleted.acquire();
        acquire.bindLong(1, isDelete ? 1L : 0L);
        // Unlike bind(), there is no null branch here, so both paths are expected to be non-null.
        acquire.bindString(2, newPath);
        acquire.bindString(3, oldPath);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfUpdateDeleted.release(acquire);
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public Flow<List<Gif>> getDeletedGifs() {
        // Results are newest first by dateTime. No parameters are bound, so the same query object
        // can be run repeatedly.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM gif WHERE isDelete = 1 ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"gif"}, new Callable<List<Gif>>() {
            @Override
            public void finalize() {
                // acquire is released only here and not in call(), because call() may run more
                // than once against the same query object.
                acquire.release();
            }

            @Override
            public List<Gif> call() throws Exception {
                // Column indices are looked up by name rather than by position, so they do not
                // depend on the column order of SELECT *.
                Cursor query = DBUtil.query(GifDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isDelete");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // A cursor with no rows yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Gif gif = new Gif(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0);
                        gif.setId(query.getInt(columnIndexOrThrow5));
                        arrayList.add(gif);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Gif getByPath(String path) {
        // SQL equality never matches NULL, so a row stored with a null path cannot be found here.
        // LIMIT 1 keeps at most one of any duplicate paths.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM gif WHERE path= ? LIMIT 1", 1);
        acquire.bindString(1, path);
        this.__db.assertNotMainThread();
        // Stays null when no row matches the path.
        Gif gif = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isDelete");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id");
            if (query.moveToFirst()) {
                gif = new Gif(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0);
                gif.setId(query.getInt(columnIndexOrThrow5));
            }
        } finally {
            query.close();
            // Runs in the finally block after the cursor closes, so it happens even if reading a
            // column fails.
            acquire.release();
        }
        return gif;
    }
}
