/*
 * Exercises the seven recovered-media list screens and the media viewer through a real
 * MainActivity and its NavController. Rows are inserted through the real DAOs on a background
 * thread. Screens are reached by navigating to a destination id, and list contents are read from
 * each adapter's AsyncListDiffer. Room answers on its own threads, so list checks poll with
 * waitFor, which alternates main-looper idling with short real sleeps. Taps that start activities
 * are read back from the activity shadow, and drainStarted clears older intents first so the next
 * intent read is the one the tap produced.
 */
package com.dalderex.gurru.recoverydata.ui.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb;
import com.dalderex.gurru.recoverydata.data.db.entities.Audio;
import com.dalderex.gurru.recoverydata.data.db.entities.Document;
import com.dalderex.gurru.recoverydata.data.db.entities.Gif;
import com.dalderex.gurru.recoverydata.data.db.entities.Image;
import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;
import com.dalderex.gurru.recoverydata.data.db.entities.Video;
import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The seven recovered-media screens and the viewer, driven through MainActivity and its
 * NavController with rows seeded through the real DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * FileProvider authority used to build the expected content URIs. It must equal the one the
     * app's screens use, or the URI comparisons in the share and view tests fail.
     */
    private static final String AUTHORITY = "com.dalderex.gurru.recoverydata.provider";
    /** Kinds in tab order: photos, videos, audios, voices, documents, gifs, stickers. */
    private static final int[] DESTS = {R.id.images, R.id.videos, R.id.audios, R.id.voiceNoteFragment,
            R.id.documents, R.id.gifFragment, R.id.stickers};
    /**
     * Tab view ids, index for index with DESTS: clicking TABS[k] must land on DESTS[k]. Some ids,
     * such as videos, are shared by a tab and a destination.
     */
    private static final int[] TABS = {R.id.photos, R.id.videos, R.id.audios, R.id.voices, R.id.documents,
            R.id.gifs, R.id.stickers};
    /**
     * Extension added to each seeded name per kind. For example, insert(0, "old", ...) stores the
     * name "old.jpg" at ".../old.jpg".
     */
    private static final String[] EXT = {".jpg", ".mp4", ".mp3", ".opus", ".pdf", ".gif", ".webp"};
    /**
     * Indices into DESTS, TABS and EXT. Video (1) and voice (3) are only reached by number in the
     * loops and switches.
     */
    private static final int IMAGE = 0, AUDIO = 2, DOCUMENT = 4, GIF = 5, STICKER = 6;

    private Application app;
    private WhatsAppRecoveryDb db;
    private MainActivity activity;
    /**
     * Kept so the audio test can pause, stop, start and resume the activity by hand.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every test rebuilds the database and the FileProvider cache, so no rows or cached paths
        // carry over from the previous test.
        app = RuntimeEnvironment.getApplication();
        // The database and FileProvider's path cache are static: start each test from new ones.
        if (WhatsAppRecoveryDb.instance != null) WhatsAppRecoveryDb.instance.close();
        // Clearing the static makes getInstance below build a new database, rather than handing
        // back the one just closed.
        WhatsAppRecoveryDb.instance = null;
        // sCache is FileProvider's private static map of path strategies per authority. Clearing
        // it makes the next getUriForFile build the strategy again from this test's context.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The test's own handle on the same database the app's screens will get from getInstance.
        db = WhatsAppRecoveryDb.getInstance(app);
    }

    /**
     * The newest row, "kept" at 3000, is not deleted. If non-deleted rows leaked into a list, it
     * would head it and break the expected order.
     */
    @Test
    public void eachListShowsOnlyDeletedRowsNewestFirst() throws Exception {
        for (int k = 0; k < DESTS.length; k++) {
            // Per kind, the deleted rows are old (1000) and new (2000), so newest first means new
            // before old.
            insert(k, "old", 1000L, true);
            insert(k, "kept", 3000L, false);
            insert(k, "new", 2000L, true);
        }
        // Seeding comes first so each screen's first load already contains the rows.
        start();
        for (int k = 0; k < DESTS.length; k++) {
            open(k);
            List<String> expected = Arrays.asList("new" + EXT[k], "old" + EXT[k]);
            // Polls until the diffed list matches, because Room delivers the query result
            // asynchronously.
            waitFor(() -> names().equals(expected), "list of kind " + k + " = " + expected);
            View view = current().requireView();
            // With rows present the list must be visible and the empty text gone.
            assertEquals(View.VISIBLE, view.findViewById(R.id.recyclerView).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.empty).getVisibility());
        }
    }

    /**
     * From every screen s, each of the seven tabs is clicked in turn. For the screen's own tab the
     * app must stay put and show that tab green. For any other tab it must navigate there, and the
     * test pops back to s so the next tab is clicked from the same screen.
     */
    @Test
    public void eachTabMovesToItsScreenAndTheOwnTabIsTinted() {
        start();
        // Resolved once as an int so it compares directly with getCurrentTextColor.
        int green = ContextCompat.getColor(activity, R.color.green);
        for (int s = 0; s < DESTS.length; s++) {
            open(s);
            for (int t = 0; t < TABS.length; t++) {
                // The tab is looked up again each round. Popping back can recreate the screen's
                // view, and a view from before the pop would be detached.
                TextView tab = current().requireView().findViewById(TABS[t]);
                tab.performClick();
                idle();
                String at = "tab " + t + " on screen " + s;
                if (t == s) {
                    assertEquals(at, DESTS[s], destination());
                    assertEquals(at, green, tab.getCurrentTextColor());
                } else {
                    assertEquals(at, DESTS[t], destination());
                    // Returns to screen s. Without this the next tab would be clicked on screen t.
                    activity.navController.popBackStack();
                    idle();
                }
            }
        }
    }

    @Test
    public void anImageOpensInTheViewerWithTheInfoActionHidden() throws Exception {
        int id = insert(IMAGE, "photo", 1000L, true);
        start();
        open(IMAGE);
        waitFor(() -> names().size() == 1, "one image");
        // On a list screen the info action is visible. The viewer later must hide it.
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.info).isVisible());

        row(0).performClick();
        idle();
        // The image row opens the in-app viewer, unlike documents, which start an external
        // activity.
        assertEquals(R.id.mediaViewFragment, destination());
        MediaViewFragment viewer = (MediaViewFragment) current();
        assertEquals("image", viewer.mediaType);
        // The viewer is given the id the database assigned at insert, which insert reads back by
        // path.
        assertEquals(id, viewer.mediaId);
        // The drawable comes from the JPEG bytes stored in the Image row.
        assertNotNull(viewer.binding.photoView.getDrawable());
        assertEquals("photo.jpg", activity.getSupportActionBar().getTitle().toString());
        assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.info).isVisible());

        // away and back: the viewer's view is made anew and shows the same image
        activity.navController.navigate(R.id.videos);
        // Navigating away destroys the viewer's view while the fragment stays on the back stack.
        idle();
        activity.navController.popBackStack();
        idle();
        // Same fragment instance after the pop, so the image and title below must come from state
        // the fragment kept, shown in a freshly built view.
        assertSame(viewer, current());
        assertNotNull(viewer.binding.photoView.getDrawable());
        assertEquals("photo.jpg", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void deleteOneRemovesTheItemFromListAndDatabase() throws Exception {
        // Two audios plus an image: the audio delete must remove only its own row, and the image
        // then tests the viewer's delete path.
        insert(AUDIO, "older", 1000L, true);
        insert(AUDIO, "newer", 2000L, true);
        insert(IMAGE, "photo", 1000L, true);
        start();

        // The audio row's delete icon, confirmed in the dialog.
        open(AUDIO);
        waitFor(() -> names().size() == 2, "two audios");
        // Newest first puts "newer" at position 0, so its delete icon is clicked and "older" must
        // survive.
        row(0).findViewById(R.id.idAction).performClick();
        confirmDialog();
        waitFor(() -> names().equals(List.of("older.mp3")), "the newer audio gone from the list");
        // DAO reads go through bg because the DAOs refuse the main thread.
        assertNull(bg(() -> db.getAudioDao().getByPath(path(AUDIO, "newer"))));
        assertNotNull(bg(() -> db.getAudioDao().getByPath(path(AUDIO, "older"))));

        // The viewer's delete action: back on the list, which is then empty.
        MediaViewFragment viewer = viewOnlyRow(IMAGE);
        // The fab opens the action sheet, from which delete is chosen.
        viewer.binding.fab.performClick();
        viewer.binding.fabSheetItemDelete.performClick();
        confirmDialog();
        // Both conditions are polled together, since popping back and reloading the list finish at
        // different times.
        waitFor(() -> destination() == R.id.images && names().isEmpty(), "back on an empty image list");
        assertNull(bg(() -> db.getImageDao().getByPath(path(IMAGE, "photo"))));
    }

    @Test
    public void deleteAllEmptiesEachList() throws Exception {
        // One deleted row per kind, each removed by its own screen's delete-all.
        for (int k = 0; k < DESTS.length; k++) insert(k, "item", 1000L, true);
        start();
        for (int k = 0; k < DESTS.length; k++) {
            // A final copy of k, because the lambda handed to bg cannot capture the changing loop
            // variable.
            final int kind = k;
            open(k);
            waitFor(() -> names().size() == 1, "one row of kind " + k);
            // The delete-all action is looked up as a view in the toolbar and clicked like any
            // button.
            View deleteAll = activity.binding.toolbar.findViewById(R.id.deleteAll);
            deleteAll.performClick();
            confirmDialog();
            // Waits for the empty text too, not just an empty adapter. The screen must switch to
            // its empty state after the delete.
            waitFor(() -> names().isEmpty()
                    && current().requireView().findViewById(R.id.empty).getVisibility() == View.VISIBLE,
                    "kind " + k + " empty with its empty text");
            // Checks the database directly, so a list that only looks empty would not pass.
            assertNull(bg(() -> byPath(kind, path(kind, "item"))));
        }
    }

    @Test
    public void aDocumentOpensAndSharesWithItsTypeOnAContentUri() throws Exception {
        // Robolectric's MimeTypeMap starts with no mappings. Without this line the document's type
        // would not resolve to application/pdf.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        insert(DOCUMENT, "report", 1000L, true);
        start();
        open(DOCUMENT);
        waitFor(() -> names().size() == 1, "one document");
        // Clears intents from earlier steps so getNextStartedActivity below returns the one this
        // click starts.
        drainStarted();
        // A document row starts an external ACTION_VIEW directly, with no chooser, unlike the
        // share below.
        row(0).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected URI is the FileProvider URI of the row's stored path, so the viewing app
        // reads the file through this app's provider.
        assertEquals(contentUri(DOCUMENT, "report"), view.getData());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // the row's menu: Share sends the kept copy with its type
        row(0).findViewById(R.id.more).performClick();
        // The row's overflow menu is read from the shadow, which records the last PopupMenu
        // created.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item listener is invoked directly, since the popup is never drawn in a way a click
        // could reach.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.share));
        Intent send = sentIntent();
        assertEquals("application/pdf", send.getType());
        assertEquals(contentUri(DOCUMENT, "report"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void theStickerAndGifPreviewsShareTheFile() throws Exception {
        insert(STICKER, "smile", 1000L, true);
        insert(GIF, "dance", 1000L, true);
        start();
        // File names indexed by kind. Only the GIF (5) and sticker (6) slots are read.
        String[] files = {null, null, null, null, null, "dance", "smile"};
        for (int k : new int[]{STICKER, GIF}) {
            open(k);
            waitFor(() -> names().size() == 1, "one row of kind " + k);
            row(0).performClick();
            idle();
            // Tapping a sticker or GIF row shows a preview dialog rather than navigating.
            Dialog preview = ShadowDialog.getLatestDialog();
            assertTrue(preview.isShowing());
            // Clears earlier intents so sentIntent reads the one this share button starts.
            drainStarted();
            preview.findViewById(R.id.shareButton).performClick();

            Intent send = sentIntent();
            // Both previews share with the wildcard image type, whatever the file's extension.
            assertEquals("image/*", send.getType());
            assertEquals(contentUri(k, files[k]), send.getParcelableExtra(Intent.EXTRA_STREAM));
            // Dismissed so the next kind's preview is the dialog found by getLatestDialog.
            preview.dismiss();
        }
    }

    @Test
    public void theViewersShareAndRepostSendTheRightIntents() throws Exception {
        insert(IMAGE, "photo", 1000L, true);
        start();
        MediaViewFragment viewer = viewOnlyRow(IMAGE);
        // Opening the viewer must not leave intents that sentIntent would read first.
        drainStarted();

        viewer.binding.fab.performClick();
        viewer.binding.fabSheetItemShare.performClick();
        Intent share = sentIntent();
        assertEquals("image/*", share.getType());
        // The image is written out of its stored bytes into the app's files and sent from there.
        File copy = new File(app.getExternalFilesDir(null), "photo.jpg");
        assertTrue("the shared copy exists and holds the image", copy.length() > 0);
        // The shared URI points at that written copy, not at the original path stored in the row.
        assertEquals(FileProvider.getUriForFile(app, AUTHORITY, copy), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Deleting the copy means the repost below passes only if it writes the file out again.
        assertTrue(copy.delete());

        viewer.binding.fab.performClick();
        // Repost targets one fixed package directly, with no chooser, so it is read as the next
        // started activity.
        viewer.binding.fabSheetItemRepost.performClick();
        Intent repost = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("image/jpeg", repost.getType());
        // The copy deleted above exists again, so repost wrote it itself.
        assertTrue(copy.length() > 0);
        assertEquals(FileProvider.getUriForFile(app, AUTHORITY, copy), repost.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((repost.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void audioSeeksByTenSecondsAndUpdatesItsProgressOnlyWhileShown() throws Exception {
        // Registers a 125400 ms duration for the audio's content URI before the viewer prepares
        // it. 125400 ms is 125 seconds, shown as 02:05. The 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, contentUri(AUDIO, "song")),
                new ShadowMediaPlayer.MediaInfo(125400, 0));
        insert(AUDIO, "song", 1000L, true);
        start();
        MediaViewFragment viewer = viewOnlyRow(AUDIO);
        assertEquals("02:05", viewer.binding.totalLength.getText().toString());
        // The viewer starts playback as soon as the player is prepared.
        assertTrue(viewer.mediaPlayer.isPlaying());

        // The play button toggles, so one click while playing pauses.
        viewer.binding.play.performClick();
        assertFalse(viewer.mediaPlayer.isPlaying());
        // The first forward gives a baseline, so the check does not depend on where playback
        // started.
        viewer.binding.forward.performClick();
        idle();
        int ahead = viewer.mediaPlayer.getCurrentPosition();
        viewer.binding.forward.performClick();
        idle();
        // A second forward moves exactly 10000 ms past the baseline.
        assertEquals(ahead + 10000, viewer.mediaPlayer.getCurrentPosition());
        viewer.binding.back.performClick();
        idle();
        // Back undoes that step, returning to the baseline.
        assertEquals(ahead, viewer.mediaPlayer.getCurrentPosition());

        // the once-a-second progress update ends with the stop and comes back, once, on resume
        assertEquals(1, pendingProgressUpdates());
        // Stopping must remove the pending progress update, or it would keep firing while the
        // viewer is not shown.
        controller.pause().stop();
        assertEquals(0, pendingProgressUpdates());
        // Resuming posts exactly one update, not one more for each pause. Playback starts again as
        // well.
        controller.start().resume();
        assertEquals(1, pendingProgressUpdates());
        assertTrue(viewer.mediaPlayer.isPlaying());
    }

    @Test
    public void audioThatCannotBePreparedLeavesItsControlsHarmless() throws Exception {
        // Preparing this URI throws, which drives the viewer's error path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, contentUri(AUDIO, "broken")), new IOException("unreadable"));
        insert(AUDIO, "broken", 1000L, true);
        start();
        MediaViewFragment viewer = viewOnlyRow(AUDIO);
        // The failure is reported as a toast, and no player is kept.
        assertEquals("error occur while playing audio", ShadowToast.getTextOfLatestToast());
        assertNull(viewer.mediaPlayer);
        // With a null player these clicks must neither crash nor navigate away; the viewer stays
        // the current destination.
        viewer.binding.play.performClick();
        viewer.binding.back.performClick();
        viewer.binding.forward.performClick();
        idle();
        assertEquals(R.id.mediaViewFragment, destination());
    }

    // ---- shared steps ----

    private void start() {
        // setup takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the posted navigation setup before any test navigates.
        idle();
    }

    /** Opens the screen of {@code kind}, waits for its one row and opens that row in the viewer. */
    private MediaViewFragment viewOnlyRow(int kind) throws InterruptedException {
        // Assumes exactly one row of that kind, so position 0 is the row wanted.
        open(kind);
        waitFor(() -> names().size() == 1, "one row of kind " + kind);
        row(0).performClick();
        idle();
        return (MediaViewFragment) current();
    }

    /** The viewer's progress updates waiting on the main looper. */
    private static int pendingProgressUpdates() throws ReflectiveOperationException {
        // MessageQueue keeps pending messages as a linked list from the private mMessages field,
        // chained by Message.next. Reading both by reflection lets the test count queued posts
        // without running them.
        Field head = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int count = 0;
        for (Message m = (Message) head.get(getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            // Counts only Runnables whose class is declared inside MediaViewFragment, so other
            // posts on the main looper are ignored.
            if (m.getCallback() != null && m.getCallback().getClass().getEnclosingClass() == MediaViewFragment.class) count++;
        }
        return count;
    }

    private void open(int kind) {
        // Navigating by destination id skips the tabs, which are tested on their own.
        activity.navController.navigate(DESTS[kind]);
        idle();
    }

    private static void idle() {
        // Advances the looper clock 200 ms and runs every task due by then, including short
        // delayed posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Runs the main looper until the condition holds (Room answers on its own threads). */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // At most 300 rounds of 50 ms looper time plus a 20 ms real sleep, so at least 6 s of real
        // sleeping before a timeout.
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // The real sleep gives Room's threads time to post their result to the main looper.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the NavHost's child manager is the fragment of the
        // current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return activity.navController.getCurrentDestination().getId();
    }

    private RecyclerView list() {
        // Every list screen names its RecyclerView recyclerView, which lets one lookup serve all
        // seven kinds.
        return current().requireView().findViewById(R.id.recyclerView);
    }

    /** The names of the rows the current screen's adapter holds, in order. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        try {
            RecyclerView.Adapter<?> adapter = list().getAdapter();
            // Each adapter exposes a public differ field. Its current list is what the adapter
            // shows, even before any row is laid out.
            AsyncListDiffer<?> differ = (AsyncListDiffer<?>) adapter.getClass().getField("differ").get(adapter);
            // getName is called by reflection, because each kind has its own entity class.
            for (Object row : differ.getCurrentList()) names.add((String) row.getClass().getMethod("getName").invoke(row));
        } catch (ReflectiveOperationException e) {
            // A missing field or method fails the test as an assertion rather than a raw
            // reflection error.
            throw new AssertionError(e);
        }
        return names;
    }

    private View row(int position) {
        RecyclerView list = list();
        // A measure and layout at a fixed 1080 by 1920 make RecyclerView bind its rows. Without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void confirmDialog() {
        // Idling first lets the click's dialog appear, so getLatestDialog is the confirmation and
        // not an older one.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        // The ok click itself must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private void drainStarted() {
        // Pops started intents until the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
    }

    /** The ACTION_SEND inside the share chooser started last. */
    private Intent sentIntent() {
        // Shares go through a chooser wrapping the real ACTION_SEND in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    // ---- seeding through the real DAOs (they refuse the main thread) ----

    private static String path(int kind, String name) {
        // Each seeded row gets a path under the media folder on external storage, built from its
        // name and its kind's extension.
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + name + EXT[kind]).getPath();
    }

    private Uri contentUri(int kind, String name) {
        // The expected content URI for a seeded path, from the same authority the app uses.
        return FileProvider.getUriForFile(app, AUTHORITY, new File(path(kind, name)));
    }

    /** Inserts one row and returns the id the database gave it. */
    private int insert(int kind, String name, long time, boolean deleted) throws Exception {
        // n is the stored name with its extension, p the stored path, which doubles as the key for
        // reading the row back.
        String n = name + EXT[kind], p = path(kind, name);
        return bg(() -> {
            switch (kind) {
                // Only images carry bytes, a small JPEG, which the viewer decodes and share writes
                // out. The id is read back by path after the insert.
                case 0: db.getImageDao().insert(new Image(n, p, jpeg(), time, deleted)); return db.getImageDao().getByPath(p).getId();
                case 1: db.getVideoDao().insert(new Video(n, p, time, deleted)); return db.getVideoDao().getByPath(p).getId();
                case 2: db.getAudioDao().insert(new Audio(n, p, time, deleted)); return db.getAudioDao().getByPath(p).getId();
                case 3: db.getVoiceNoteDao().insert(new VoiceNote(n, p, time, deleted)); return db.getVoiceNoteDao().getByPath(p).getId();
                case 4: db.getDocumentDao().insert(new Document(n, p, time, deleted)); return db.getDocumentDao().getByPath(p).getId();
                case 5: db.getGifDao().insert(new Gif(n, p, time, deleted)); return db.getGifDao().getByPath(p).getId();
                // Default covers sticker, kind 6, so every index from 0 to 6 maps to a DAO.
                default: db.getStickerDao().insert(new Sticker(n, p, time, deleted)); return db.getStickerDao().getByPath(p).getId();
            }
        });
    }

    /**
     * Must itself be called inside bg, since it reaches the DAOs directly.
     */
    private Object byPath(int kind, String p) {
        switch (kind) {
            case 0: return db.getImageDao().getByPath(p);
            case 1: return db.getVideoDao().getByPath(p);
            case 2: return db.getAudioDao().getByPath(p);
            case 3: return db.getVoiceNoteDao().getByPath(p);
            case 4: return db.getDocumentDao().getByPath(p);
            case 5: return db.getGifDao().getByPath(p);
            default: return db.getStickerDao().getByPath(p);
        }
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4 by 4 bitmap compressed at quality 90 gives a small but valid JPEG.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static <T> T bg(Callable<T> call) throws Exception {
        // Holds either the call's result or the Throwable it raised, moving it from the worker
        // thread back to the test thread.
        AtomicReference<Object> result = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(call.call());
            } catch (Throwable e) {
                result.set(e);
            }
        });
        thread.start();
        // join waits for the worker, and also makes its write to result visible here.
        thread.join();
        // A failure on the worker is rethrown as an AssertionError, so the test fails at this
        // call.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        return (T) result.get();
    }
}
