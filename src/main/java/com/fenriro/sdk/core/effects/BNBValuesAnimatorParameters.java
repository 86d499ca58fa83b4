/*
 * Packs the texture and view sizes, a color and a reverse flag into one 40-byte direct buffer in
 * native byte order, filled once in the constructor and returned as is.
 */
package com.fenriro.sdk.core.effects;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Packs the animator values into a direct buffer in native byte order.
 */
@SuppressWarnings("WeakerAccess")
public class BNBValuesAnimatorParameters {
    private static final int SIZE_OF_INT = 4;
    private static final int SIZE_OF_LONG = 8;

    private final ByteBuffer mBuffer;

    public BNBValuesAnimatorParameters(
            long textureWidth,
            long textureHeight,
            long textureViewWidth,
            long textureViewHeight,
            int colorFrom,
            boolean reverse
    ) {
        // size = sizeof(long)*4 + sizeof(int) + sizeof(int)
        mBuffer = ByteBuffer.allocateDirect((SIZE_OF_LONG) * 4 + SIZE_OF_INT * 2)
                .order(ByteOrder.nativeOrder());

        // Fields sit at fixed offsets: the longs at 0, 8, 16 and 24, colorFrom at 32 and reverse
        // at 36 as 1 or 0. The final rewind returns the position to 0 for the reader.
        mBuffer.putLong(textureWidth);
        mBuffer.putLong(textureHeight);
        mBuffer.putLong(textureViewWidth);
        mBuffer.putLong(textureViewHeight);
        mBuffer.putInt(colorFrom);
        mBuffer.putInt(reverse ? 1 : 0);
        mBuffer.rewind();
    }

    @NonNull
    public ByteBuffer getPacked() {
        return mBuffer;
    }
}
