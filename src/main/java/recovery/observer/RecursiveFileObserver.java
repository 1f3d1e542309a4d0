/*
 * Records media files that arrive in or disappear from a fixed set of named media folders anywhere
 * under a root directory. startWatching walks the tree and gives each directory its own
 * SubdirectoryObserver, stored in the observers map by path. Those child observers add watches for
 * new subdirectories, drop watches for removed ones, and pass every event to handleEvent.
 * handleEvent acts on two kinds of event: for MOVED_TO it keeps a copy of the file (or, for
 * images, its bytes) and inserts a database row, and for DELETE or DELETE_SELF it flags an
 * existing row. The owning service is reached through holder.
 */
package recovery.observer;

import android.os.Build;
import android.os.FileObserver;
import android.util.Log;

import app.dao.AudioDao;
import app.dao.DocumentDao;
import app.dao.GifDao;
import app.dao.ImageDao;
import app.dao.StickerDao;
import app.dao.VideoDao;
import app.dao.VoiceNoteDao;

import app.dialogs.MediaFileHelper;

import callbacks.ServiceOwner;

import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb;
import com.dalderex.gurru.recoverydata.data.db.entities.Audio;
import com.dalderex.gurru.recoverydata.data.db.entities.Document;
import com.dalderex.gurru.recoverydata.data.db.entities.Gif;
import com.dalderex.gurru.recoverydata.data.db.entities.Image;
import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;
import com.dalderex.gurru.recoverydata.data.db.entities.Video;
import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote;
import com.dalderex.gurru.recoverydata.service.MediaObserverService;

import kotlin.io.FilesKt;

import static kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

public class RecursiveFileObserver extends FileObserver {
   /**
    * Maps each watched directory path to its observer. In this class every read or write holds
    * this map's monitor, because child observers call watchDirectory and remove entries from
    * FileObserver's own event thread.
    */
   public final Map<String, FileObserver> observers = new HashMap<>();
   public final String rootPath;
   /**
    * Passed to every child observer; always ALL_EVENTS here, so children report every event type
    * and handleEvent does the filtering.
    */
   public final int mask;
   /**
    * handleEvent casts this to ServiceOwner and its service to MediaObserverService, so a holder
    * of any other kind fails at the cast. When it is null, every event is ignored.
    */
   public final ServiceHolder holder;

   /**
    * Only stores the root, mask and holder. Nothing is watched until startWatching runs.
    */
   public RecursiveFileObserver(String rootPath, ServiceHolder holder) {
      // This class never starts the base observer, so only the per-directory observers report
      // events.
      super(rootPath, ALL_EVENTS);
      this.rootPath = rootPath;
      this.mask = ALL_EVENTS;
      this.holder = holder;
   }

