/*
 * Reads and writes VoiceNote rows through Room. The writes are an insert-or-replace, a delete by
 * id, a delete of every row, and an update of the delete flag and path of the rows at a path. The
 * reads are a Flow of the flagged notes, newest first, and a one-row lookup by path. Each write
 * acquires a shared statement per call and releases it in its finally block. Both reads turn
 * cursor columns, found by name, into VoiceNote objects and set the id afterwards, because the
 * constructor does not take it.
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

import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the VoiceNote table. Each write brackets its statement with assertNotMainThread(),
 * assertNotSuspendingTransaction(), beginTransaction() before and endTransaction() in a finally
 * block. setTransactionSuccessful() runs only when the statement did not throw.
 */
public final class VoiceNoteDaoImpl implements VoiceNoteDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<VoiceNote> __insertionAdapterOfVoiceNote;
    /**
     * The three shared statements are compiled once and reused by later calls, so each acquire()
     * needs a matching release(), including when the statement throws.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleteState;

    public VoiceNoteDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfVoiceNote = new EntityInsertionAdapter<VoiceNote>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, VoiceNote voiceNote) {
                // Parameters 1 to 5 follow the column order in createQuery(). A null name or path
                // is stored as SQL NULL.
                if (voiceNote.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, voiceNote.getName());
                }
                if (voiceNote.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, voiceNote.getPath());
                }
                statement.bindLong(3, voiceNote.getDateTime());
                // The flag is stored as 1 or 0, and the reads treat any non-zero value as true.
                statement.bindLong(4, voiceNote.isDelete() ? 1L : 0L);
                // Combined with nullif, an id of 0 is stored as NULL, so a fresh VoiceNote never
                // replaces row 0. An id such as 3 replaces the conflicting row.
                statement.bindLong(5, voiceNote.getId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VoiceNote` (`name`,`path`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        // Binds one id. An id with no matching row deletes nothing and raises no error.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM VoiceNote WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDeleteState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the flag, 2 the new path and 3 the old path. Every row at the old
                // path changes, not only the first one.
                return "UPDATE VoiceNote SET isDelete= ?, path =? WHERE path= ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM VoiceNote";
            }
        };
    }

    @Override
    public void insert(VoiceNote voiceNote) {
        this.__db.assertNotMainThread();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfVoiceNote.insert(voiceNote);
            // Skipped when the insert throws. endTransaction() in the finally block always runs.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(int id) {
        this.__db.assertNotMainThread();
        // The id is bound before the transaction begins, so a failed bind never opens a
        // transaction.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void updateDeleteState(boolean isDelete, String oldPath, String newPath) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDeleteState.acquire();
        // The binding order differs from the method's argument order. For example,
        // updateDeleteState(true, "/a.m4a", "/bin/a.m4a") binds 1, "/bin/a.m4a" and "/a.m4a", so
        // rows at /a.m4a get isDelete 1 and path /bin/a.m4a.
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

    @Override
    public Flow<List<VoiceNote>> getDeletedVoiceNotes() {
        // Takes no arguments. isDelete =1 matches only rows that were stored with the flag set.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VoiceNote WHERE isDelete =1  ORDER BY dateTime DESC", 0);
        // Room runs call() again whenever the VoiceNote table changes and emits each new list. The
        // false argument means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"VoiceNote"}, new Callable<List<VoiceNote>>() {
            @Override
            public void finalize() {
                // The Flow may run the same query many times, so the query is handed back to Room
                // only when this callable is finalized, not after one run.
                _statement.release();
            }

            @Override
            public List<VoiceNote> call() throws Exception {
                Cursor _cursor = DBUtil.query(VoiceNoteDaoImpl.this.__db, _statement, false, null);
                try {
                    // The indexes are looked up by name on each run. A missing column throws
                    // instead of reading the wrong data.
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is sized to the row count, so adding rows does not make it grow.
                    List<VoiceNote> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL name or path becomes a null field. The id is set on the next
                        // line.
                        VoiceNote voiceNote = new VoiceNote(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                        voiceNote.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(voiceNote);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public VoiceNote getByPath(String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VoiceNote WHERE path=?", 1);
        _statement.bindString(1, path);
        // The main-thread check runs after the bind but before the query, so a call on the main
        // thread throws before any database read.
        this.__db.assertNotMainThread();
        VoiceNote voiceNote = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Only the first row is read. When no row has the path, voiceNote stays null and null
            // is returned.
            if (_cursor.moveToFirst()) {
                voiceNote = new VoiceNote(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsDelete) != 0);
                voiceNote.setId(_cursor.getInt(_cursorIndexOfId));
            }
        } finally {
            _cursor.close();
            // The query is released after the cursor is closed and is not used after the method
            // returns.
            _statement.release();
        }
        return voiceNote;
    }
}
