/*
 * Shares one file through the system chooser: the path becomes a FileProvider content URI, an
 * ACTION_SEND intent gets a MIME type from the media type, a subject, text and the stream, and
 * read and write access to the URI is granted to each package returned for the chooser intent
 * before it starts.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dalderex.gurru.recoverydata.R;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileShareHelper {
    @SuppressLint("QueryPermissionsNeeded")
    public static final void shareFile(String filePath, String mediaType, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority, and that exception is not caught here.
        Uri shareUri = FileProvider.getUriForFile(context, "com.dalderex.gurru.recoverydata.provider", new File(filePath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Only lower-case "audio", "image" and "video" set a type; any other value leaves the
        // intent without a MIME type, and a null value throws on hashCode.
        switch (mediaType.hashCode()) {
            case 93166550:
                if (mediaType.equals("audio")) {
                    shareIntent.setType("audio/*");
                    break;
                }
                break;
            case 100313435:
                if (mediaType.equals("image")) {
                    shareIntent.setType("image/*");
                    break;
                }
                break;
            case 112202875:
                if (mediaType.equals("video")) {
                    shareIntent.setType("video/*");
                    break;
                }
                break;
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Did you know that you can recover the deleted chat and media with this app.\n Try it now! \n\nhttps://play.google.com/store/apps/details?id=com.dalderex.gurru.recoverydata");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        Intent chooser = Intent.createChooser(shareIntent, "Share File");
        // MATCH_DEFAULT_ONLY limits the result to activities that accept the default category, and
        // the loop grants the URI to each of their packages.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // A missing target is only logged, so the method returns normally and the caller gets no
        // signal that nothing opened.
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.d("Exception", String.valueOf(e.getMessage()));
        }
    }
}
