package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalderex.gurru.recoverydata.data.db.entities.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the video table. Each write brackets its statement with b(), a(), i() before and j() in
 * a finally block. n() runs only when the statement did not throw.
 */
public final class VideoDaoImpl implements VideoDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleteState;

    public VideoDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Video video) {
                if (video.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, video.getName());
                }
                if (video.getPath() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, video.getPath());
                }
                supportSQLiteStatement.bindLong(3, video.getDateTime());
                // The flag is written as 1 or 0. On read, any nonzero value counts as deleted.
                supportSQLiteStatement.bindLong(4, video.isDelete() ? 1L : 0L);
                // Combined with nullif, an id of 0 is stored as NULL, so a fresh Video never
                // replaces row 0. An id such as 3 replaces the conflicting row.
                supportSQLiteStatement.bindLong(5, video.getId());
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `Video` (`name`,`path`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM video WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDeleteState = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                // The same path column is both the filter and the value being set. After this
                // runs, rows are reachable only by newPath.
                return "UPDATE video SET isDelete= ?, path =? WHERE path= ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM video";
            }
        };
    }

    @Override
    public void insert(Video video) {
        this.__db.b();
        this.__db.a();
        this.__db.i();
        try {
            this.__insertionAdapterOfVideo.f(video);
            // Skipped when the insert throws. j() in the finally block runs in both cases.
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public int deleteById(int id) {
        this.__db.b();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteById.a();
        acquire.bindLong(1, id);
        this.__db.a();
        this.__db.i();
        try {
            // The count from p() is kept inside the try block and returned once the finally block
            // has finished.
            int executeUpdateDelete = acquire.p();
            this.__db.n();
            return executeUpdateDelete;
        } finally {
            this.__db.j();
            // hand the shared statement back for reuse
            if (acquire == this.__preparedStmtOfDeleteById.c) {
                this.__preparedStmtOfDeleteById.a.set(false);
            }
        }
    }

    @Override
    public void updateDeleteState(boolean isDelete, String oldPath, String newPath) {
        this.__db.b();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDeleteState.a();
        acquire.bindLong(1, isDelete ? 1L : 0L);
        // The new path goes to parameter 2 and the old path to parameter 3, in the order the SQL
        // names them.
        acquire.bindString(2, newPath);
        acquire.bindString(3, oldPath);
        this.__db.a();
        this.__db.i();
        try {
            acquire.p();
            this.__db.n();
        } finally {
            this.__db.j();
            // hand the shared statement back for reuse
            if (acquire == this.__preparedStmtOfUpdateDeleteState.c) {
                this.__preparedStmtOfUpdateDeleteState.a.set(false);
            }
        }
    }

    @Override
    public void deleteAll() {
        this.__db.b();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.a();
        this.__db.a();
        this.__db.i();
        try {
            acquire.p();
            this.__db.n();
        } finally {
            this.__db.j();
            // hand the shared statement back for reuse
            if (acquire == this.__preparedStmtOfDeleteAll.c) {
                this.__preparedStmtOfDeleteAll.a.set(false);
            }
        }
    }

    @Override
    public wb.b_2<List<Video>> getDeletedVideos() {
        // Only rows with isDelete exactly 1 are returned, largest dateTime first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE isDelete =1  ORDER BY dateTime DESC", 0);
        return f0.b_2.c(this.__db, false, new String[]{"video"}, new Callable<List<Video>>() {
            @Override
            public void finalize() {
                // The query object is held until collection, because call() runs it again on every
                // invocation without releasing it.
                acquire.m();
            }

            @Override
            public List<Video> call() throws Exception {
                // Each call() opens a fresh cursor and closes it in the finally block, even when
                // the mapping throws.
                Cursor query = DBUtil.query(VideoDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.a(query, "name");
                    int columnIndexOrThrow2 = CursorUtil.a(query, "path");
                    int columnIndexOrThrow3 = CursorUtil.a(query, "dateTime");
                    int columnIndexOrThrow4 = CursorUtil.a(query, "isDelete");
                    int columnIndexOrThrow5 = CursorUtil.a(query, "id");
                    // No rows gives an empty list; the result is never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Video video = new Video(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0);
                        video.setId(query.getInt(columnIndexOrThrow5));
                        arrayList.add(video);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Video getByPath(String path) {
        // There is no LIMIT and no ORDER BY. When several rows share a path, the one moveToFirst
        // lands on is unspecified.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE path=?", 1);
        acquire.bindString(1, path);
        this.__db.b();
        // Stays null if nothing matches. Rows with a NULL path can never match.
        Video video = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.a(query, "name");
            int columnIndexOrThrow2 = CursorUtil.a(query, "path");
            int columnIndexOrThrow3 = CursorUtil.a(query, "dateTime");
            int columnIndexOrThrow4 = CursorUtil.a(query, "isDelete");
            int columnIndexOrThrow5 = CursorUtil.a(query, "id");
            if (query.moveToFirst()) {
                video = new Video(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0);
                video.setId(query.getInt(columnIndexOrThrow5));
            }
        } finally {
            query.close();
            // Follows close in the finally block, so it runs on both the success path and the
            // failure path.
            acquire.m();
        }
        return video;
    }
}
