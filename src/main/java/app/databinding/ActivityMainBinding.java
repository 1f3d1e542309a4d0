/*
 * Binds the views of R.layout.activity_main into typed fields. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and hand it to bind. bind looks up each required
 * child by id in a fixed order. It either returns a binding that holds all of them or throws,
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;
import com.google.android.material.navigation.NavigationView;

/** View binding of activity_main: the drawer, toolbar, the strip over the list screens and the navigation view. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * root and drawerLayout are the same object, because bind passes the inflated root view for
     * both.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final ImageView notificationAccess;
    public final RelativeLayout relativeLayout;
    public final TextView stripText;
    public final Button appSettings;
    public final NavigationView navView;

    /**
     * Private, so bind is the only way to get an instance, and every field it sets has passed a
     * null check or is the root itself.
     */
    private ActivityMainBinding(DrawerLayout root, DrawerLayout drawerLayout, Toolbar toolbar, ImageView notificationAccess, RelativeLayout relativeLayout, TextView stripText, Button appSettings, NavigationView navView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.notificationAccess = notificationAccess;
        this.relativeLayout = relativeLayout;
        this.stripText = stripText;
        this.appSettings = appSettings;
        this.navView = navView;
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. When attachToParent is
        // true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id holds the id being searched whenever a lookup breaks out, and that is the id the
        // exception names. The initial 0 is overwritten before any break can happen.
        int id = 0;
        missingId: {
            // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException rather than with the missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.notification_access;
            ImageView notificationAccess = ViewBindings.findChildViewById(rootView, id);
            if (notificationAccess == null) {
                break missingId;
            }
            id = R.id.relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }
            id = R.id.strip_text;
            TextView stripText = ViewBindings.findChildViewById(rootView, id);
            if (stripText == null) {
                break missingId;
            }
            id = R.id.app_settings;
            Button appSettings = ViewBindings.findChildViewById(rootView, id);
            if (appSettings == null) {
                break missingId;
            }
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }
            return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, toolbar, notificationAccess, relativeLayout, stripText, appSettings, navView);
        }
        // getResourceName yields the full package:type/entry name, for example one ending in
        // id/toolbar when the toolbar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
