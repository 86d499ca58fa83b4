/*
 * Declares a frame recognizer and its CppProxy, which passes each call with the nativeRef handle
 * to a native method. Frames go in through process or pushCameraFrame, and popFrameData hands a
 * caller-owned FrameData to native code and returns its boolean result. Features are chosen as a
 * set of FeatureId values or changed one Feature at a time, where addFeature also carries a set of
 * ids it depends on. Instances come from the static native create, and the handle is released at
 * most once.
 */
package com.fenriro.sdk.recognizer;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.types.FeatureId;
import com.fenriro.sdk.types.FrameData;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface Recognizer {

    /**
     * The Java side keeps no state for start, stop, pause or clear, so call order and repeated
     * calls are handled only by native code.
     */
    void start();

    void stop();

    void pause();

    void clear();

    void process(FrameData data);

    void pushCameraFrame(FrameData camera_frame);

    /**
     * The caller supplies data_out; the Java side neither creates nor checks it, and the boolean
     * comes straight from native code.
     */
    boolean popFrameData(FrameData data_out);

    Feature getFeature(@NonNull FeatureId type);

    void setFeatures(@NonNull HashSet<FeatureId> feature_ids);

    /**
     * depends_list is a set, so duplicate ids collapse before reaching native code.
     */
    void addFeature(Feature feature, @NonNull HashSet<FeatureId> depends_list);

    void removeFeature(Feature feature);

    void setMaxFaces(int maxFaces);

    void setOfflineMode(boolean isEnabled);

    void setUseFutureInterpolate(boolean isEnabled);

    void setUseFutureFilter(boolean isEnabled);

    @Keep
    final class CppProxy implements Recognizer
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so only the class itself or native code can call it; a zero handle throws, so
         * nativeRef is always nonzero.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic flag makes release happen once across explicit calls and finalize.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native recognizer if it was not destroyed explicitly before collection.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void start()
        {
            native_start(this.nativeRef);
        }
        private native void native_start(long nativeRef);

        @Override
        public void stop()
        {
            native_stop(this.nativeRef);
        }
        private native void native_stop(long nativeRef);

        @Override
        public void pause()
        {
            native_pause(this.nativeRef);
        }
        private native void native_pause(long nativeRef);

        @Override
        public void clear()
        {
            native_clear(this.nativeRef);
        }
        private native void native_clear(long nativeRef);

        @Override
        public void process(FrameData data)
        {
            native_process(this.nativeRef, data);
        }
        private native void native_process(long nativeRef, FrameData data);

        @Override
        public void pushCameraFrame(FrameData camera_frame)
        {
            native_pushCameraFrame(this.nativeRef, camera_frame);
        }
        private native void native_pushCameraFrame(long nativeRef, FrameData camera_frame);

        @Override
        public boolean popFrameData(FrameData data_out)
        {
            return native_popFrameData(this.nativeRef, data_out);
        }
        private native boolean native_popFrameData(long nativeRef, FrameData data_out);

        @Override
        public Feature getFeature(FeatureId type)
        {
            // Returns whatever Feature native code produces for the id, with no Java-side null
            // check.
            return native_getFeature(this.nativeRef, type);
        }
        private native Feature native_getFeature(long nativeRef, FeatureId type);

        @Override
        public void setFeatures(@NonNull HashSet<FeatureId> feature_ids)
        {
            native_setFeatures(this.nativeRef, feature_ids);
        }
        private native void native_setFeatures(long nativeRef, @NonNull HashSet<FeatureId> feature_ids);

        @Override
        public void addFeature(Feature feature, @NonNull HashSet<FeatureId> depends_list)
        {
            native_addFeature(this.nativeRef, feature, depends_list);
        }
        private native void native_addFeature(long nativeRef, Feature feature, @NonNull HashSet<FeatureId> depends_list);

        @Override
        public void removeFeature(Feature feature)
        {
            native_removeFeature(this.nativeRef, feature);
        }
        private native void native_removeFeature(long nativeRef, Feature feature);

        @Override
        public void setMaxFaces(int maxFaces)
        {
            native_setMaxFaces(this.nativeRef, maxFaces);
        }
        private native void native_setMaxFaces(long nativeRef, int maxFaces);

        @Override
        public void setOfflineMode(boolean isEnabled)
        {
            native_setOfflineMode(this.nativeRef, isEnabled);
        }
        private native void native_setOfflineMode(long nativeRef, boolean isEnabled);

        @Override
        public void setUseFutureInterpolate(boolean isEnabled)
        {
            native_setUseFutureInterpolate(this.nativeRef, isEnabled);
        }
        private native void native_setUseFutureInterpolate(long nativeRef, boolean isEnabled);

        @Override
        public void setUseFutureFilter(boolean isEnabled)
        {
            native_setUseFutureFilter(this.nativeRef, isEnabled);
        }
        private native void native_setUseFutureFilter(long nativeRef, boolean isEnabled);

        /**
         * Static native factory taking a RecognizerMode; with the constructor private, this is the
         * public way this class offers to obtain an instance.
         */
        public static native Recognizer create(@NonNull RecognizerMode type);

        /**
         * Maps a FeatureId to a long without any proxy instance, so no handle is involved.
         */
        public static native long getFeatureId(@NonNull FeatureId feature);
    }
}
