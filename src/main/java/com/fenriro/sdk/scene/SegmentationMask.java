package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface SegmentationMask {
    /**
     * Represents segmentation mask as image.
     *
     * @return segmentation mask as texture/image
     */
    @Keep
    Image asImage();

    /**
     * Mask type returns semantic type of segmentation. For example FACE for face mask.
     *
     * @return mask type, see enum {@link SegmentationMaskType}
     */
    @Keep
    @NonNull
    SegmentationMaskType getMaskType();

    /**
     * Represents mask activity
     *
     * @return false when segmentation is disabled
     */
    @Keep
    boolean isActive();

    /**
     * Enables or disables masks
     *
     * @param isActive set false to disable segmentation, true to enable
     */
    @Keep
    void setActive(boolean isActive);

    /**
     * Java handle for a native mask; every call forwards nativeRef to the matching native method.
     */
    @Keep
    public final static class CppProxy implements SegmentationMask
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle, so every proxy that exists holds a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first call release the native object, even if called again
            // from finalize or from two threads at once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Image asImage()
        {
            return native_asImage(this.nativeRef);
        }
        private native Image native_asImage(long _nativeRef);

        @Override
        public SegmentationMaskType getMaskType()
        {
            return native_getMaskType(this.nativeRef);
        }
        private native SegmentationMaskType native_getMaskType(long _nativeRef);

        @Override
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        @Override
        public void setActive(boolean is_active)
        {
            native_setActive(this.nativeRef, is_active);
        }
        private native void native_setActive(long _nativeRef, boolean is_active);
    }
}
