/*
 * Declares storage operations for Gif records: saving one, moving and flagging it by path, looking
 * it up, clearing all, and observing deleted gifs.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Gif;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface GifDao {
    void deleteAll();

    void insert(Gif gif);

    void updateDeleted(boolean isDelete, String oldPath, String newPath);

    Gif getByPath(String path);

    Flow<List<Gif>> getDeletedGifs();
}
