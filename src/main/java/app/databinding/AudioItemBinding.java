/*
 * Binds one row of the audio_adapter layout: a CardView root holding a date text, an icon, two
 * action images and a name text. inflate hands the new tree to bind, which looks the five children
 * up in a fixed order and either returns a binding with all of them or throws on the first absent
 * one. Callers then read the public fields directly; all of them are final, so a binding never
 * points at other views after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;

/**
 * View binding of {@code R.layout.audio_adapter}, written by hand in the shape of a generated one.
 */
public final class AudioItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView idAction;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView pathAction;

    public AudioItemBinding(@NonNull CardView root, @NonNull TextView dateTime, @NonNull ImageView icon, @NonNull ImageView idAction, @NonNull TextView name, @NonNull ImageView pathAction) {
        this.root = root;
        this.dateTime = dateTime;
        this.icon = icon;
        this.idAction = idAction;
        this.name = name;
        this.pathAction = pathAction;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not resolved
     * against any parent.
     */
    @NonNull
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to produce layout params for the root; attaching is done by
        // the following addView, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.audio_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming exactly the first
        // missing view; with both idAction and name missing, the message names idAction because it
        // is checked first.
        missingId: {
            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.idAction;
            ImageView idAction = ViewBindings.findChildViewById(rootView, id);
            if (idAction == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.pathAction;
            ImageView pathAction = ViewBindings.findChildViewById(rootView, id);
            if (pathAction == null) {
                break missingId;
            }

            // All five lookups succeeded; the cast needs the layout root to be a CardView or it
            // throws ClassCastException.
            return new AudioItemBinding((CardView) rootView, dateTime, icon, idAction, name, pathAction);
        }
        // getResourceName turns the numeric id into a package:type/name string for the message;
        // this line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
