package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.autostart.AutoStartPrompt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Dialog button handler. Any button press sets the flag on holder.state, even when no activity is
 * launched afterwards.
 */
public final class ShareConfirmListenerE implements DialogInterface.OnClickListener {
    public final AutoStartPrompt holder;
    public final List list;
    public final Intent intent;

    public ShareConfirmListenerE(AutoStartPrompt holder, List list, Intent intent) {
        this.holder = holder;
        this.list = list;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AutoStartPrompt holder = this.holder;
        List $list = this.list;
        Intent $intent = this.intent;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter($list, "$list");
        Intrinsics.checkNotNullParameter($intent, "$intent");
        ((ProgressController) holder.state).setFlag(true);
        // The intent is started only when the list has entries. An empty list still leaves the
        // flag set above.
        if (!$list.isEmpty()) {
            ((Context) holder.context).startActivity($intent);
        }
    }
}
