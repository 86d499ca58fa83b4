/*
 * Exposes a 3D transform made of translation, rotation and scale vectors, each of which can be set
 * and read, plus a view of the same object as a Component. CppProxy forwards every call with its
 * native handle. Unlike the other proxies in this package, it also has a static native create,
 * which is the path Transformation3dFactory uses. Release happens once, through
 * _djinni_private_destroy or finalize.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface Transformation3d {
    /**
     * Translation, 3D vector.
     */
    @Keep
    void setTranslation(
            @NonNull Vec3 translation
    );

    @NonNull
    @Keep
    Vec3 getTranslation();

    /**
     * Rotation, 3D vector.
     */
    @Keep
    void setRotation(
            @NonNull Vec3 rotation
    );

    @NonNull
    @Keep
    Vec3 getRotation();

    /**
     * Scale, 3D vector.
     */
    @Keep
    void setScale(
            @NonNull Vec3 scale
    );

    @NonNull
    @Keep
    Vec3 getScale();

    @Keep
    Component asComponent();

    @Keep
    public final static class CppProxy implements Transformation3d
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle aborts construction with a RuntimeException, so no Transformation3d
            // proxy exists with a zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The first caller flips the flag and frees the native object; later callers,
            // including the finalizer, see true and return.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Static and native, so it needs no existing instance; its result is what
         * Transformation3dFactory.createTransformation3d returns.
         */
        public static native Transformation3d create();

        @Override
        public void setTranslation(Vec3 translation)
        {
            // The Vec3 goes to native code as passed; setRotation and setScale below follow the
            // same pattern.
            native_setTranslation(this.nativeRef, translation);
        }
        private native void native_setTranslation(long _nativeRef, Vec3 translation);

        @Override
        public Vec3 getTranslation()
        {
            return native_getTranslation(this.nativeRef);
        }
        private native Vec3 native_getTranslation(long _nativeRef);

        @Override
        public void setRotation(Vec3 rotation)
        {
            native_setRotation(this.nativeRef, rotation);
        }
        private native void native_setRotation(long _nativeRef, Vec3 rotation);

        @Override
        public Vec3 getRotation()
        {
            return native_getRotation(this.nativeRef);
        }
        private native Vec3 native_getRotation(long _nativeRef);

        @Override
        public void setScale(Vec3 scale)
        {
            native_setScale(this.nativeRef, scale);
        }
        private native void native_setScale(long _nativeRef, Vec3 scale);

        @Override
        public Vec3 getScale()
        {
            return native_getScale(this.nativeRef);
        }
        private native Vec3 native_getScale(long _nativeRef);

        @Override
        public Component asComponent()
        {
            // Each call asks native code again; this class keeps no Component reference of its
            // own.
            return native_asComponent(this.nativeRef);
        }
        private native Component native_asComponent(long _nativeRef);
    }
}
