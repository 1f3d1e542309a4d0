/*
 * Runs queued tasks for a coroutine dispatcher and tracks how many callers use it. One counter
 * packs two tallies: unconfined uses count in units of 2^32 and other uses count in units of 1.
 * When that counter falls to zero after a non-unconfined use has been counted, shutdown is called.
 * Tasks wait in a power-of-two ring buffer that enqueue doubles when full and runNextTask drains
 * one task at a time.
 */
package app.offline

import concurrency.CircularQueue
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {
    @JvmField
    var refCount: Long = 0
    @JvmField
    var shutdownRequested = false
    @JvmField
    var taskQueue: CircularQueue<Runnable?>? = null

    fun incrementUseCount(unconfined: Boolean) {
        refCount += getUseCountDelta(unconfined)
        if (!unconfined) {
            // Once set, this flag is never cleared here, so any later drop of refCount to zero or
            // below calls shutdown.
            shutdownRequested = true
        }
    }

    fun decrementUseCount(unconfined: Boolean) {
        refCount -= getUseCountDelta(unconfined)
        if (refCount > 0) return
        if (shutdownRequested) shutdown()
    }

    // True while at least one unconfined use is counted.
    fun isShared(): Boolean {
        return refCount >= getUseCountDelta(unconfined = true)
    }

    open fun shutdown() {}
    fun enqueue(task: Runnable) {
        var queue = taskQueue
        if (queue == null) {
            queue = CircularQueue()
            taskQueue = queue
        }
        // Append at the tail of the ring buffer; double its size once the tail meets the head.
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking with size - 1 wraps the index only because the array length is a power of two;
        // doubling keeps it one.
        queue.tail = (elements.size - 1) and (tail + 1)
        val head = queue.head
        if (queue.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example with size 4 and head 2: slots 2..3 move to 0..1 and slots 0..1 move to 2..3,
            // then head becomes 0 and tail becomes 4 in an array of 8.
            elements.copyInto(newElements, startIndex = head)
            val current = queue.elements
            val currentHead = queue.head
            current.copyInto(newElements, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false
        // Take the element at the head of the ring buffer, if there is one.
        val head = queue.head
        var element: Any? = null
        if (head != queue.tail) {
            val elements = queue.elements
            element = elements[head]
            // Clearing the slot stops the buffer from keeping a reference to a task that has
            // already run.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        // Returns false for a missing queue or an empty one, so callers can loop until false.
        val task = element as Runnable? ?: return false
        task.run()
        return true
    }

    fun getUseCountDelta(unconfined: Boolean): Long =
        if (unconfined) 1L shl 32 else 1L
}
