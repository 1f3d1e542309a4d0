/*
 * Chat summary holding its conversations, last message, timestamp, icon bytes and id.
 */
package com.dalderex.gurru.recoverydata.data.db.entities

data class Chat(
    var name: String,
    var allChats: ArrayList<Conversation>,
    var dateTime: Long,
    var lastMessage: String,
    var icon: ByteArray,
    var id: Int
)
