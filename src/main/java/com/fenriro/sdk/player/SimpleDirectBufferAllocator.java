package com.fenriro.sdk.player;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Simple yet effective allocator to reuse direct buffers in the minimalistic way.
 */
public class SimpleDirectBufferAllocator implements IDirectBufferAllocator {
    /**
     * Queue of {@link ByteBuffer}.
     */
    private final Queue<ByteBuffer> mQueue = new LinkedList<>();

    /**
     * Max number of {@link ByteBuffer} instances in a queue.
     */
    private final int mCapacity;

    public SimpleDirectBufferAllocator() {
        // Keeps at most three buffers for reuse.
        this(3);
    }

    public SimpleDirectBufferAllocator(int capacity) {
        mCapacity = capacity;
    }

    @Override
    @NonNull
    public synchronized ByteBuffer allocateBuffer(int capacity) {
        ByteBuffer ret = mQueue.poll();
        // A queued buffer of another size is dropped and a new direct buffer is allocated, so
        // mixed sizes defeat reuse.
        if((ret == null) || (ret.capacity() != capacity)){
            ret = ByteBuffer.allocateDirect(capacity);
        }
        else {
            ((Buffer) ret).rewind();
        }
        return ret;
    }

    /**
     * Clear the allocator queue entirely.
     */
    public synchronized void clear() {
        mQueue.clear();
    }

    public synchronized void retainBuffer(@NonNull ByteBuffer buffer) {
        // Buffers beyond the capacity are dropped and left to the garbage collector.
        if(mQueue.size() < mCapacity) {
            mQueue.add(buffer);
        }
    }
}
