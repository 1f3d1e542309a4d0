/*
 * Works out storage folders and reads or copies media files through the external-storage documents
 * provider rather than by direct File access. The three static paths are built once from the
 * external storage root when the class loads. Both read and copy build a tree-document URI from
 * the file's parent folder name and file name, open a read-only descriptor through the
 * ContentResolver, and turn failures into a log line. ensureRecoveryDir picks the output folder by
 * SDK level, and findWhatsAppMediaPath returns the first media folder that exists.
 */
package app.dialogs;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.text.StringsKt;

public final class MediaFileHelper {
    /**
     * Ends with a separator and is used only on SDK 29 and below.
     */
    public static final String recoveryDirPath;
    public static final File whatsAppMediaDir;
    /**
     * Folder under Android/media; the lookup tries it second on SDK 29 and below and alone above
     * it.
     */
    public static final File scopedMediaDir;

    static {
        recoveryDirPath = new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append("WhatsApp Recovery")
                .append(File.separator)
                .toString();

        whatsAppMediaDir = new File(new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append("WhatsApp/Media/")
                .toString());

        scopedMediaDir = new File(new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append("Android/media/com.whatsapp/WhatsApp/Media/")
                .toString());
    }

    /**
     * Reads a file from a Document Tree URI and returns the bytes
     */
    public static byte[] readDocumentBytes(File file, Context context) {
        try {
            File parentFile = file.getParentFile();
            // Only the parent folder name and file name follow the encoded Media prefix, joined by
            // %2F, so the file must sit exactly one folder below Media; for Images/a.jpg the tail
            // becomes Media%2FImages%2Fa.jpg, and a file with no parent inserts the text "null".
            String uriString = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F"
                    + (parentFile != null ? parentFile.getName() : null) + "%2F" + file.getName();

            Uri uri = Uri.parse(uriString);
            // openFileDescriptor throws FileNotFoundException when the URI cannot be opened, which
            // the catch below turns into a null result.
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");

            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                // Both are closed however the read ends.
                try (pfd; InputStream inputStream = new FileInputStream(fd)) {
                    int length = (int) file.length();
                    byte[] bytes = new byte[length];

                    int bytesRead = 0;
                    int totalBytesRead = 0;

                    // A request for zero remaining bytes returns 0, which ends the loop once the
                    // array is full; -1 ends it at end of stream, so at most length bytes are
                    // read.
                    while ((bytesRead = inputStream.read(bytes, totalBytesRead, bytes.length - totalBytesRead)) > 0) {
                        totalBytesRead += bytesRead;
                    }

                    return bytes;
                }
            }
        } catch (Exception e) {
            // An exception may carry no message.
            String msg = String.valueOf(e.getMessage());
            Log.d("Exception", msg);
        }
        // Null comes back when the provider returns no descriptor or when any exception occurs.
        return null;
    }


    public static String ensureRecoveryDir(Context context) {
        File recoveryDir;

        if (Build.VERSION.SDK_INT <= 29) {
            // Android 10 and below: external storage root
            recoveryDir = new File(recoveryDirPath);
        } else {
            // Android 11 and above: app-specific external directory
            recoveryDir = new File(context.getExternalFilesDir(null), "WhatsApp Recovery");
            recoveryDir = new File(recoveryDir.getAbsolutePath() + File.separator);
        }

        // Create directory if it doesn't exist
        if (!recoveryDir.exists()) {
            recoveryDir.mkdirs();
        }

        // File drops the trailing separator, so the returned path has none.
        return recoveryDir.getAbsolutePath();
    }


    public static String findWhatsAppMediaPath() {
        File mediaDir;

        // On SDK 29 and below the folder under the storage root is preferred and the Android/media
        // one is the fallback; above 29 only the Android/media folder is checked. Null means
        // neither exists.
        if (Build.VERSION.SDK_INT <= 29) {

            mediaDir = whatsAppMediaDir;
            if (!mediaDir.exists()) {
                mediaDir = scopedMediaDir;
                if (!mediaDir.exists()) {
                    return null;
                }
            }
        } else {

            mediaDir = scopedMediaDir;
            if (!mediaDir.exists()) {
                return null;
            }
        }

        return mediaDir.getAbsolutePath();
    }

    /**
     * Copies a file from Document Tree URI to a destination file
     */
    public static void copyDocumentToFile(File sourceFile, File destFile, Context context) {
        try {
            String path = sourceFile.getPath();
            String uriString;
            File parentFile = sourceFile.getParentFile();

            // A path containing the voice-notes folder name (case-sensitive, since ignoreCase is
            // false) gets that folder inserted after Media and before the parent name, so a note
            // two levels below Media resolves; every other file must sit one folder below Media.
            if (StringsKt.contains(path, "WhatsApp Voice Notes", false)) {
                uriString = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp Voice Notes%2F"
                        + (parentFile != null ? parentFile.getName() : null) + "%2F" + sourceFile.getName();
            } else {
                uriString = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F"
                        + (parentFile != null ? parentFile.getName() : null) + "%2F" + sourceFile.getName();
            }

            Uri uri = Uri.parse(uriString);
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");

            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                // Any existing destFile is truncated and overwritten. If no descriptor is opened,
                // destFile is not touched. All three are closed however the copy ends.
                try (pfd; InputStream inputStream = new FileInputStream(fd);
                     OutputStream outStream = new FileOutputStream(destFile)) {
                    // Copies in 1024-byte chunks until read returns -1, writing only the bytes
                    // each read filled.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outStream.write(buffer, 0, length);
                    }

                    outStream.flush();
                }
            }
        } catch (IOException e) {
            String msg = String.valueOf(e.getMessage());
            Log.d("Exception", msg);
        }
    }
}
