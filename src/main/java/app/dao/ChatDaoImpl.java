/*
 * Stores Chat records in a Room database and keeps each chat's conversation list as JSON text in
 * the allChats column. Writes go through an insertion adapter, a deletion adapter, or a shared
 * DELETE statement. Each runs inside a transaction that is marked successful only after the
 * statement runs. Reads map cursor rows back to Chat and parse allChats with the converter field.
 * getAllChats returns a Flow that queries again whenever the chat table changes, and blocking
 * methods assert they are off the main thread first.
 */
package app.dao;

import android.database.Cursor;

import com.dalderex.gurru.recoverydata.data.db.entities.Chat;
import com.dalderex.gurru.recoverydata.data.db.entities.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.ConversationConverter;
import converters.ConversationTypeToken;
import com.google.gson.Gson;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

public final class ChatDaoImpl implements ChatDao {
    public final EntityDeletionOrUpdateAdapter<Chat> deleteAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final RoomDatabase database;
    /**
     * Used only on reads, while writes serialise with their own Gson, so both sides must produce
     * and accept the same JSON shape.
     */
    public final ConversationConverter converter = new ConversationConverter();
    public final EntityInsertionAdapter<Chat> insertionAdapter;

    public ChatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Chat>(__db) {
            @Override
            public String createQuery() {
                // Unlike the audio and document inserts, id is bound as given with no nullif, so
                // an id of 0 is stored as 0. OR REPLACE overwrites any row that clashes on a
                // unique or primary key.
                return "INSERT OR REPLACE INTO `chat` (`name`,`allChats`,`dateTime`,`lastMessage`,`icon`,`id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Chat value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                // Conversations are stored as JSON text
                ArrayList<Conversation> allChats = value.getAllChats();
                String _tmp;
                if (allChats == null) {
                    _tmp = null;
                } else {
                    // A null list stays NULL in the column, while an empty list is written as the
                    // JSON text [].
                    _tmp = new Gson().toJson(allChats, new ConversationTypeToken().getType());
                }
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, value.getDateTime());
                if (value.getLastMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLastMessage());
                }
                if (value.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    // The icon is kept as raw bytes; a null icon binds NULL.
                    statement.bindBlob(5, value.getIcon());
                }
                statement.bindLong(6, value.getId());
            }
        };
        // The delete adapter binds the primary key, name, into a DELETE keyed on it.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `chat` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Chat value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat";
            }
        };
    }

    /**
     * Removes every chat in one transaction; if execution fails, the transaction ends without the
     * success mark and nothing is deleted.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // If execution fails, the statement goes back through release and the error is rethrown.
        // On success the statement is released after endTransaction.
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
        // Hand the cached statement back for reuse
        this.deleteAllStatement.release(_stmt);
    }

    /**
     * The adapter manages its own statement; the transaction commits only after insert returns
     * without throwing.
     */
    @Override
    public void insert(Chat chat) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every row whose name equals the chat's name, whatever its other fields hold. The row
     * count that handle returns is discarded.
     */
    @Override
    public void delete(Chat chat) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter hands its statement back inside the transaction, before
            // setTransactionSuccessful, so a failed delete leaves the transaction unmarked.
            this.deleteAdapter.handle(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first chat whose name matches exactly, or null if none does; every field,
     * including id, is read from that row.
     */
    @Override
    public Chat getByName(String name) {
        String _sql = "SELECT * FROM chat WHERE name= ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, name);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            int _cursorIndexOfAllChats = CursorUtil.getColumnIndex(_cursor, "allChats");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndex(_cursor, "dateTime");
            int _cursorIndexOfLastMessage = CursorUtil.getColumnIndex(_cursor, "lastMessage");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            Chat _result = null;
            if (_cursor.moveToFirst()) {
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                // The stored JSON, or null for a NULL column, is handed to converter.toList to
                // rebuild the conversation list.
                ArrayList<Conversation> _tmpAllChats = this.converter.toList(_cursor.isNull(_cursorIndexOfAllChats) ? null : _cursor.getString(_cursorIndexOfAllChats));
                long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                String _tmpLastMessage = _cursor.isNull(_cursorIndexOfLastMessage) ? null : _cursor.getString(_cursorIndexOfLastMessage);
                // A NULL icon column stays null rather than becoming an empty array.
                byte[] _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getBlob(_cursorIndexOfIcon);
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                // Chat takes id in its constructor, unlike Audio and Document, which set it
                // afterwards.
                _result = new Chat(_tmpName, _tmpAllChats, _tmpDateTime, _tmpLastMessage, _tmpIcon, _tmpId);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Flow that lists all chats with the newest dateTime first. It emits a fresh list
     * whenever the chat table is written, including after insert, delete or deleteAll.
     */
    @Override
    public Flow<List<Chat>> getAllChats() {
        // Acquired once, reused by each re-run of call(), and released in finalize when the
        // Callable is garbage collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat ORDER BY dateTime DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"chat"}, new Callable<List<Chat>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Chat> call() {
                Cursor _cursor = DBUtil.query(ChatDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    int _cursorIndexOfAllChats = CursorUtil.getColumnIndex(_cursor, "allChats");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndex(_cursor, "dateTime");
                    int _cursorIndexOfLastMessage = CursorUtil.getColumnIndex(_cursor, "lastMessage");
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    // An empty table yields an empty list, not null.
                    List<Chat> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        // Each row's JSON is parsed again on every emission, so the returned lists
                        // never share Conversation objects.
                        ArrayList<Conversation> _tmpAllChats = ChatDaoImpl.this.converter.toList(_cursor.isNull(_cursorIndexOfAllChats) ? null : _cursor.getString(_cursorIndexOfAllChats));
                        long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        String _tmpLastMessage = _cursor.isNull(_cursorIndexOfLastMessage) ? null : _cursor.getString(_cursorIndexOfLastMessage);
                        byte[] _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getBlob(_cursorIndexOfIcon);
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.add(new Chat(_tmpName, _tmpAllChats, _tmpDateTime, _tmpLastMessage, _tmpIcon, _tmpId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
