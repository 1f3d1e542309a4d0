/*
 * Builds one provider per fragment type; each provider gives a factory whose injector assigns
 * fresh view models to a fragment. Every view model is built over a repository from AppModule,
 * which in turn asks provideDatabase for the database. Nothing is cached, so every injection calls
 * the module again and no two fragments share a view model or repository. The media viewer gets
 * both an image and a video view model, separate from those of ImageFragment and VideoFragment.
 */
package di;

import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ChatDetailFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ChatFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.MediaViewFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.StickerFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import javax.inject.Provider;

import app.ui.viewmodel.AudioViewModel;
import app.ui.viewmodel.ChatDetailViewModel;
import app.ui.viewmodel.ChatViewModel;
import app.ui.viewmodel.DocumentViewModel;
import app.ui.viewmodel.GifViewModel;
import app.ui.viewmodel.ImageViewModel;
import app.ui.viewmodel.StickerViewModel;
import app.ui.viewmodel.VideoViewModel;
import app.ui.viewmodel.VoiceNoteViewModel;

import dagger.android.AndroidInjector;

/**
 * Hand-written in the shape of the Dagger-generated component: one injector factory per fragment.
 * Each injection gives the fragment new view models over the DAOs of AppModule's database.
 */
public final class DaggerAppComponent {
    /**
     * Every database, repository and view model made here goes through this module.
     */
    private final AppModule appModule;
    public final Provider<AndroidInjector.Factory<?>> imageFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> videoFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> audioFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> documentFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> chatFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> chatDetailFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> mediaViewFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> stickerFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> gifFragmentInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> voiceNoteFragmentInjectorProvider;

    public DaggerAppComponent(AppModule appModule) {
        this.appModule = appModule;
        // Image and video view models come from helper methods because the media viewer's injector
        // builds them too.
        this.imageFragmentInjectorProvider = factory((ImageFragment f) -> f.imageViewModel = imageViewModel());
        this.videoFragmentInjectorProvider = factory((VideoFragment f) -> f.videoViewModel = videoViewModel());
        this.audioFragmentInjectorProvider = factory((AudioFragment f) -> f.audioViewModel = new AudioViewModel(appModule.provideAudioRepository(db())));
        this.documentFragmentInjectorProvider = factory((DocumentFragment f) -> f.documentViewModel = new DocumentViewModel(appModule.provideDocumentRepository(db())));
        this.chatFragmentInjectorProvider = factory((ChatFragment f) -> f.chatViewModel = new ChatViewModel(appModule.provideChatRepository(db())));
        this.chatDetailFragmentInjectorProvider = factory((ChatDetailFragment f) -> f.chatDetailViewModel = new ChatDetailViewModel(appModule.provideChatRepository(db())));
        // This injector sets two fields, so one injection builds two repositories and two view
        // models.
        this.mediaViewFragmentInjectorProvider = factory((MediaViewFragment f) -> {
            f.imageViewModel = imageViewModel();
            f.videoViewModel = videoViewModel();
        });
        this.stickerFragmentInjectorProvider = factory((StickerFragment f) -> f.stickerViewModel = new StickerViewModel(appModule.provideStickerRepository(db())));
        this.gifFragmentInjectorProvider = factory((GifFragment f) -> f.gifViewModel = new GifViewModel(appModule.provideGifRepository(db())));
        this.voiceNoteFragmentInjectorProvider = factory((VoiceNoteFragment f) -> f.voiceViewModel = new VoiceNoteViewModel(appModule.provideVoiceNoteRepository(db())));
    }

    /**
     * Called anew for each repository, so sharing of the database rests on
     * WhatsAppRecoveryDb.getInstance alone.
     */
    private WhatsAppRecoveryDb db() {
        return appModule.provideDatabase();
    }

    private ImageViewModel imageViewModel() {
        return new ImageViewModel(appModule.provideImageRepository(db()));
    }

    private VideoViewModel videoViewModel() {
        return new VideoViewModel(appModule.provideVideoRepository(db()));
    }

    /** Wraps a members injector as the provider of its AndroidInjector.Factory. */
    private static <T> Provider<AndroidInjector.Factory<?>> factory(AndroidInjector<T> injector) {
        // Each get returns a new factory. Every factory ignores the fragment instance it is given
        // and returns the same injector, whose inject is the lambda that writes the fields. The
        // cast is unchecked because T is known only at each call site.
        return () -> (AndroidInjector.Factory<T>) instance -> injector;
    }
}
