package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Image;

import java.util.List;

/**
 * Lookup and delete-state updates are keyed by file path.
 */
public interface ImageDao {
    void deleteAll();

    int deleteById(int id);

    Image getByPath(String path);

    wb.b_2<List<Image>> getDeletedImages();

    void insert(Image image);

    /**
     * Only the delete flag is passed; no replacement path.
     */
    void updateDeleteState(boolean isDelete, String path);
}
