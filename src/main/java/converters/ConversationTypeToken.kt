package converters

import com.dalderex.gurru.recoverydata.data.db.entities.Conversation
import com.google.gson.reflect.TypeToken

/**
 * Keeps the element type of a chat's conversation list for Gson, which erasure would otherwise lose.
 */
class ConversationTypeToken : TypeToken<ArrayList<Conversation>>()
