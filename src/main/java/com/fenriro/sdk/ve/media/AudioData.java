/*
 * Wraps a block of decoded audio bytes with its channel count, sample rate and duration in
 * nanoseconds, and exposes the same bytes as a 16-bit view in native byte order. getShortsArray()
 * copies the samples into a new Java array through a native routine.
 */
package com.fenriro.sdk.ve.media;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import org.jetbrains.annotations.NotNull;

public class AudioData {
    @NonNull
    private final ByteBuffer byteBuffer;
    @NonNull
    private final ShortBuffer shortBuffer;

    private final int channels;
    private final int sampleRate;
    private final long durationNs;

    public AudioData(
            @NonNull ByteBuffer byteBuffer,
            int channels,
            int sampleRate,
            long durationNs
    ) {
        ((Buffer) byteBuffer).rewind();
        this.byteBuffer = byteBuffer;

        // The short view shares storage with byteBuffer, so writes through either one are seen
        // through the other.
        this.shortBuffer = byteBuffer
                .order(ByteOrder.nativeOrder())
                .asShortBuffer();

        this.channels = channels;
        this.sampleRate = sampleRate;
        this.durationNs = durationNs;
    }

    /**
     * Sizes the array from the short view, for example 2048 shorts for a 4096-byte buffer, and
     * passes the byte capacity to the native copy.
     */
    @NotNull
    public short[] getShortsArray() {
        short[] shortsArray = new short[shortBuffer.capacity()];
        copyData(byteBuffer, shortsArray, byteBuffer.capacity());
        return shortsArray;
    }

    @Override
    @NonNull
    public String toString() {
        return "AudioData{" +
                "byteBuffer=" + byteBuffer +
                ", shortBuffer=" + shortBuffer +
                ", channels=" + channels +
                ", sampleRate=" + sampleRate +
                ", durationNs=" + durationNs + '}';
    }

    @NonNull
    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public int getChannels() {
        return channels;
    }

    public long getDurationNs() {
        return durationNs;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    @NonNull
    public ShortBuffer getShortBuffer() {
        return shortBuffer;
    }

    private static native void copyData(@NonNull ByteBuffer directByteBuffer, short[] outArray, int capacity);
}
