// Stands in for kotlinx.coroutines.internal.ArrayQueue (internal to kotlinx-coroutines, fields private there):
// a ring buffer whose size stays a power of two; EventLoop adds at tail and takes from head.
package concurrency;

public class CircularQueue<T> {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;

    public boolean isEmpty() {
        return head == tail;
    }
}
