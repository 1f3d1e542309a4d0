/*
 * Eight holders each carry one DAO and no logic; view models reach the database through them, as
 * getAllDocuments does with repository.documentDao, and since each field is a val, using another
 * DAO means building a new holder.
 */
package app.ui.viewmodel

import app.dao.AudioDao
import app.dao.ChatDao
import app.dao.DocumentDao
import app.dao.GifDao
import app.dao.ImageDao
import app.dao.StickerDao
import app.dao.VideoDao
import app.dao.VoiceNoteDao

/** The DAO each view model works on; one holder per media type. */
class ImageRepository(val imageDao: ImageDao)
class VideoRepository(val videoDao: VideoDao)
class AudioRepository(val audioDao: AudioDao)
class VoiceNoteRepository(val voiceNoteDao: VoiceNoteDao)
class DocumentRepository(val documentDao: DocumentDao)
class GifRepository(val gifDao: GifDao)
class StickerRepository(val stickerDao: StickerDao)
class ChatRepository(val chatDao: ChatDao)
