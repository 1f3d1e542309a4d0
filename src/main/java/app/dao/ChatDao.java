/*
 * Declares the chat table's operations: add or replace, look up by name, remove one, clear all,
 * and observe every chat.
 */
package app.dao;

import com.dalderex.gurru.recoverydata.data.db.entities.Chat;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ChatDao {
    void deleteAll();

    Flow<List<Chat>> getAllChats();

    Chat getByName(String name);

    void insert(Chat chat);

    void delete(Chat chat);
}
