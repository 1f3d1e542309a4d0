/*
 * Declares a Room database exposing eight DAO getters and hands out one shared instance per
 * process. getInstance() builds the database on first call, named "whatsapp_recovery", and returns
 * the same object to every later caller.
 */
package com.dalderex.gurru.recoverydata.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.AudioDao;
import app.dao.ChatDao;
import app.dao.DocumentDao;
import app.dao.GifDao;
import app.dao.ImageDao;
import app.dao.StickerDao;
import app.dao.VideoDao;
import app.dao.VoiceNoteDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class WhatsAppRecoveryDb extends RoomDatabase {
    /**
     * Monitor guarding creation of the single instance.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so a thread reading it outside the lock sees a fully built database once another
     * thread has published it.
     */
    public static volatile WhatsAppRecoveryDb instance;

    public abstract AudioDao getAudioDao();

    public abstract ChatDao getChatDao();

    public abstract DocumentDao getDocumentDao();

    public abstract GifDao getGifDao();

    public abstract ImageDao getImageDao();

    public abstract StickerDao getStickerDao();

    public abstract VideoDao getVideoDao();

    public abstract VoiceNoteDao getVoiceNoteDao();

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second read inside
     * the lock stops two threads that both saw null from building two databases.
     */
    public static final WhatsAppRecoveryDb getInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WhatsAppRecoveryDb whatsAppRecoveryDb = instance;
        if (whatsAppRecoveryDb == null) {
            synchronized (lock) {
                whatsAppRecoveryDb = instance;
                if (whatsAppRecoveryDb == null) {
                    // The application context is used so the shared database does not keep the
                    // caller's activity alive.
                    Context applicationContext = context.getApplicationContext();
                    WhatsAppRecoveryDb database = Room.databaseBuilder(applicationContext, WhatsAppRecoveryDb.class, "whatsapp_recovery").build();
                    instance = database;
                    whatsAppRecoveryDb = database;
                }
            }
        }
        return whatsAppRecoveryDb;
    }
}
