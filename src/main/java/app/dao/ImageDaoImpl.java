/*
 * Stores and reads Image rows, including an icon byte array, in the image table through Room. The
 * constructor builds one insertion adapter and three shared statements. Each write binds its
 * arguments, runs in a transaction on the shared RoomDatabase and then releases its statement.
 * Reads map each cursor row to an Image, setting the id after construction. deleteById reports how
 * many rows it removed, while updateDeleteState changes only the flag and leaves the path as it
 * is.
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

import com.dalderex.gurru.recoverydata.data.db.entities.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the image table. Unlike the other media tables, rows also carry an icon blob. Every
 * write runs assertNotMainThread(), assertNotSuspendingTransaction(), beginTransaction(), then the
 * statement, then setTransactionSuccessful() only on success, and endTransaction() in a finally
 * block.
 */
public final class ImageDaoImpl implements ImageDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Image> __insertionAdapterOfImage;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleteState;

    public ImageDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Binds six placeholders in column order: name, path, icon, dateTime, isDelete, id. A null
        // name, path or icon is stored as NULL, and a non-null icon is stored as a blob.
        this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Image image) {
                if (image.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, image.getName());
                }
                if (image.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, image.getPath());
                }
                if (image.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, image.getIcon());
                }
                statement.bindLong(4, image.getDateTime());
                statement.bindLong(5, image.isDelete() ? 1L : 0L);
                // Placeholder 6 passes through nullif(?, 0): an id of 0 is inserted as NULL, and
                // any other id is inserted as given.
                statement.bindLong(6, image.getId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE turns a key clash with an existing row into an overwrite of that row.
                return "INSERT OR REPLACE INTO `Image` (`name`,`path`,`icon`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM image WHERE id= ?";
            }
        };
        // Only isDelete is set here, so every matching row keeps its path.
        this.__preparedStmtOfUpdateDeleteState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE image SET isDelete= ? WHERE path= ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM image";
            }
        };
    }

    @Override
    public void insert(Image image) {
        this.__db.assertNotMainThread();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfImage.insert(image);
            // Skipped if the insert throws, while endTransaction() in the finally block still runs.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the number of rows the DELETE removed, taken from executeUpdateDelete(). For
     * example, deleteById(5) returns 1 when a row with id 5 existed and 0 when none did.
     */
    @Override
    public int deleteById(int id) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The int from executeUpdateDelete() is captured inside the try block. It is returned
            // only after the finally block has run endTransaction() and handed the statement back.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * For example, updateDeleteState(true, "/p/a.jpg") sets isDelete to 1 on every row whose path
     * is "/p/a.jpg". If no row matches, nothing changes and no error is raised.
     */
    @Override
    public void updateDeleteState(boolean isDelete, String path) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDeleteState.acquire();
        _stmt.bindLong(1, isDelete ? 1L : 0L);
        _stmt.bindString(2, path);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfUpdateDeleteState.release(_stmt);
        }
    }

    /**
     * Removes every row of the image table in one transaction and discards the count.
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
     * Emits rows flagged isDelete = 1, largest dateTime first, and re-runs call() when Room
     * reports that the image table changed. Every emission reads the icon blob of every flagged
     * row.
     */
    @Override
    public Flow<List<Image>> getDeletedImages() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image WHERE isDelete = 1 ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"image"}, new Callable<List<Image>>() {
            // finalize() runs only when the garbage collector reclaims this callable, so the
            // pooled query stays held for as long as the flow keeps the callable reachable.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Image> call() throws Exception {
                Cursor _cursor = DBUtil.query(ImageDaoImpl.this.__db, _statement, false, null);
                try {
                    // Indexes are resolved once per run. getColumnIndexOrThrow throws if a column
                    // is missing from the result.
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // With no flagged rows the result is an empty list, not null.
                    List<Image> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // icon is null where NULL is stored, and isDelete is true for any nonzero
                        // stored value.
                        Image image = new Image(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getBlob(_cursorIndexOfIcon), _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                        image.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(image);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns the first matching row, or null. The query has no LIMIT, so every row with that path
     * is selected but only the first is read. With no ORDER BY, SQLite decides which row comes
     * first when paths repeat.
     */
    @Override
    public Image getByPath(String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image WHERE path= ?", 1);
        _statement.bindString(1, path);
        this.__db.assertNotMainThread();
        Image image = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // An empty result skips this block and leaves image null.
            if (_cursor.moveToFirst()) {
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                byte[] _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getBlob(_cursorIndexOfIcon);
                image = new Image(_tmpName, _tmpPath, _tmpIcon, _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                image.setId(_cursor.getInt(_cursorIndexOfId));
            }
        } finally {
            // The cursor is closed before the query object goes back to the pool.
            _cursor.close();
            _statement.release();
        }
        return image;
    }
}
