/*
 * Stores and reads Sticker rows of the sticker table through Room. The constructor builds an
 * insertion adapter and two shared statements. Writes bind their arguments, run the statement in a
 * transaction on the shared RoomDatabase and release it afterwards. getByPath reads at most one
 * row, while getDeletedStickers returns a Flow that re-queries when the sticker table changes.
 * Each row becomes a Sticker whose id is set after construction.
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

import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the sticker table. Writes follow the shared sequence: assertNotMainThread(),
 * assertNotSuspendingTransaction(), beginTransaction(), the statement, setTransactionSuccessful()
 * only on success, and endTransaction() in a finally block.
 */
public final class StickerDaoImpl implements StickerDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleteState;

    public StickerDaoImpl(RoomDatabase database) {
        this.__db = database;
        // bind fills name, path, dateTime, isDelete and id in that order. A null name or path
        // becomes NULL, and isDelete becomes 1 or 0.
        this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Sticker sticker) {
                if (sticker.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sticker.getName());
                }
                if (sticker.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sticker.getPath());
                }
                statement.bindLong(3, sticker.getDateTime());
                statement.bindLong(4, sticker.isDelete() ? 1L : 0L);
                // The query wraps the id in nullif(?, 0), so 0 is stored as NULL and any other id
                // as given.
                statement.bindLong(5, sticker.getId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Sticker` (`name`,`path`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        // Placeholder 2 receives the new path and placeholder 3 the old one that selects the rows.
        this.__preparedStmtOfUpdateDeleteState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE sticker SET isDelete= ?, path= ? WHERE path= ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM sticker";
            }
        };
    }

    @Override
    public void insert(Sticker sticker) {
        this.__db.assertNotMainThread();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSticker.insert(sticker);
            // When the insert throws, this line is skipped, so endTransaction() rolls the
            // transaction back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * For example, updateDeleteState(false, "/s/a.webp", "/s/b.webp") sets isDelete to 0 and path
     * to "/s/b.webp" on rows whose path was "/s/a.webp". The count of changed rows is ignored, so
     * zero matches go unnoticed.
     */
    @Override
    public void updateDeleteState(boolean isDelete, String oldPath, String newPath) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDeleteState.acquire();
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
            this.__preparedStmtOfUpdateDeleteState.release(_stmt);
        }
    }

    /**
     * Deletes every sticker row in one transaction, and the removed-row count is discarded.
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
     * Emits rows flagged isDelete = 1, largest dateTime first. The query runs again each time Room
     * marks the sticker table invalid.
     */
    @Override
    public Flow<List<Sticker>> getDeletedStickers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sticker WHERE isDelete = 1 ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"sticker"}, new Callable<List<Sticker>>() {
            // The query goes back to the pool only when this callable is finalized by the garbage
            // collector, since call() can run many times.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Sticker> call() throws Exception {
                Cursor _cursor = DBUtil.query(StickerDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // An empty result still yields an empty list rather than null.
                    List<Sticker> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Any nonzero isDelete reads as true, and a NULL name or path stays null.
                        Sticker sticker = new Sticker(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                        // The id is applied after construction and narrowed to an int by getInt.
                        sticker.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(sticker);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * LIMIT 1 reads at most one row for the path. The result is null when none matches, and the
     * query is released with the cursor in the finally block.
     */
    @Override
    public Sticker getByPath(String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sticker WHERE path= ? LIMIT 1", 1);
        _statement.bindString(1, path);
        this.__db.assertNotMainThread();
        Sticker sticker = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            if (_cursor.moveToFirst()) {
                sticker = new Sticker(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                sticker.setId(_cursor.getInt(_cursorIndexOfId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return sticker;
    }
}
