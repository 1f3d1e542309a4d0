/*
 * For each of the eight tables it inserts two rows and collects the DAO's listing flow on a
 * separate thread. Each delete must then show up as a fresh emission: two rows with the newer
 * first, then one after the older is deleted, then an empty list. DAO writes go through T4Db.run
 * so they never run on the test thread. Emitted lists pass from the collecting thread to the test
 * through a blocking queue.
 */
package app.dao;

import static com.dalderex.gurru.recoverydata.data.db.T4Db.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderex.gurru.recoverydata.data.db.T4Db;
import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb;
import com.dalderex.gurru.recoverydata.data.db.entities.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Delete one (where the table's DAO has it) and delete all, in each of the eight tables, as the
 * screens see it: through the listing flow they collect, which must follow each change.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteRowsTest {
    /**
     * Lets each table supply its own constructor for a row with a given key and time.
     */
    interface Insert { void add(String key, long time) throws Exception; }
    /**
     * Passed as null for tables that have no single-row delete, which skips that step.
     */
    interface DeleteOne<T> { void delete(T row) throws Exception; }

    @After
    public void tearDown() {
        // Closes the shared database instance so it cannot carry over into the next test's app.
        T4Db.close();
    }

    /** Rows a (older) and b (newer) in; deleting a leaves b listed; deleting all empties the list. */
    private static <T> void check(String table, Insert insert, Flow<List<T>> listing, Function<T, String> key,
                                  DeleteOne<T> deleteOne, T4Db.ThrowingRunnable deleteAll) throws Exception {
        // Times 1 and 2 make a the older row and b the newer one.
        run(() -> { insert.add("/m/" + table + "/a", 1L); insert.add("/m/" + table + "/b", 2L); });
        LinkedBlockingQueue<List<T>> emitted = new LinkedBlockingQueue<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // The collector puts every emitted list on the queue and stops at the first empty list,
        // which ends runBlocking; anything it throws is kept for the check at the end.
        Thread screen = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                        FlowKt.first(listing, (list, c) -> { emitted.add(list); return list.isEmpty(); }, cont));
            } catch (Throwable t) {
                failed.set(t);
            }
        });
        screen.start();
        List<T> rows = await(table, emitted, 2);
        // The listing must put the newest row first, so b sits at index 0 and a at index 1.
        assertEquals(table, "/m/" + table + "/b", key.apply(rows.get(0)));
        if (deleteOne != null) {
            T older = rows.get(1);
            run(() -> deleteOne.delete(older));
            rows = await(table + ": delete one", emitted, 1);
            assertEquals(table + ": the other stays", "/m/" + table + "/b", key.apply(rows.get(0)));
        }
        run(deleteAll);
        // An empty list also satisfies the collector's stop condition, so the screen thread ends
        // here.
        await(table + ": delete all", emitted, 0);
        // The wait is capped at 5 seconds; a null failure then means the collector threw nothing.
        screen.join(5000);
        assertNull(table, failed.get());
    }

    /**
     * Polls in 100 ms steps for up to 10 seconds and skips lists of any other size, such as the
     * emission from before a change; it returns the first list of the wanted size or fails naming
     * the step.
     */
    private static <T> List<T> await(String what, LinkedBlockingQueue<List<T>> emitted, int size) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            List<T> list = emitted.poll(100, TimeUnit.MILLISECONDS);
            if (list != null && list.size() == size) return list;
        }
        throw new AssertionError(what + ": the listing never showed " + size + " rows");
    }

    @Test
    public void deleteOneAndDeleteAllInEveryTable() throws Exception {
        WhatsAppRecoveryDb db = T4Db.fresh(RuntimeEnvironment.getApplication());
        AudioDao audio = db.getAudioDao();
        // For audio, images and videos, deleteById must also report exactly one row removed.
        check("Audio", (p, t) -> audio.insert(new Audio("n", p, t, true)), audio.getDeletedAudios(), Audio::getPath,
                r -> assertEquals(1, audio.deleteById(r.getId())), audio::deleteAll);
        DocumentDao documents = db.getDocumentDao();
        check("Document", (p, t) -> documents.insert(new Document("n", p, t, true)), documents.getDeletedDocuments(),
                Document::getPath, r -> documents.deleteById(r.getId()), documents::deleteAll);
        ImageDao images = db.getImageDao();
        check("Image", (p, t) -> images.insert(new Image("n", p, new byte[]{1}, t, true)), images.getDeletedImages(),
                Image::getPath, r -> assertEquals(1, images.deleteById(r.getId())), images::deleteAll);
        VideoDao videos = db.getVideoDao();
        check("Video", (p, t) -> videos.insert(new Video("n", p, t, true)), videos.getDeletedVideos(), Video::getPath,
                r -> assertEquals(1, videos.deleteById(r.getId())), videos::deleteAll);
        VoiceNoteDao voiceNotes = db.getVoiceNoteDao();
        check("VoiceNote", (p, t) -> voiceNotes.insert(new VoiceNote("n", p, t, true)), voiceNotes.getDeletedVoiceNotes(),
                VoiceNote::getPath, r -> voiceNotes.deleteById(r.getId()), voiceNotes::deleteAll);
        // gifs and stickers are only cleared as a whole
        GifDao gifs = db.getGifDao();
        check("Gif", (p, t) -> gifs.insert(new Gif("n", p, t, true)), gifs.getDeletedGifs(), Gif::getPath,
                null, gifs::deleteAll);
        StickerDao stickers = db.getStickerDao();
        check("Sticker", (p, t) -> stickers.insert(new Sticker("n", p, t, true)), stickers.getDeletedStickers(),
                Sticker::getPath, null, stickers::deleteAll);
        // a chat is deleted by its name
        ChatDao chats = db.getChatDao();
        // The chat's name field takes the key, and its DAO deletes by the row itself.
        check("chat", (p, t) -> chats.insert(new Chat(p, new ArrayList<>(), t, "m", new byte[0], 0)), chats.getAllChats(),
                Chat::getName, chats::delete, chats::deleteAll);
    }
}
