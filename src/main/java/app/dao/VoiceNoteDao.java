/*
 * Declares voice note table operations; here deleteById returns no row count, unlike in the image
 * and video interfaces.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface VoiceNoteDao {
    void deleteAll();

    void deleteById(int id);

    VoiceNote getByPath(String path);

    Flow<List<VoiceNote>> getDeletedVoiceNotes();

    void insert(VoiceNote voiceNote);

    void updateDeleteState(boolean isDelete, String oldPath, String newPath);
}
