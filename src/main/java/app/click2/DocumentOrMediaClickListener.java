package app.click2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.MediaViewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import l6.z5_2;

/**
 * One click handler for two screens: selector 0 expects a DocumentFragment as target, and any
 * other selector expects a MediaViewFragment. A mismatched pair fails with ClassCastException on
 * click.
 */
public final class DocumentOrMediaClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public DocumentOrMediaClickListener(androidx.fragment.app.n_2 fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DocumentFragment documentFragment = (DocumentFragment) this.target;
                int i = DocumentFragment.TAG;
                z5_2.i(documentFragment, "this$0");
                b0.a_2.c(documentFragment).l(R.id.action_documents_to_stickers, null, null);
                return;
            default:
                MediaViewFragment mediaViewFragment = (MediaViewFragment) this.target;
                int i2 = MediaViewFragment.DEFAULT_STATE;
                z5_2.i(mediaViewFragment, "this$0");
                aa.a_2 sheetFab = mediaViewFragment.fabSheetAnimator;
                // An unset fabSheetAnimator ends the click here. z5_2.r runs, then throw null
                // raises a NullPointerException.
                if (sheetFab == null) {
                    z5_2.r("materialSheetFab");
                    throw null;
                }
                sheetFab.a();
                Context context = mediaViewFragment.X();
                File file = mediaViewFragment.mediaFile;
                z5_2.f(file);
                String absolutePath = file.getAbsolutePath();
                z5_2.h(absolutePath, "file!!.absolutePath");
                String mediaType = mediaViewFragment.mediaType;
                z5_2.f(mediaType);
                byte[] bytes = mediaViewFragment.iconBytes;
                File file2 = mediaViewFragment.mediaFile;
                z5_2.f(file2);
                String name = file2.getName();
                z5_2.h(name, "file!!.name");
                Uri uri;
                String message;
                // Only the exact string "image" takes the copy path. "video" and any other type
                // share the stored file directly.
                if (z5_2.c(mediaType, "image")) {
                    // The copy keeps the original file name, so sharing the same item again
                    // overwrites the earlier copy in the app's external files directory.
                    File outFile = new File(context.getExternalFilesDir(null), name);
                    try {
                        z5_2.f(bytes);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        fileOutputStream.write(bytes);
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Log.d("Exception", "Exception in photoCallback", e);
                    }
                    // The authority string must match the provider declared for this app, and the
                    // file must sit under a path that provider exposes, or getUriForFile throws
                    // IllegalArgumentException.
                    uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.dalderex.gurru.recoverydata.provider", outFile);
                    message = "getUriForFile(\n         \u2026       file\n            )";
                } else {
                    uri = FileProvider.getUriForFile(context, "com.dalderex.gurru.recoverydata.provider", new File(absolutePath));
                    message = "getUriForFile(\n         \u2026 File(path)\n            )";
                }
                z5_2.h(uri, message);
                Intent intent = new Intent("android.intent.action.SEND");
                // Types other than image and video leave the MIME type unset.
                if (z5_2.c(mediaType, "image")) {
                    intent.setType("image/jpeg");
                } else if (z5_2.c(mediaType, "video")) {
                    intent.setType("video/*");
                }
                // Restricts the share to one package. If it is not installed, startActivity throws
                // and the toast below is shown.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", "Did you know that you can recover the deleted chat and media with this app.\nTry it now! \n\nhttps://store.example/apps/details?id=com.example.app");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Without it the receiving app cannot
                // open the content URI.
                intent.addFlags(1);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp not installed.", 0).show();
                }
                return;
        }
    }
}
