package converters

import androidx.room.TypeConverter
import com.dalderex.gurru.recoverydata.data.db.entities.Conversation
import com.google.gson.Gson

/**
 * Stores a chat's conversation list as Gson JSON text in the chat table's allChats column and
 * reads it back. A NULL column maps to null and back.
 */
class ConversationConverter {
    @TypeConverter
    fun fromList(conversations: ArrayList<Conversation>?): String? =
        conversations?.let { Gson().toJson(it, ConversationTypeToken().type) }

    @TypeConverter
    fun toList(json: String?): ArrayList<Conversation>? =
        json?.let { Gson().fromJson<ArrayList<Conversation>>(it, ConversationTypeToken().type) }
}
