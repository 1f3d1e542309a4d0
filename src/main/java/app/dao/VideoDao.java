/*
 * Declares video table operations: delete all or by id, look up by path, observe deleted videos,
 * insert, and set the delete flag while renaming the path.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Video;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface VideoDao {
    void deleteAll();

    int deleteById(int id);

    Video getByPath(String path);

    Flow<List<Video>> getDeletedVideos();

    void insert(Video video);

    void updateDeleteState(boolean isDelete, String oldPath, String newPath);
}
