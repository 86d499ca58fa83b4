/*
 * Lets Java steer a native physics simulation: damping, gravity, inverse mass per name, a distance
 * between two names, sphere colliders picked by an int handle, a bone-space switch, and a reset.
 * The nested CppProxy holds a single native handle and turns each setter into a native call with
 * that handle first. Nothing is cached or checked on the Java side. Native memory is released at
 * most once via _djinni_private_destroy, which finalize also calls.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**Interface to control a physics simulator*/
@Keep
public interface PhysicsSimulator {

    void setDamping(float damping);

    void setGravity(@NonNull Vec3 gravity);

    void setInvMass(@NonNull String name, float invMass);

    void setConstraint(@NonNull String name0, @NonNull String name1, float distance);

    void setSphereCollider(int handle, @NonNull Vec3 origin, float radius);

    void setBonesInMvSpace(boolean enabled);

    void reset();

    @Keep
    final static class CppProxy implements PhysicsSimulator
    {
        /**
         * Handle of the native simulator, fixed at construction and kept nonzero by the check
         * there.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap makes the release run once, even if an explicit destroy and finalize
            // overlap.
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
        public void setDamping(float damping)
        {
            native_setDamping(this.nativeRef, damping);
        }
        private native void native_setDamping(long _nativeRef, float damping);

        @Override
        public void setGravity(Vec3 gravity)
        {
            native_setGravity(this.nativeRef, gravity);
        }
        private native void native_setGravity(long _nativeRef, Vec3 gravity);

        /**
         * Names are passed through untouched; the proxy does no lookup or validation of its own.
         */
        @Override
        public void setInvMass(String name, float invMass)
        {
            native_setInvMass(this.nativeRef, name, invMass);
        }
        private native void native_setInvMass(long _nativeRef, String name, float invMass);

        @Override
        public void setConstraint(String name0, String name1, float distance)
        {
            native_setConstraint(this.nativeRef, name0, name1, distance);
        }
        private native void native_setConstraint(long _nativeRef, String name0, String name1, float distance);

        /**
         * The int handle, origin and radius travel together in one native call rather than through
         * separate setters.
         */
        @Override
        public void setSphereCollider(int handle, Vec3 origin, float radius)
        {
            native_setSphereCollider(this.nativeRef, handle, origin, radius);
        }
        private native void native_setSphereCollider(long _nativeRef, int handle, Vec3 origin, float radius);

        @Override
        public void setBonesInMvSpace(boolean enabled)
        {
            native_setBonesInMvSpace(this.nativeRef, enabled);
        }
        private native void native_setBonesInMvSpace(long _nativeRef, boolean enabled);

        @Override
        public void reset()
        {
            native_reset(this.nativeRef);
        }
        private native void native_reset(long _nativeRef);
    }
}
