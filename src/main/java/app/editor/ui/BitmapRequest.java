/*
 * Mutable holder pairing a bitmap with its sample size and its mutable and recycled flags.
 */
package app.editor.ui;

import android.graphics.Bitmap;

public final class BitmapRequest {
    public Object bitmap;
    public int sampleSize;
    public boolean mutable;
    public boolean recycled;

    public BitmapRequest(Bitmap original, int size, boolean isMutable, boolean isRecycled) {
        this.bitmap = original;
        this.sampleSize = size;
        this.mutable = isMutable;
        this.recycled = isRecycled;
    }

    /**
     * Leaves bitmap null, sampleSize zero and both flags false.
     */
    public BitmapRequest() {}
}
