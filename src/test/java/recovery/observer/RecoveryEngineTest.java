/*
 * Checks the file-recovery path end to end. MediaObserverService is started and puts a
 * RecursiveFileObserver over the media root into MyApplication.mediaObserver. The test waits until
 * that observer's per-folder map covers every category folder, the nested one included. It then
 * hands file events straight to the folder observers, as the OS would. After an arrival a database
 * row must exist: images keep their bytes in the row, other kinds get a copy in the recovery
 * folder. After a deletion the row must be marked deleted, point at the kept copy where one
 * exists, and list newest first. Documents serves the files the observer reads through a document
 * URI.
 */
package recovery.observer;

import static com.dalderex.gurru.recoverydata.data.db.T4Db.bg;
import static com.dalderex.gurru.recoverydata.data.db.T4Db.first;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileObserver;
import android.os.ParcelFileDescriptor;

import app.dialogs.MediaFileHelper;

import com.dalderex.gurru.recoverydata.MyApplication;
import com.dalderex.gurru.recoverydata.data.db.T4Db;
import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb;
import com.dalderex.gurru.recoverydata.service.MediaObserverService;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The recovery engine as the app joins it: MediaObserverService starts the RecursiveFileObserver over
 * the WhatsApp media folder, and the per-folder observers it creates receive the file events.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryEngineTest {
    /** Serves the external-storage documents the observer reads above SDK 29 from the real files. */
    public static class Documents extends ContentProvider {
        /**
         * Document-id prefix that is cut off to get the path relative to
         * MediaFileHelper.scopedMediaDir.
         */
        static final String PREFIX = "primary:Android/media/com.whatsapp/WhatsApp/Media/";

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The document id is the last path segment. Minus PREFIX, it names the file under the
            // scoped media dir.
            String id = uri.getLastPathSegment();
            // Opened read-only, since the observer only needs to read the file's bytes.
            return ParcelFileDescriptor.open(new File(MediaFileHelper.scopedMediaDir, id.substring(PREFIX.length())),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Returns true so Robolectric treats the provider as created. The other operations return
         * null or 0, and only openFile serves content.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** One media category: its folder below the media root and how its rows read back. */
    record Category(String folder, boolean bytesInRow, Lookup byPath, Callable<List<Row>> deleted) {}

    /** path, isDelete and (images only) the kept bytes of one row. */
    record Row(String path, boolean isDelete, byte[] bytes) {}

    /**
     * Allowed to throw, so lookups can run their DAO calls through bg.
     */
    interface Lookup { Row get(String path) throws Exception; }

    /**
     * Kept so tearDown can destroy the service a test started.
     */
    private ServiceController<MediaObserverService> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        // The observer is held statically; clearing it stops the next test from finding this
        // test's observer.
        MyApplication.mediaObserver = null;
        T4Db.close();
    }

    @Test
    public void arrivalsAreKeptAndDeletionsPointAtTheKeptCopyNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test reads through db, while the service's observer writes the rows the test looks
        // up.
        WhatsAppRecoveryDb db = T4Db.fresh(app);
        // Registers Documents under the platform's external-storage documents authority, so URIs
        // the observer builds for that authority open these test files.
        Robolectric.setupContentProvider(Documents.class, "com.android.externalstorage.documents");
        File root = MediaFileHelper.scopedMediaDir;
        List<Category> categories = categories(db);
        List<File> dirs = new ArrayList<>();
        for (Category c : categories) {
            File dir = new File(root, c.folder);
            // Folders are created before the service starts, so its walk finds them all, including
            // the nested one.
            assertTrue(dir.isDirectory() || dir.mkdirs());
            dirs.add(dir);
        }

        // Create plus one start command, with flags 0 and start id 1, begins the observing.
        controller = Robolectric.buildService(MediaObserverService.class).create().startCommand(0, 1);
        RecursiveFileObserver observer = MyApplication.mediaObserver;
        assertNotNull("the service keeps its observer in MyApplication.mediaObserver", observer);
        // The observer's root must be the scoped media dir the test writes into.
        assertEquals(root.getAbsolutePath(), observer.rootPath);
        // the walk runs on the service's IO scope: wait until every folder, the nested one too, is watched
        for (int i = 0; i < 100 && !watchesAll(observer, dirs); i++) Thread.sleep(50);
        assertTrue("every media folder is watched", watchesAll(observer, dirs));

        File recovery = new File(MediaFileHelper.ensureRecoveryDir(app));
        for (int k = 0; k < categories.size(); k++) {
            Category c = categories.get(k);
            // Two files per category, old written before new, so newest first means new before
            // old.
            File[] files = {new File(dirs.get(k), "old" + k + ".bin"), new File(dirs.get(k), "new" + k + ".bin")};
            for (File f : files) {
                // Contents differ by file name, so a copy or stored bytes that came from the wrong
                // file would fail the array checks.
                Files.write(f.toPath(), ("bytes of " + f.getName()).getBytes());
                // MOVED_TO stands for a file that has fully arrived in the folder.
                arrive(observer, f, FileObserver.MOVED_TO);
                // Both the Robolectric clock and real time move 20 ms, so the second arrival is
                // later whichever clock stamps it.
                ShadowSystemClock.advanceBy(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            for (File f : files) {
                // Looks up the row by the file's original path right after its arrival.
                Row row = c.byPath.get(f.getPath());
                assertNotNull(c.folder + ": a row for " + f.getName(), row);
                assertFalse(c.folder + ": listed as not deleted", row.isDelete);
                if (c.bytesInRow) {
                    // Images keep the file's bytes in the row itself.
                    assertArrayEquals(c.folder, Files.readAllBytes(f.toPath()), row.bytes);
                } else {
                    // Other kinds keep a copy of the same name in the recovery folder.
                    assertArrayEquals(c.folder + ": copy kept", Files.readAllBytes(f.toPath()),
                            Files.readAllBytes(new File(recovery, f.getName()).toPath()));
                }
            }
            // Only arrivals so far, so nothing may be listed as deleted yet.
            assertTrue(c.folder, c.deleted.call().isEmpty());

            for (File f : files) {
                // The bytes are read before the delete, since the file is gone afterwards.
                byte[] content = Files.readAllBytes(f.toPath());
                assertTrue(f.delete());
                // A DELETE event for the file, now removed from disk.
                arrive(observer, f, FileObserver.DELETE);
                File kept = new File(recovery, f.getName());
                if (!c.bytesInRow) {
                    // A non-image row is moved off the gone path to the kept copy's path and
                    // marked deleted there.
                    assertNull(c.folder + ": no row left at the gone path", c.byPath.get(f.getPath()));
                    Row row = c.byPath.get(kept.getPath());
                    assertNotNull(c.folder + ": the row points at the kept copy", row);
                    assertTrue(c.folder, row.isDelete);
                    // The kept copy still holds the deleted file's bytes.
                    assertArrayEquals(c.folder, content, Files.readAllBytes(kept.toPath()));
                } else {
                    // An image row stays at its original path, marked deleted, with its bytes
                    // intact.
                    Row row = c.byPath.get(f.getPath());
                    assertTrue(c.folder, row.isDelete);
                    assertArrayEquals(c.folder, content, row.bytes);
                }
            }
            List<Row> deleted = c.deleted.call();
            List<String> paths = new ArrayList<>();
            for (Row r : deleted) paths.add(r.path);
            // Deleted rows sit at the original folder for images and at the recovery folder for
            // every other kind.
            String base = c.bytesInRow ? dirs.get(k).getPath() : recovery.getPath();
            assertEquals(c.folder + ": deleted rows, newest first",
                    Arrays.asList(base + "/new" + k + ".bin", base + "/old" + k + ".bin"), paths);
        }
    }

    /** Delivers one event the way the OS does: to the observer of the file's folder. */
    private static void arrive(RecursiveFileObserver observer, File f, int event) throws Exception {
        // The map is keyed by absolute folder path, so the parent folder picks the observer that
        // would get the event.
        FileObserver folder;
        // The walk fills observers on another thread, so reads lock the map as it does.
        synchronized (observer.observers) {
            folder = observer.observers.get(f.getParentFile().getAbsolutePath());
        }
        // Events must reach a per-folder SubdirectoryObserver, not the recursive root.
        assertTrue(folder instanceof RecursiveFileObserver.SubdirectoryObserver);
        // onEvent gets the bare file name, as FileObserver reports it, relative to the observed
        // folder.
        bg(() -> { folder.onEvent(event, f.getName()); return null; });
    }

    private static boolean watchesAll(RecursiveFileObserver observer, List<File> dirs) {
        synchronized (observer.observers) {
            // False as soon as one folder has no observer yet, so the polling loop keeps waiting.
            for (File d : dirs) if (!observer.observers.containsKey(d.getAbsolutePath())) return false;
            return true;
        }
    }

    private static List<Category> categories(WhatsAppRecoveryDb db) {
        // Listed in the order the test creates folders and indexes dirs. Only images are marked
        // bytesInRow and read their bytes from getIcon. The voice-notes folder is nested one level
        // deeper, which checks that the walk recurses.
        return Arrays.asList(
                new Category("WhatsApp Images", true,
                        p -> bg(() -> { var r = db.getImageDao().getByPath(p); return r == null ? null : new Row(r.getPath(), r.isDelete(), r.getIcon()); }),
                        () -> first(db.getImageDao().getDeletedImages()).stream().map(r -> new Row(r.getPath(), r.isDelete(), r.getIcon())).toList()),
                new Category("WhatsApp Video", false,
                        p -> bg(() -> { var r = db.getVideoDao().getByPath(p); return r == null ? null : new Row(r.getPath(), r.isDelete(), null); }),
                        () -> first(db.getVideoDao().getDeletedVideos()).stream().map(r -> new Row(r.getPath(), r.isDelete(), null)).toList()),
                new Category("WhatsApp Audio", false,
                        p -> bg(() -> { var r = db.getAudioDao().getByPath(p); return r == null ? null : new Row(r.getPath(), r.isDelete(), null); }),
                        () -> first(db.getAudioDao().getDeletedAudios()).stream().map(r -> new Row(r.getPath(), r.isDelete(), null)).toList()),
                new Category("WhatsApp Documents", false,
                        p -> bg(() -> { var r = db.getDocumentDao().getByPath(p); return r == null ? null : new Row(r.getPath(), r.isDelete(), null); }),
                        () -> first(db.getDocumentDao().getDeletedDocuments()).stream().map(r -> new Row(r.getPath(), r.isDelete(), null)).toList()),
                new Category("WhatsApp Animated Gifs", false,
                        p -> bg(() -> { var r = db.getGifDao().getByPath(p); return r == null ? null : new Row(r.getPath(), r.isDelete(), null); }),
                        () -> first(db.getGifDao().getDeletedGifs()).stream().map(r -> new Row(r.getPath(), r.isDelete(), null)).toList()),
                new Category("WhatsApp Stickers", false,
                        p -> bg(() -> { var r = db.getStickerDao().getByPath(p); return r == null ? null : new Row(r.getPath(), r.isDelete(), null); }),
                        () -> first(db.getStickerDao().getDeletedStickers()).stream().map(r -> new Row(r.getPath(), r.isDelete(), null)).toList()),
                new Category("WhatsApp Voice Notes/202650", false,
                        p -> bg(() -> { var r = db.getVoiceNoteDao().getByPath(p); return r == null ? null : new Row(r.getPath(), r.isDelete(), null); }),
                        () -> first(db.getVoiceNoteDao().getDeletedVoiceNotes()).stream().map(r -> new Row(r.getPath(), r.isDelete(), null)).toList()));
    }
}
