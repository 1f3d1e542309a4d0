/*
 * Declares image table operations: delete all or by id, look up by path, observe deleted images,
 * insert, and set the delete flag.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Image;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ImageDao {
    void deleteAll();

    int deleteById(int id);

    Image getByPath(String path);

    Flow<List<Image>> getDeletedImages();

    void insert(Image image);

    void updateDeleteState(boolean isDelete, String path);
}
