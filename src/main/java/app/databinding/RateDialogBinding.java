/*
 * Holds typed references to the rate dialog's two buttons, header, rating bar, star image and
 * title. inflate builds rate_dialog, and bind then looks up the six children beneath the
 * ConstraintLayout root. bind throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;

/** View binding of rate_dialog: the rate-us dialog of the drawer. */
public final class RateDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button cancel;
    public final ConstraintLayout header;
    public final Button rate;
    public final AppCompatRatingBar rating;
    public final ImageView star;
    public final TextView title;

    /**
     * Does no checking; callers building it directly must supply the matching non-null views
     * themselves.
     */
    public RateDialogBinding(ConstraintLayout root, Button cancel, ConstraintLayout header, Button rate, AppCompatRatingBar rating, ImageView star, TextView title) {
        this.root = root;
        this.cancel = cancel;
        this.header = header;
        this.rate = rate;
        this.rating = rating;
        this.star = star;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get layout params but returns the dialog root itself. If
     * attachToParent is true, a null parent makes addView throw a NullPointerException.
     */
    public static RateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RateDialogBinding bind(View rootView) {
        // The 0 is overwritten before every break, so it never reaches the exception message.
        int id = 0;
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.header;
            // header is fetched as a ConstraintLayout; a header view of another type fails with
            // ClassCastException instead of the missing-view message.
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.rate;
            Button rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }
            id = R.id.rating;
            AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }
            id = R.id.star;
            ImageView star = ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new RateDialogBinding((ConstraintLayout) rootView, cancel, header, rate, rating, star, title);
        }
        // Reached only through a break, with id holding the missing view's resource id, for
        // example R.id.rating when the rating bar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
