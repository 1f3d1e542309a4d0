/*
 * Declares the document table's operations: saving records, moving and flagging them by path,
 * deleting them, and observing the deleted ones.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Document;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface DocumentDao {
    void deleteById(int id);

    void deleteAll();

    Document getByPath(String path);

    Flow<List<Document>> getDeletedDocuments();

    void insert(Document document);

    void updateDeleted(boolean isDelete, String oldPath, String newPath);
}
