/*
 * The repost path hides the action sheet, turns the fragment's media into a content URI from the
 * app's FileProvider authority, and starts an ACTION_SEND intent limited to one package. Images
 * first go through writeImageCopy, which builds a file under getExternalFilesDir from iconBytes,
 * and that copy is what gets shared. Videos and other types share the original mediaFile path. A
 * missing target app shows a short Toast instead of crashing.
 */
package app.click;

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
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.gordonwong.materialsheetfab.MaterialSheetFab;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.MediaViewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler for two screens: action 0 expects a DocumentFragment as target and goes to
 * stickers, and any other action expects a MediaViewFragment and reposts its file to WhatsApp. A
 * mismatched pair fails with ClassCastException on click.
 */
public final class NavStickersOrRepostClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavStickersOrRepostClick(Fragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    /** Writes a kept image's bytes to a file in the app's external files directory and returns it. */
    public static File writeImageCopy(Context context, byte[] bytes, String name) {
        // The copy takes the source file's name, so a later repost with the same name truncates
        // and overwrites it.
        File outFile = new File(context.getExternalFilesDir(null), name);
        try {
            Intrinsics.checkNotNull(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.write(bytes);
            fileOutputStream.close();
        } catch (IOException e) {
            Log.d("Exception", "Exception in photoCallback", e);
        }
        return outFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DocumentFragment documentFragment = (DocumentFragment) this.target;
                NavHostFragment.findNavController(documentFragment).navigate(R.id.action_documents_to_stickers, null, null);
                return;
            default:
                MediaViewFragment mediaViewFragment = (MediaViewFragment) this.target;
                MaterialSheetFab<?> sheetFab = mediaViewFragment.fabSheetAnimator;
                // An unset fabSheetAnimator ends the click here with an
                // UninitializedPropertyAccessException.
                if (sheetFab == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("materialSheetFab");
                    throw null;
                }
                sheetFab.hideSheet();
                Context context = mediaViewFragment.requireContext();
                File file = mediaViewFragment.mediaFile;
                // mediaFile and mediaType must be set; checkNotNull throws NullPointerException
                // otherwise, before any file is written.
                Intrinsics.checkNotNull(file);
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file!!.absolutePath");
                String mediaType = mediaViewFragment.mediaType;
                Intrinsics.checkNotNull(mediaType);
                // iconBytes is read here but used only when mediaType is "image"; null bytes make
                // writeImageCopy throw NullPointerException, which the IOException catch does not
                // handle.
                byte[] bytes = mediaViewFragment.iconBytes;
                File file2 = mediaViewFragment.mediaFile;
                Intrinsics.checkNotNull(file2);
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file!!.name");
                Uri uri;
                String message;
                if (Intrinsics.areEqual(mediaType, "image")) {
                    File outFile = writeImageCopy(context, bytes, name);
                    // The image URI is built with the application context and the other branch
                    // with the fragment's context. Both use the same authority, which must match a
                    // FileProvider the app declares or getUriForFile throws.
                    uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.dalderex.gurru.recoverydata.provider", outFile);
                    // This string is only the message checkNotNullExpressionValue uses if the URI
                    // comes back null.
                    message = "getUriForFile(\n         \u2026       file\n            )";
                } else {
                    uri = FileProvider.getUriForFile(context, "com.dalderex.gurru.recoverydata.provider", new File(absolutePath));
                    message = "getUriForFile(\n         \u2026 File(path)\n            )";
                }
                Intrinsics.checkNotNullExpressionValue(uri, message);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Only "image" and "video" set a MIME type; any other mediaType sends the intent
                // with no type.
                if (Intrinsics.areEqual(mediaType, "image")) {
                    intent.setType("image/jpeg");
                } else if (Intrinsics.areEqual(mediaType, "video")) {
                    intent.setType("video/*");
                }
                // setPackage limits resolution to that one app, so when it is not installed
                // startActivity throws ActivityNotFoundException, which is caught below.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Did you know that you can recover the deleted chat and media with this app.\nTry it now! \n\nhttps://play.google.com/store/apps/details?id=com.dalderex.gurru.recoverydata");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this flag the receiving app cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
