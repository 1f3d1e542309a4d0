/*
 * Declares the audio table's operations: saving records, moving and flagging them by path,
 * deleting them, and observing the deleted ones.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Audio;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface AudioDao {
    void deleteAll();

    int deleteById(int id);

    Audio getByPath(String path);

    Flow<List<Audio>> getDeletedAudios();

    void insert(Audio audio);

    void updateDeleted(boolean isDelete, String oldPath, String newPath);
}