   /**
    * The folder is chosen by the exact name of the file's direct parent, so a file one level
    * deeper is not matched, except for voice notes. Events other than MOVED_TO, DELETE and
    * DELETE_SELF do nothing, so a file created in place without a move is never recorded. Any
    * throwable, including a checked IOException from copying, leaves unchanged through
    * sneakyThrow.
    */
   public final void handleEvent(int event, File file) {
      try {
         if(this.holder != null) {
            // Keeps only the low twelve bits covered by ALL_EVENTS, so extra flag bits that
            // FileObserver can add do not stop the equality checks below from matching.
            int type = event & ALL_EVENTS;
            MediaObserverService mediaObserverService = (MediaObserverService)((ServiceOwner)this.holder).service;

            if(type != MOVED_TO) {
               // DELETE or DELETE_SELF: mark the stored entry as deleted
               if(type == DELETE || type == DELETE_SELF) {
                  Log.d("File", "delete event and file is " + file);
                  Log.d("File", "parent file Name:" + (file.getParentFile() != null?file.getParentFile().getName():null));
                  File parentFile = file.getParentFile();
                  // A file with no parent skips the switch but still reaches the voice-note check
                  // below.
                  String parentName = parentFile != null ? parentFile.getName() : null;
                  if(parentName != null) {
                     switch(parentName) {
                     case "WhatsApp Stickers": {
                        StickerDao stickerDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getStickerDao();
                        // Only a row already stored for this absolute path is updated, so deleting
                        // a file that was never recorded changes nothing. The third argument
                        // rebuilds where the MOVED_TO branch put the copy: the recovery directory
                        // plus the same file name.
                        if(stickerDao.getByPath(file.getAbsolutePath()) != null) {
                           stickerDao.updateDeleteState(true, file.getAbsolutePath(), MediaFileHelper.ensureRecoveryDir(mediaObserverService) + '/' + file.getName());
                        }

                        // Each matched folder returns here, so the voice-note check below runs
                        // only when the parent name matched no case.
                        return;
                     }
                     case "WhatsApp Documents": {
                        DocumentDao documentDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getDocumentDao();
                        if(documentDao.getByPath(file.getAbsolutePath()) != null) {
                           documentDao.updateDeleted(true, file.getAbsolutePath(), MediaFileHelper.ensureRecoveryDir(mediaObserverService) + '/' + file.getName());
                        }

                        return;
                     }
                     case "WhatsApp Animated Gifs": {
                        GifDao gifDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getGifDao();
                        if(gifDao.getByPath(file.getAbsolutePath()) != null) {
                           gifDao.updateDeleted(true, file.getAbsolutePath(), MediaFileHelper.ensureRecoveryDir(mediaObserverService) + '/' + file.getName());
                        }

                        return;
                     }
                     case "WhatsApp Audio": {
                        AudioDao audioDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getAudioDao();
                        if(audioDao.getByPath(file.getAbsolutePath()) != null) {
                           audioDao.updateDeleted(true, file.getAbsolutePath(), MediaFileHelper.ensureRecoveryDir(mediaObserverService) + '/' + file.getName());
                        }

                        return;
                     }
                     case "WhatsApp Video": {
                        VideoDao videoDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getVideoDao();
                        if(videoDao.getByPath(file.getAbsolutePath()) != null) {
                           videoDao.updateDeleteState(true, file.getAbsolutePath(), MediaFileHelper.ensureRecoveryDir(mediaObserverService) + '/' + file.getName());
                        }

                        return;
                     }
                     case "WhatsApp Images": {
                        ImageDao imageDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getImageDao();
                        if(imageDao.getByPath(file.getAbsolutePath()) != null) {
                           // Images get no copy path because the MOVED_TO branch stores their
                           // bytes in the row itself rather than copying the file.
                           imageDao.updateDeleteState(true, file.getAbsolutePath());
                        }

                        return;
                     }
                     default:
                        break;
                     }
                  }

                  String path = file.getPath();
                  // This is a substring test on the whole path, so files in folders nested below
                  // the voice-notes folder also match, unlike the exact parent-name cases above.
                  if(path.contains("WhatsApp Voice Notes")) {
                     VoiceNoteDao voiceNoteDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getVoiceNoteDao();
                     if(voiceNoteDao.getByPath(file.getAbsolutePath()) != null) {
                        voiceNoteDao.updateDeleteState(true, file.getAbsolutePath(), MediaFileHelper.ensureRecoveryDir(mediaObserverService) + '/' + file.getName());
                     }
                  }
               }
            } else {
               // MOVED_TO: keep a copy of the newly arrived file
               Log.d("File", "create event and file is " + file);
               Log.d("File", "parent file Name:" + (file.getParentFile() != null?file.getParentFile().getName():null));
               File parentFile = file.getParentFile();
               String parentName = parentFile != null ? parentFile.getName() : null;
               if(parentName != null) {
                  switch(parentName) {
                  case "WhatsApp Stickers": {
                     // The copy keeps only the file name, so a later file with the same name in
                     // any watched folder replaces this copy, because overwrite is true.
                     String location = MediaFileHelper.ensureRecoveryDir(mediaObserverService);
                     File recoveryCopy = new File(location, file.getName());
                     // Up to Android 10 the file is copied directly with Kotlin's copyTo; later
                     // versions go through MediaFileHelper.copyDocumentToFile. The row is inserted
                     // only after the copy returns, so a failed copy leaves no row.
                     if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        FilesKt.copyTo(file, recoveryCopy, true, DEFAULT_BUFFER_SIZE);
                     } else {
                        MediaFileHelper.copyDocumentToFile(file, recoveryCopy, mediaObserverService);
                     }

                     StickerDao stickerDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getStickerDao();
                     // The row holds the original path, not the copy's path, together with the
                     // current time and the flag set to false.
                     Sticker sticker = new Sticker(file.getName(), file.getPath(), System.currentTimeMillis(), false);
                     stickerDao.insert(sticker);
                     return;
                  }
                  case "WhatsApp Documents": {
                     String location = MediaFileHelper.ensureRecoveryDir(mediaObserverService);
                     File recoveryCopy = new File(location, file.getName());
                     if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        FilesKt.copyTo(file, recoveryCopy, true, DEFAULT_BUFFER_SIZE);
                     } else {
                        MediaFileHelper.copyDocumentToFile(file, recoveryCopy, mediaObserverService);
                     }

                     DocumentDao documentDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getDocumentDao();
                     Document document = new Document(file.getName(), file.getPath(), System.currentTimeMillis(), false);
                     documentDao.insert(document);
                     return;
                  }
                  case "WhatsApp Animated Gifs": {
                     String location = MediaFileHelper.ensureRecoveryDir(mediaObserverService);
                     File recoveryCopy = new File(location, file.getName());
                     if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        FilesKt.copyTo(file, recoveryCopy, true, DEFAULT_BUFFER_SIZE);
                     } else {
                        MediaFileHelper.copyDocumentToFile(file, recoveryCopy, mediaObserverService);
                     }

                     GifDao gifDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getGifDao();
                     Gif gif = new Gif(file.getName(), file.getPath(), System.currentTimeMillis(), false);
                     gifDao.insert(gif);
                     return;
                  }
                  case "WhatsApp Audio": {
                     String location = MediaFileHelper.ensureRecoveryDir(mediaObserverService);
                     File recoveryCopy = new File(location, file.getName());
                     if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        FilesKt.copyTo(file, recoveryCopy, true, DEFAULT_BUFFER_SIZE);
                     } else {
                        MediaFileHelper.copyDocumentToFile(file, recoveryCopy, mediaObserverService);
                     }

                     AudioDao audioDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getAudioDao();
                     Audio audio = new Audio(file.getName(), file.getPath(), System.currentTimeMillis(), false);
                     audioDao.insert(audio);
                     return;
                  }
                  case "WhatsApp Video": {
                     String location = MediaFileHelper.ensureRecoveryDir(mediaObserverService);
                     File recoveryCopy = new File(location, file.getName());
                     Log.d("File", recoveryCopy.getAbsolutePath());
                     if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        FilesKt.copyTo(file, recoveryCopy, true, DEFAULT_BUFFER_SIZE);
                     } else {
                        MediaFileHelper.copyDocumentToFile(file, recoveryCopy, mediaObserverService);
                     }

                     VideoDao videoDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getVideoDao();
                     Video video = new Video(file.getName(), file.getPath(), System.currentTimeMillis(), false);
                     videoDao.insert(video);
                     return;
                  }
                  case "WhatsApp Images": {
                     // Images are stored as bytes in the database row instead of being copied to
                     // the recovery directory.
                     ImageDao imageDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getImageDao();
                     if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        String name = file.getName();
                        String filePath = file.getPath();
                        byte[] buffer;
                        // Reads the whole file into memory
                        try (FileInputStream stream = new FileInputStream(file)) {
                           // The length is read after the stream opens. A Java array cannot hold
                           // more than Integer.MAX_VALUE bytes, so anything larger is refused
                           // before allocating.
                           long length = file.length();
                           if(length > (long)Integer.MAX_VALUE) {
                              throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                           }

                           int size = (int)length;
                           buffer = new byte[size];
                           int offset = 0;
                           int remaining = size;
                           // Reads until the buffer is full or the stream ends early. For example,
                           // if a file listed at 100 bytes shrinks to 60, read returns -1 with
                           // offset 60 and remaining 40.
                           while(remaining > 0) {
                              int read = stream.read(buffer, offset, remaining);
                              if(read < 0) {
                                 break;
                              }

                              remaining -= read;
                              offset += read;
                           }

                           // Continuing that example, the buffer is trimmed to the 60 bytes
                           // actually read.
                           if(remaining > 0) {
                              buffer = Arrays.copyOf(buffer, offset);
                           } else {
                              // A full buffer does not prove end of file. Reading one more byte
                              // tells whether the file grew after its length was taken.
                              int nextByte = stream.read();
                              if(nextByte != -1) {
                                 // The file grew while reading: collect the rest
                                 ByteArrayOutputStream extra = new ByteArrayOutputStream(DEFAULT_BUFFER_SIZE + 1);
                                 extra.write(nextByte);
                                 byte[] chunk = new byte[DEFAULT_BUFFER_SIZE];
                                 int count = stream.read(chunk);
                                 while(count >= 0) {
                                    extra.write(chunk, 0, count);
                                    count = stream.read(chunk);
                                 }

                                 // The sum turns negative if it overflows int, which signals a
                                 // total too large for one array. For example, size 100 plus 20
                                 // extra bytes gives newSize 120, and the extra bytes land at
                                 // indexes 100 to 119.
                                 int newSize = extra.size() + size;
                                 if(newSize < 0) {
                                    throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                                 }

                                 byte[] extraBytes = extra.toByteArray();
                                 buffer = Arrays.copyOf(buffer, newSize);
                                 System.arraycopy(extraBytes, 0, buffer, size, extra.size());
                              }
                           }
                        }

                        Image image = new Image(name, filePath, buffer, System.currentTimeMillis(), false);
                        imageDao.insert(image);
                        return;
                     } else {
                        // Only inserts a row when the helper returns bytes; a null result records
                        // nothing.
                        if(MediaFileHelper.readDocumentBytes(file, mediaObserverService) != null) {
                           String name = file.getName();
                           String filePath = file.getPath();
                           // The bytes are read a second time here for the row. requireNonNull
                           // throws if this read returns null even though the first one did not.
                           byte[] bytes = MediaFileHelper.readDocumentBytes(file, mediaObserverService);
                           Objects.requireNonNull(bytes);
                           Image image = new Image(name, filePath, bytes, System.currentTimeMillis(), false);
                           imageDao.insert(image);
                        }

                        return;
                     }
                  }
                  default:
                     break;
                  }
               }

               // Reached for a null parent name or for any name that matched no case, so a voice
               // note keeps its copy and row here.
               String path = file.getPath();
               if(path.contains("WhatsApp Voice Notes")) {
                  File parent = file.getParentFile();
                  Log.d("File", "Voice : " + (parent != null ? parent.getName() : null));
                  String location = MediaFileHelper.ensureRecoveryDir(mediaObserverService);
                  File recoveryCopy = new File(location, file.getName());
                  if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                     FilesKt.copyTo(file, recoveryCopy, true, DEFAULT_BUFFER_SIZE);
                  } else {
                     MediaFileHelper.copyDocumentToFile(file, recoveryCopy, mediaObserverService);
                  }

                  VoiceNoteDao voiceNoteDao = WhatsAppRecoveryDb.getInstance(mediaObserverService).getVoiceNoteDao();
                  VoiceNote voiceNote = new VoiceNote(file.getName(), file.getPath(), System.currentTimeMillis(), false);
                  voiceNoteDao.insert(voiceNote);
               }
            }
         }
      } catch (Throwable thrown) {
         // Passes the original throwable on unchanged, without wrapping it, so callers see the
         // real exception type.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Removes and stops any observer already stored for the path before adding the new one, so a
    * directory is never watched twice even when startWatching or a CREATE event reaches it again.
    * The new observer starts before it is stored in the map.
    */
   public final void watchDirectory(String dirPath) {
      synchronized(this.observers) {
         FileObserver existingObserver = this.observers.remove(dirPath);
         if(existingObserver != null) {
            existingObserver.stopWatching();
         }

         FileObserver subdirObserver = new SubdirectoryObserver(dirPath, this.mask);
         subdirObserver.startWatching();
         this.observers.put(dirPath, subdirObserver);
      }
   }

   public final boolean isWatchableDirectory(File file) {
      // Besides requiring a directory, this turns away the dot entries that refer to the directory
      // itself or to its parent.
      return file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..");
   }

   @Override
   public void onEvent(int event, String path) {
      if(path == null) {
         this.handleEvent(event, new File(this.rootPath));
      } else {
         File file = new File(this.rootPath, path);
         this.handleEvent(event, file);
      }

   }

   @Override
   public void startWatching() {
      // Walks the tree depth-first with an explicit stack rather than recursion, so a deep tree
      // cannot overflow the call stack.
      Stack<String> directoriesToWatch = new Stack<>();
      directoriesToWatch.push(this.rootPath);

      while(!directoriesToWatch.empty()) {
         String currentPath = directoriesToWatch.pop();
         // The directory is watched before its children are listed, so a subdirectory created
         // during the walk raises a CREATE event that adds its watch.
         this.watchDirectory(currentPath);

         try {
            File[] files = (new File(currentPath)).listFiles();
            // listFiles returns null for an unreadable directory or one that is not a directory;
            // that entry is skipped and the walk continues.
            if(files != null) {
               for(File file : files) {
                  if(this.isWatchableDirectory(file)) {
                     directoriesToWatch.push(file.getAbsolutePath());
                  }
               }
            }
         } catch (Exception e) {
            // A failure while listing one directory is logged, and the walk carries on with the
            // other directories still on the stack.
            Log.d("Exception", e.getMessage());
         }
      }

   }

   @Override
   public void stopWatching() {
      // Stops every child observer and empties the map, so a later startWatching rebuilds all
      // watches from the root.
      synchronized(this.observers) {
         for(FileObserver observer : this.observers.values()) {
            observer.stopWatching();
         }

         this.observers.clear();
      }
   }

   // Rethrows checked exceptions from file reading without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is to an erased type parameter, so it checks nothing and the throwable is thrown
      // as it is. The RuntimeException return type only lets callers write throw before the call.
      throw (T) thrown;
   }

   /**
    * Watches one directory, not its children. As an inner class it reaches the outer map,
    * watchDirectory and handleEvent.
    */
   public class SubdirectoryObserver extends FileObserver {
      public final String dirPath;

      public SubdirectoryObserver(String dirPath, int mask) {
         super(dirPath, mask);
         this.dirPath = dirPath;
      }

      @Override
      public void onEvent(int event, String path) {
         File file;
         if(path == null) {
            file = new File(this.dirPath);
         } else {
            file = new File(this.dirPath, path);
         }

         // Extra flag bits are masked off before the switch, so a CREATE or DELETE_SELF event
         // still matches its case.
         int type = event & ALL_EVENTS;
         switch(type) {
         case CREATE:
            Log.d("File", "create file path:" + this.dirPath);
            // A new subdirectory gets its own observer at once, which keeps the whole tree covered
            // as it grows.
            if(RecursiveFileObserver.this.isWatchableDirectory(file)) {
               RecursiveFileObserver.this.watchDirectory(file.getAbsolutePath());
            }
            break;
         // The watched directory itself is gone, so its entry, which is this observer, is removed
         // and stopped while the lock is held.
         case DELETE_SELF:
            Log.d("File", "delete file path:" + this.dirPath);
            synchronized(RecursiveFileObserver.this.observers) {
               FileObserver observer = RecursiveFileObserver.this.observers.remove(this.dirPath);
               if(observer != null) {
                  observer.stopWatching();
               }
            }
            break;
         default:
            break;
         }

         // Every event, including CREATE and DELETE_SELF, is forwarded after the watch
         // bookkeeping. For DELETE_SELF the file is this directory, so its own parent's name picks
         // the case.
         RecursiveFileObserver.this.handleEvent(event, file);
      }
   }

   /**
    * Declares no methods; handleEvent still requires the holder object to be a ServiceOwner whose
    * service is a MediaObserverService.
    */
   public interface ServiceHolder {
   }
}
