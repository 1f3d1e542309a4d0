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
        this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Image image) {
                if (image.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, image.getName());
                }
                if (image.getPath() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, image.getPath());
                }
                if (image.getIcon() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    // A null icon is stored as SQL NULL, and reads return null for it rather than
                    // an empty array.
                    supportSQLiteStatement.bindBlob(3, image.getIcon());
                }
                supportSQLiteStatement.bindLong(4, image.getDateTime());
                supportSQLiteStatement.bindLong(5, image.isDelete() ? 1L : 0L);
                // nullif turns an id of 0 into NULL, so an unsaved Image with id 0 does not
                // overwrite a row with id 0. A nonzero id such as 12 replaces the conflicting row
                // under INSERT OR REPLACE.
                supportSQLiteStatement.bindLong(6, image.getId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Image` (`name`,`path`,`icon`,`dateTime`,`isDelete`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM image WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDeleteState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only the flag changes here. The path is used purely as the key and keeps its
                // value, unlike the gif, sticker and video updates.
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

    @Override
    public int deleteById(int id) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteById.acquire();
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The int from executeUpdateDelete() is captured inside the try block. It is returned
            // only after the finally block has run endTransaction() and handed the statement back.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfDeleteById.release(acquire);
        }
    }

    @Override
    public void updateDeleteState(boolean isDelete, String path) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDeleteState.acquire();
        acquire.bindLong(1, isDelete ? 1L : 0L);
        // Bound without a null check. A null path could never match anyway, because SQL equality
        // is never true for NULL.
        acquire.bindString(2, path);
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
    public Flow<List<Image>> getDeletedImages() {
        // Only rows whose isDelete is exactly 1 are returned, largest dateTime first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM image WHERE isDelete = 1 ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"image"}, new Callable<List<Image>>() {
            @Override
            public void finalize() {
                // The query object is released when the callable is collected, not after each
                // call(), because call() reuses it on every run.
                acquire.release();
            }

            @Override
            public List<Image> call() throws Exception {
                // Column indices are found by name, so a change in column order under SELECT *
                // does not shift the reads.
                Cursor query = DBUtil.query(ImageDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isDelete");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // The list is presized to the row count. With no matching rows it comes back
                    // empty, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The icon is read as a blob and stays null when the column is NULL. A
                        // nonzero isDelete maps to true.
                        Image image = new Image(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getBlob(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0);
                        image.setId(query.getInt(columnIndexOrThrow6));
                        arrayList.add(image);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Image getByPath(String path) {
        // There is no LIMIT. Only the first row is read, and without ORDER BY the choice among
        // duplicate paths is unspecified.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM image WHERE path= ?", 1);
        acquire.bindString(1, path);
        this.__db.assertNotMainThread();
        Image image = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isDelete");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Only the first row is read. With no match the method returns null.
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                byte[] blob = query.isNull(columnIndexOrThrow3) ? null : query.getBlob(columnIndexOrThrow3);
                image = new Image(string, string2, blob, query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0);
                image.setId(query.getInt(columnIndexOrThrow6));
            }
        } finally {
            query.close();
            // Runs in the finally block after the cursor is closed, whether or not reading
            // succeeded.
            acquire.release();
        }
        return image;
    }
}
