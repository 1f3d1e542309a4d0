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
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleteState;

    public VoiceNoteDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfVoiceNote = new EntityInsertionAdapter<VoiceNote>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, VoiceNote voiceNote) {
                if (voiceNote.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, voiceNote.getName());
                }
                if (voiceNote.getPath() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, voiceNote.getPath());
                }
                supportSQLiteStatement.bindLong(3, voiceNote.getDateTime());
                // The flag is written as 1 or 0. On read, any nonzero value counts as deleted.
                supportSQLiteStatement.bindLong(4, voiceNote.isDelete() ? 1L : 0L);
                // Combined with nullif, an id of 0 is stored as NULL, so a fresh VoiceNote never
                // replaces row 0. An id such as 3 replaces the conflicting row.
                supportSQLiteStatement.bindLong(5, voiceNote.getId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VoiceNote` (`name`,`path`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM VoiceNote WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDeleteState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The same path column is both the filter and the value being set. After this
                // runs, rows are reachable only by newPath.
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
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteById.acquire();
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected row count is not returned to the caller here.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfDeleteById.release(acquire);
        }
    }

    @Override
    public void updateDeleteState(boolean isDelete, String oldPath, String newPath) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDeleteState.acquire();
        acquire.bindLong(1, isDelete ? 1L : 0L);
        // The new path goes to parameter 2 and the old path to parameter 3, in the order the SQL
        // names them.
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
            this.__preparedStmtOfUpdateDeleteState.release(acquire);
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
    public Flow<List<VoiceNote>> getDeletedVoiceNotes() {
        // Only rows with isDelete exactly 1 are returned, largest dateTime first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VoiceNote WHERE isDelete =1  ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"VoiceNote"}, new Callable<List<VoiceNote>>() {
            @Override
            public void finalize() {
                // The query object is held until collection, because call() runs it again on every
                // invocation without releasing it.
                acquire.release();
            }

            @Override
            public List<VoiceNote> call() throws Exception {
                // Each call() opens a fresh cursor and closes it in the finally block, even when
                // the mapping throws.
                Cursor query = DBUtil.query(VoiceNoteDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isDelete");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // No rows gives an empty list; the result is never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        VoiceNote voiceNote = new VoiceNote(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0);
                        voiceNote.setId(query.getInt(columnIndexOrThrow5));
                        arrayList.add(voiceNote);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public VoiceNote getByPath(String path) {
        // There is no LIMIT and no ORDER BY. When several rows share a path, the one moveToFirst
        // lands on is unspecified.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VoiceNote WHERE path=?", 1);
        acquire.bindString(1, path);
        this.__db.assertNotMainThread();
        // Stays null if nothing matches. Rows with a NULL path can never match.
        VoiceNote voiceNote = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isDelete");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id");
            if (query.moveToFirst()) {
                voiceNote = new VoiceNote(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0);
                voiceNote.setId(query.getInt(columnIndexOrThrow5));
            }
        } finally {
            query.close();
            // Follows close in the finally block, so it runs on both the success path and the
            // failure path.
            acquire.release();
        }
        return voiceNote;
    }
}
