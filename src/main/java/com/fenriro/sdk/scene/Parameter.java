/*
 * Gives Java access to one named native parameter, which can be read or written as an int, a
 * float, a 3- or 4-vector, a 2x4, 3x4 or 4x4 matrix, or a string. The static CppProxy.create makes
 * a new parameter from a name. Every accessor forwards to a native method together with the
 * proxy's stored handle. The Java side keeps no value of its own, so each getter returns what the
 * native call produces at that moment.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**Interface to set a named parameter*/
@Keep
public interface Parameter {

    @NonNull
    String getName();

    void setInteger(int v);

    int getInteger();

    void setReal(float v);

    float getReal();

    void setVector3(@NonNull Vec3 v);

    @NonNull
    Vec3 getVector3();

    void setVector4(@NonNull Vec4 v);

    @NonNull
    Vec4 getVector4();

    void setMat2x4(@NonNull Mat2x4 v);

    @NonNull
    Mat2x4 getMat2x4();

    void setMat3x4(@NonNull Mat3x4 v);

    @NonNull
    Mat3x4 getMat3x4();

    void setMat4x4(@NonNull Mat4x4 v);

    @NonNull
    Mat4x4 getMat4x4();

    void setString(@NonNull String v);

    @NonNull
    String getString();

    @Keep
    final static class CppProxy implements Parameter
    {
        /**
         * Native handle for this parameter. The constructor check makes it nonzero, and it never
         * changes afterwards.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would leave every later native call with no object to address, so it
            // is refused here with a RuntimeException before the field is set.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Static and native, so it needs no existing proxy to call. The name is marked non-null
         * but is not checked in Java.
         */
        public static native Parameter create(@NonNull String name);

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The flag is swapped to true atomically, so only the first of several destroy calls,
            // whether explicit or from finalize, frees the native parameter.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Lets the garbage collector free the native parameter when the caller never destroyed
            // it. If it was already destroyed, the flag makes this release do nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getName()
        {
            return native_getName(this.nativeRef);
        }
        private native String native_getName(long _nativeRef);

        /**
         * Java does no conversion or type check here; the int goes to native_setInteger as is, and
         * the same holds for every typed setter and getter below.
         */
        @Override
        public void setInteger(int v)
        {
            native_setInteger(this.nativeRef, v);
        }
        private native void native_setInteger(long _nativeRef, int v);

        @Override
        public int getInteger()
        {
            return native_getInteger(this.nativeRef);
        }
        private native int native_getInteger(long _nativeRef);

        @Override
        public void setReal(float v)
        {
            native_setReal(this.nativeRef, v);
        }
        private native void native_setReal(long _nativeRef, float v);

        @Override
        public float getReal()
        {
            return native_getReal(this.nativeRef);
        }
        private native float native_getReal(long _nativeRef);

        /**
         * The Vec3 object is handed to native code as is. The interface marks it non-null, but
         * this proxy does not check it.
         */
        @Override
        public void setVector3(Vec3 v)
        {
            native_setVector3(this.nativeRef, v);
        }
        private native void native_setVector3(long _nativeRef, Vec3 v);

        @Override
        public Vec3 getVector3()
        {
            return native_getVector3(this.nativeRef);
        }
        private native Vec3 native_getVector3(long _nativeRef);

        @Override
        public void setVector4(Vec4 v)
        {
            native_setVector4(this.nativeRef, v);
        }
        private native void native_setVector4(long _nativeRef, Vec4 v);

        @Override
        public Vec4 getVector4()
        {
            return native_getVector4(this.nativeRef);
        }
        private native Vec4 native_getVector4(long _nativeRef);

        /**
         * Matrix values, like the vectors, cross to native code as the scene package's Mat
         * objects, and the proxy makes no copy before the call.
         */
        @Override
        public void setMat2x4(Mat2x4 v)
        {
            native_setMat2x4(this.nativeRef, v);
        }
        private native void native_setMat2x4(long _nativeRef, Mat2x4 v);

        @Override
        public Mat2x4 getMat2x4()
        {
            return native_getMat2x4(this.nativeRef);
        }
        private native Mat2x4 native_getMat2x4(long _nativeRef);

        @Override
        public void setMat3x4(Mat3x4 v)
        {
            native_setMat3x4(this.nativeRef, v);
        }
        private native void native_setMat3x4(long _nativeRef, Mat3x4 v);

        @Override
        public Mat3x4 getMat3x4()
        {
            return native_getMat3x4(this.nativeRef);
        }
        private native Mat3x4 native_getMat3x4(long _nativeRef);

        @Override
        public void setMat4x4(Mat4x4 v)
        {
            native_setMat4x4(this.nativeRef, v);
        }
        private native void native_setMat4x4(long _nativeRef, Mat4x4 v);

        @Override
        public Mat4x4 getMat4x4()
        {
            return native_getMat4x4(this.nativeRef);
        }
        private native Mat4x4 native_getMat4x4(long _nativeRef);

        @Override
        public void setString(String v)
        {
            native_setString(this.nativeRef, v);
        }
        private native void native_setString(long _nativeRef, String v);

        @Override
        public String getString()
        {
            return native_getString(this.nativeRef);
        }
        private native String native_getString(long _nativeRef);
    }
}
