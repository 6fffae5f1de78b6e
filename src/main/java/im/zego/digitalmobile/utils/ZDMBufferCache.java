/*
 * Pools heap ByteBuffers in FIFO queues keyed by the caller's size. `poll` reuses a returned
 * buffer or allocates a fresh one, and `giveBack` rewinds a buffer and queues it again. All public
 * methods lock the instance.
 */
package im.zego.digitalmobile.utils;

import im.zego.digitalmobile.jni.DigitalMobileJNI;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public class ZDMBufferCache {

    private static final String TAG = "ZDMBufferCache";

    private final HashMap<Integer, Queue<ByteBuffer>> mMap = new HashMap<>();

    public ZDMBufferCache() {

    }

    private Queue<ByteBuffer> getQueue(int bufferCapacity) {
        // Queues are created lazily, so even a `poll` miss leaves an empty queue for that size.
        if (!mMap.containsKey(bufferCapacity)) {
            mMap.put((bufferCapacity), new LinkedList<>());
        }
        return mMap.get(bufferCapacity);
    }

    public synchronized void clear() {
        mMap.clear();
    }

    /**
     * The key is the given size, and the buffer's own capacity is never compared with it.
     */
    public synchronized void giveBack(int size, ByteBuffer buffer) {
        if (buffer != null) {
            ((Buffer) buffer).position(0);
            getQueue(size).add(buffer);
        }
    }

    public synchronized ByteBuffer poll(int size) {
        Queue<ByteBuffer> buffers = getQueue(size);
        if (buffers.isEmpty()) {
            DigitalMobileJNI.log(1, TAG, "allocate new buffer");
            // With an empty queue, `poll(4096)` allocates a new 4096-byte buffer.
            return ByteBuffer.allocate(size);
        } else {
            return buffers.poll();
        }
    }
}
