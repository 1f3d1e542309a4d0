/*
 * One chat message with its time and deleted flag; the defaults are empty, zero and false.
 */
package com.dalderex.gurru.recoverydata.data.db.entities

data class Conversation(
    var message: String = "",
    var time: Long = 0L,
    var isDeleted: Boolean = false
)
