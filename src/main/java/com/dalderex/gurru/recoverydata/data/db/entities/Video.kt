/*
 * Holds a video's name, path, time and deletion flag; equals, hashCode and copy ignore id, which
 * is declared in the body.
 */
package com.dalderex.gurru.recoverydata.data.db.entities

data class Video(
    val name: String,
    val path: String,
    var dateTime: Long,
    var isDelete: Boolean
) {
    var id: Int = 0
}
