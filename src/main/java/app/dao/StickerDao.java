/*
 * Declares sticker table operations: delete all, look up by path, observe deleted stickers,
 * insert, and set the delete flag while renaming the path.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface StickerDao {
    void deleteAll();

    Sticker getByPath(String path);

    Flow<List<Sticker>> getDeletedStickers();

    void insert(Sticker sticker);

    void updateDeleteState(boolean isDelete, String oldPath, String newPath);
}
