/*
 * Gives typed access to the seven category tabs of a horizontally scrolling bar. inflate builds
 * the tree from R.layout.media_category_bar and hands its root to bind. bind finds each TextView
 * beneath the root and throws a NullPointerException naming the first one it cannot find.
 * MediaListBinding and VoiceNoteBinding call bind directly on a bar already inside their own
 * layouts, so the same checks run there too.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;

/**
 * View binding of {@code R.layout.media_category_bar}, written by hand in the shape of a generated one.
 */
public final class MediaCategoryBarBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView root;

    @NonNull
    public final TextView audios;

    @NonNull
    public final TextView documents;

    @NonNull
    public final TextView gifs;

    @NonNull
    public final TextView photos;

    @NonNull
    public final TextView stickers;

    @NonNull
    public final TextView videos;

    @NonNull
    public final TextView voices;

    /**
     * Takes the views as given without checking them; bind only calls it after every lookup has
     * succeeded.
     */
    public MediaCategoryBarBinding(@NonNull HorizontalScrollView root, @NonNull TextView audios, @NonNull TextView documents, @NonNull TextView gifs, @NonNull TextView photos, @NonNull TextView stickers, @NonNull TextView videos, @NonNull TextView voices) {
        this.root = root;
        this.audios = audios;
        this.documents = documents;
        this.gifs = gifs;
        this.photos = photos;
        this.stickers = stickers;
        this.videos = videos;
        this.voices = voices;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return root;
    }

    @NonNull
    public static MediaCategoryBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaCategoryBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the bar's own root while still taking layout
        // params from parent; attaching happens separately below. With attachToParent true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.media_category_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaCategoryBarBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the view that
        // was missing. When several are missing, only the first in the order audios, documents,
        // gifs, photos, stickers, videos, voices is reported.
        missingId: {
            id = R.id.audios;
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null when rootView is not a ViewGroup. A match of the wrong type fails here with
            // ClassCastException rather than the missing-view message.
            TextView audios = ViewBindings.findChildViewById(rootView, id);
            if (audios == null) {
                break missingId;
            }

            id = R.id.documents;
            TextView documents = ViewBindings.findChildViewById(rootView, id);
            if (documents == null) {
                break missingId;
            }

            id = R.id.gifs;
            TextView gifs = ViewBindings.findChildViewById(rootView, id);
            if (gifs == null) {
                break missingId;
            }

            id = R.id.photos;
            TextView photos = ViewBindings.findChildViewById(rootView, id);
            if (photos == null) {
                break missingId;
            }

            id = R.id.stickers;
            TextView stickers = ViewBindings.findChildViewById(rootView, id);
            if (stickers == null) {
                break missingId;
            }

            id = R.id.videos;
            TextView videos = ViewBindings.findChildViewById(rootView, id);
            if (videos == null) {
                break missingId;
            }

            id = R.id.voices;
            TextView voices = ViewBindings.findChildViewById(rootView, id);
            if (voices == null) {
                break missingId;
            }

            // The root must be a HorizontalScrollView, or this cast throws ClassCastException
            // after all seven children were found.
            return new MediaCategoryBarBinding((HorizontalScrollView) rootView, audios, documents, gifs, photos, stickers, videos, voices);
        }
        // getResourceName gives the full package:type/entry form, so a missing gifs tab yields
        // "Missing required view with ID: <package>:id/gifs".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
