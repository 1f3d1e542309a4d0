/*
 * Supplies the SQLite side of the Room database and the DAOs built on it. createOpenHelper hands
 * the open-helper factory a RoomOpenHelper whose delegate creates the tables, drops them for
 * destructive migration, checks the stored schema against the expected columns and forwards each
 * lifecycle event to the builder's callbacks. onOpen stores the connection and starts the
 * invalidation tracker, which watches the tables named in createInvalidationTracker.
 * clearAllTables empties them in one transaction and then compacts the file. Each DAO getter
 * builds its implementation once under this object's lock and returns that same instance
 * afterwards.
 */
package com.dalderex.gurru.recoverydata.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AudioDao;
import app.dao.ChatDao;
import app.dao.DocumentDao;
import app.dao.GifDao;
import app.dao.ImageDao;
import app.dao.StickerDao;
import app.dao.VideoDao;
import app.dao.VoiceNoteDao;
import app.dao.AudioDaoImpl;
import app.dao.ChatDaoImpl;
import app.dao.DocumentDaoImpl;
import app.dao.GifDaoImpl;
import app.dao.ImageDaoImpl;
import app.dao.StickerDaoImpl;
import app.dao.VideoDaoImpl;
import app.dao.VoiceNoteDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's builder looks up by name (WhatsAppRecoveryDb + "_Impl"): it creates,
 * validates and clears the eight tables of database "whatsapp_recovery", tracks them for the DAO
 * flows and hands out one DAO of each kind. Chats are keyed by name; every other table by an
 * auto-generated id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WhatsAppRecoveryDb_Impl extends WhatsAppRecoveryDb {
    // The eight DAO fields start null and are set at most once inside synchronized (this);
    // volatile makes a value written there visible to a thread reading it on the unlocked fast
    // path, so it never sees a half-built DAO.
    private volatile AudioDao _audioDao;
    private volatile ChatDao _chatDao;
    private volatile DocumentDao _documentDao;
    private volatile GifDao _gifDao;
    private volatile ImageDao _imageDao;
    private volatile StickerDao _stickerDao;
    private volatile VideoDao _videoDao;
    private volatile VoiceNoteDao _voiceNoteDao;

    // Room calls this while building the database; nothing is opened yet, since the returned
    // helper opens the file on first use and only then runs the delegate's callbacks.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The first hash after the delegate is the identity
        // hash that createAllTables stores; on later opens RoomOpenHelper accepts a stored hash
        // equal to either this one or the second, legacy one, and refuses to open on any other
        // value.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT makes SQLite hand out ids above every id ever used in the table,
                // so an id freed by a delete is not reused: with five rows ever inserted and all
                // of them deleted, the next insert still gets 6.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Audio` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // id here is an ordinary NOT NULL column rather than a key, so SQLite does not
                // fill it in and an insert must supply it; two rows with the same name collide on
                // the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`name` TEXT NOT NULL, `allChats` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `lastMessage` TEXT NOT NULL, `icon` BLOB NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                // Document, Gif, Sticker, Video and VoiceNote repeat Audio's five columns in the
                // same order; only the table name differs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Gif` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Image is the only media table with an icon BLOB, placed between path and
                // dateTime; NOT NULL means every row must carry a byte array there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `icon` BLOB NOT NULL, `dateTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Sticker` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceNote` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table holds the identity hash checked on later opens; it is created
                // here with the entity tables but is not among those dropAllTables removes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row, so writing the hash again
                // overwrites it rather than adding a second.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '330663d0d53016667bde7063c7a794cb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Audio`");
                _db.execSQL("DROP TABLE IF EXISTS `chat`");
                _db.execSQL("DROP TABLE IF EXISTS `Document`");
                _db.execSQL("DROP TABLE IF EXISTS `Gif`");
                _db.execSQL("DROP TABLE IF EXISTS `Image`");
                _db.execSQL("DROP TABLE IF EXISTS `Sticker`");
                _db.execSQL("DROP TABLE IF EXISTS `Video`");
                _db.execSQL("DROP TABLE IF EXISTS `VoiceNote`");
                // mCallbacks is null when no callback was added to the builder, so each forwarding
                // loop checks it first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type affinity, NOT NULL flag, position in the primary
                // key, default value and origin: 0 means outside the key and 1 the first key
                // column, so id is the whole key here. The map is sized for the five columns.
                final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(5);
                _columnsAudio.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so a table that has gained either no
                // longer compares equal.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAudio = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAudio = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAudio = new TableInfo("Audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
                // TableInfo.equals compares the name, each column's affinity, nullability and key
                // position, and these sets; for example an Audio table that lacks isDelete, or has
                // a nullable name, fails here and the message shows both descriptions.
                final TableInfo _existingAudio = TableInfo.read(_db, "Audio");
                if (!_infoAudio.equals(_existingAudio)) {
                    return new RoomOpenHelper.ValidationResult(false, "Audio(com.dalderex.gurru.recoverydata.data.db.entities.Audio).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }

                final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(6);
                // name carries key position 1 and id carries 0, matching PRIMARY KEY(`name`) in
                // createAllTables; a chat table keyed by id instead would fail this check.
                _columnsChat.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("allChats", new TableInfo.Column("allChats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("icon", new TableInfo.Column("icon", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
                final TableInfo _existingChat = TableInfo.read(_db, "chat");
                if (!_infoChat.equals(_existingChat)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat(com.dalderex.gurru.recoverydata.data.db.entities.Chat).\n"
                            + " Expected:\n" + _infoChat + "\n"
                            + " Found:\n" + _existingChat);
                }

                final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(5);
                _columnsDocument.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
                final TableInfo _existingDocument = TableInfo.read(_db, "Document");
                if (!_infoDocument.equals(_existingDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "Document(com.dalderex.gurru.recoverydata.data.db.entities.Document).\n"
                            + " Expected:\n" + _infoDocument + "\n"
                            + " Found:\n" + _existingDocument);
                }

                final HashMap<String, TableInfo.Column> _columnsGif = new HashMap<String, TableInfo.Column>(5);
                _columnsGif.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGif = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGif = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGif = new TableInfo("Gif", _columnsGif, _foreignKeysGif, _indicesGif);
                final TableInfo _existingGif = TableInfo.read(_db, "Gif");
                if (!_infoGif.equals(_existingGif)) {
                    return new RoomOpenHelper.ValidationResult(false, "Gif(com.dalderex.gurru.recoverydata.data.db.entities.Gif).\n"
                            + " Expected:\n" + _infoGif + "\n"
                            + " Found:\n" + _existingGif);
                }

                // Image expects six columns with icon among them; an Image table holding only the
                // five shared columns fails the comparison below.
                final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(6);
                _columnsImage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImage.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImage.put("icon", new TableInfo.Column("icon", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImage.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImage.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
                final TableInfo _existingImage = TableInfo.read(_db, "Image");
                if (!_infoImage.equals(_existingImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "Image(com.dalderex.gurru.recoverydata.data.db.entities.Image).\n"
                            + " Expected:\n" + _infoImage + "\n"
                            + " Found:\n" + _existingImage);
                }

                final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(5);
                _columnsSticker.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSticker.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSticker.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSticker.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSticker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSticker = new TableInfo("Sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
                final TableInfo _existingSticker = TableInfo.read(_db, "Sticker");
                if (!_infoSticker.equals(_existingSticker)) {
                    return new RoomOpenHelper.ValidationResult(false, "Sticker(com.dalderex.gurru.recoverydata.data.db.entities.Sticker).\n"
                            + " Expected:\n" + _infoSticker + "\n"
                            + " Found:\n" + _existingSticker);
                }

                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(5);
                _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                final TableInfo _existingVideo = TableInfo.read(_db, "Video");
                if (!_infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "Video(com.dalderex.gurru.recoverydata.data.db.entities.Video).\n"
                            + " Expected:\n" + _infoVideo + "\n"
                            + " Found:\n" + _existingVideo);
                }

                final HashMap<String, TableInfo.Column> _columnsVoiceNote = new HashMap<String, TableInfo.Column>(5);
                _columnsVoiceNote.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceNote.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceNote.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceNote.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceNote = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVoiceNote = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVoiceNote = new TableInfo("VoiceNote", _columnsVoiceNote, _foreignKeysVoiceNote, _indicesVoiceNote);
                final TableInfo _existingVoiceNote = TableInfo.read(_db, "VoiceNote");
                if (!_infoVoiceNote.equals(_existingVoiceNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "VoiceNote(com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote).\n"
                            + " Expected:\n" + _infoVoiceNote + "\n"
                            + " Found:\n" + _existingVoiceNote);
                }
                // Reached only after all eight tables matched; a valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "330663d0d53016667bde7063c7a794cb", "b6016305e91979f10699ce10875a5965");
        // Passes on the file name given to the builder and the callback above; the factory from
        // the configuration decides how the file is actually opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Audio","chat","Document","Gif","Image","Sticker","Video","VoiceNote");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction: if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, leaving every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Audio`");
            _db.execSQL("DELETE FROM `chat`");
            _db.execSQL("DELETE FROM `Document`");
            _db.execSQL("DELETE FROM `Gif`");
            _db.execSQL("DELETE FROM `Image`");
            _db.execSQL("DELETE FROM `Sticker`");
            _db.execSQL("DELETE FROM `Video`");
            _db.execSQL("DELETE FROM `VoiceNote`");
            super.setTransactionSuccessful();
        } finally {
            // Sitting in finally, endTransaction runs whether the deletes succeeded or threw, so
            // this method never leaves its transaction open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so when this method was called within an
            // outer transaction that is still open, the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AudioDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DocumentDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GifDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ImageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StickerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VideoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VoiceNoteDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public AudioDao getAudioDao() {
        if (_audioDao != null) {
            return _audioDao;
        } else {
            synchronized (this) {
                if (_audioDao == null) {
                    _audioDao = new AudioDaoImpl(this);
                }
                return _audioDao;
            }
        }
    }

    @Override
    public ChatDao getChatDao() {
        if (_chatDao != null) {
            return _chatDao;
        } else {
            synchronized (this) {
                if (_chatDao == null) {
                    _chatDao = new ChatDaoImpl(this);
                }
                return _chatDao;
            }
        }
    }

    @Override
    public DocumentDao getDocumentDao() {
        if (_documentDao != null) {
            return _documentDao;
        } else {
            synchronized (this) {
                if (_documentDao == null) {
                    _documentDao = new DocumentDaoImpl(this);
                }
                return _documentDao;
            }
        }
    }

    @Override
    public GifDao getGifDao() {
        if (_gifDao != null) {
            return _gifDao;
        } else {
            synchronized (this) {
                if (_gifDao == null) {
                    _gifDao = new GifDaoImpl(this);
                }
                return _gifDao;
            }
        }
    }

    @Override
    public ImageDao getImageDao() {
        if (_imageDao != null) {
            return _imageDao;
        } else {
            synchronized (this) {
                if (_imageDao == null) {
                    _imageDao = new ImageDaoImpl(this);
                }
                return _imageDao;
            }
        }
    }

    @Override
    public StickerDao getStickerDao() {
        if (_stickerDao != null) {
            return _stickerDao;
        } else {
            synchronized (this) {
                if (_stickerDao == null) {
                    _stickerDao = new StickerDaoImpl(this);
                }
                return _stickerDao;
            }
        }
    }

    @Override
    public VideoDao getVideoDao() {
        if (_videoDao != null) {
            return _videoDao;
        } else {
            synchronized (this) {
                if (_videoDao == null) {
                    _videoDao = new VideoDaoImpl(this);
                }
                return _videoDao;
            }
        }
    }

    @Override
    public VoiceNoteDao getVoiceNoteDao() {
        if (_voiceNoteDao != null) {
            return _voiceNoteDao;
        } else {
            synchronized (this) {
                if (_voiceNoteDao == null) {
                    _voiceNoteDao = new VoiceNoteDaoImpl(this);
                }
                return _voiceNoteDao;
            }
        }
    }
}
