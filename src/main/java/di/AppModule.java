/*
 * Dagger module built around the Application. provideDatabase gets the database from
 * WhatsAppRecoveryDb.getInstance. Each repository provider takes that database and wraps the
 * single DAO for its media type or for chats. No provider is scoped, so every call builds a new
 * repository. Whether those repositories share one database depends on getInstance.
 */
package di;

import android.app.Application;

import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb;

import app.ui.viewmodel.AudioRepository;
import app.ui.viewmodel.ChatRepository;
import app.ui.viewmodel.DocumentRepository;
import app.ui.viewmodel.GifRepository;
import app.ui.viewmodel.ImageRepository;
import app.ui.viewmodel.StickerRepository;
import app.ui.viewmodel.VideoRepository;
import app.ui.viewmodel.VoiceNoteRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the database and, for each media type, the repository holding its DAO.
 */
@Module
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        // The Application is the context the database is opened with.
        this.application = application;
    }

    @Provides
    public WhatsAppRecoveryDb provideDatabase() {
        return WhatsAppRecoveryDb.getInstance(application);
    }

    @Provides
    public ImageRepository provideImageRepository(WhatsAppRecoveryDb db) {
        return new ImageRepository(db.getImageDao());
    }

    @Provides
    public VideoRepository provideVideoRepository(WhatsAppRecoveryDb db) {
        return new VideoRepository(db.getVideoDao());
    }

    @Provides
    public AudioRepository provideAudioRepository(WhatsAppRecoveryDb db) {
        return new AudioRepository(db.getAudioDao());
    }

    @Provides
    public VoiceNoteRepository provideVoiceNoteRepository(WhatsAppRecoveryDb db) {
        return new VoiceNoteRepository(db.getVoiceNoteDao());
    }

    @Provides
    public DocumentRepository provideDocumentRepository(WhatsAppRecoveryDb db) {
        return new DocumentRepository(db.getDocumentDao());
    }

    @Provides
    public GifRepository provideGifRepository(WhatsAppRecoveryDb db) {
        return new GifRepository(db.getGifDao());
    }

    @Provides
    public StickerRepository provideStickerRepository(WhatsAppRecoveryDb db) {
        return new StickerRepository(db.getStickerDao());
    }

    @Provides
    public ChatRepository provideChatRepository(WhatsAppRecoveryDb db) {
        // DaggerAppComponent asks for this twice, once for ChatViewModel and once for
        // ChatDetailViewModel, so each of the two gets its own repository.
        return new ChatRepository(db.getChatDao());
    }
}
