package com.fenriro.sdk.effect_player;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.types.Size;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the singleton class to control effect.
 */
@Keep
public interface EffectManager {
    /**
     * Adds a listener that will be notified when a new {@link Effect} is activated and is playing.
     */
    void addEffectActivatedListener(EffectActivatedListener listener);

    void addEffectEventListener(EffectEventListener listener);

    void addErrorListener(ErrorListener listener);

    /**
     * Adds a listener that will be notified with guidance messages.
     */
    void addHintListener(HintListener listener);

    /**
     * Creates {@code Effect} object instance from effect file or url.
     */
    Effect createEffect(@NonNull String effectPath);

    /**
     * @return current active effect.
     */
    Effect current();

    /**
     * Allows to stop presenting rendered image to screen.
     * When {@link EffectManager} is created, it will present rendering into a previously set texture by
     * default, so that you don't have to show the rendered image to screen by hands. But if you want to use
     * it in another way, don't forget to call it at the beginning.
     */
    void disableSurfacePresentation();

    @NonNull
    Size effectSize();

    /**
     * Returns current {@code Effect} audio volume
     */
    float effectVolume();

    /**
     * Loads given Effect file and makes actual, so that the next frames are applied to it. Does nothing if the same
     * effect is already active. Disactivates previous effect and starts loading the new one immediately.
     *
     * @return Effect handle for control
     * @note Load effect from path or url, but keep in mind that loading from url is slow. See
     * {@link EffectManager#createEffect}
     */
    Effect load(@NonNull String effectPath);

    /**
     * Loads given Effect file and makes actual, so that the next frames are applied to it. Refer to {@link EffectManager#load}
     * for more info
     */
    Effect loadAsync(@NonNull String effectPath);

    /**
     * Removes previously added listener for effect activations.
     */
    void removeEffectActivatedListener(EffectActivatedListener listener);

    void removeEffectEventListener(EffectEventListener listener);

    void removeErrorListener(ErrorListener listener);

    /**
     * Removes previously added listener not to be notified with guidance messages.
     */
    void removeHintListener(HintListener listener);

    /**
     * Makes effect actual, so all the next frames are rendered with it.
     * If the effect is not active now, it will be activated soon.
     * If effect is nil, it will be deactivated and no processing will be done.
     *
     * @note Change to current effect list one by one with the interval at least about 1 second. Rendering next versions
     * of effect requires time, so calling EffectManager#setCurrentEffect too frequently will lead to dropped frames and
     * increased power consumption.
     */
    void setCurrentEffect(Effect value);

    /**
     * Set current effect width and height (0 for width or height means current frame width or height
     * correspondingly)
     */
    void setEffectSize(
            int width,
            int height);

    /**
     * Sets current volume for effect content
     *
     * @param volume from 0.0 (0%) to 1.0 (100%)
     * @note Sets current effect volume to be applied to all sounds, music and/
     * or videos played by effect scripts. Please check effect's metadata for its usage of media content.
     */
    void setEffectVolume(float volume);

    /**
     * Sets the surface to render into.
     */
    void setRenderSurface(@NonNull SurfaceData surfaceData);

    @NonNull
    Size surfaceSize();

    /**
     * Releases effect from memory.
     *
     * @note when you load again, all resources will be downloaded anew.
     */
    void unload(Effect effect);

    /**
     * Renders new frame. Use this for non-playback situations such as taking photos. Video stream will skip it's
     * internal FPS regulation, so this method can be called multiple times per frame if needed.
     *
     * @note Renders new frame using last image data from camera, if flag 'from_animation = false'
     * otherwise render animation frame
     */
    void update(boolean advanceTimer);

    /**
     * This is the Java handle for the native effect manager, with the same zero check and one-time
     * destroy as the Effect proxy.
     */
    @Keep
    final class CppProxy implements EffectManager {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Returns Effect's metadata as extracted from effect file.
         *
         * @note Please note if effect contains Metadata file, this method is heavy: given path is unzipped in "tmp"
         * LocalCache group before reading.
         */
        @NonNull
        public static native EffectInfo getEffectInfo(@NonNull String effectPath);

        private native void nativeDestroy(long nativeRef);

        private native void native_addEffectActivatedListener(long _nativeRef,
                EffectActivatedListener listener);

        private native void native_addEffectEventListener(long _nativeRef, EffectEventListener listener);

        private native void native_addErrorListener(long _nativeRef, ErrorListener listener);

        private native void native_addHintListener(long _nativeRef,
                HintListener listener);

        private native Effect native_createEffect(long _nativeRef, String effectPath);

        private native Effect native_current(long _nativeRef);

        private native void native_disableSurfacePresentation(long _nativeRef);

        private native Size native_effectSize(long _nativeRef);

        private native float native_effectVolume(long _nativeRef);

        private native Effect native_load(long _nativeRef, String effectPath);

        private native Effect native_loadAsync(long _nativeRef, String effectPath);

        private native void native_removeEffectActivatedListener(long _nativeRef,
                EffectActivatedListener listener);

        private native void native_removeEffectEventListener(long _nativeRef,
                EffectEventListener listener);

        private native void native_removeErrorListener(long _nativeRef, ErrorListener listener);

        private native void native_removeHintListener(long _nativeRef,
                HintListener listener);

        private native void native_setCurrentEffect(long _nativeRef, Effect value);

        private native void native_setEffectSize(long _nativeRef,
                int width,
                int height);

        private native void native_setEffectVolume(long _nativeRef, float volume);

        private native void native_setRenderSurface(long _nativeRef, SurfaceData surfaceData);

        private native Size native_surfaceSize(long _nativeRef);

        private native void native_unload(long _nativeRef, Effect effect);

        private native void native_update(long _nativeRef, boolean advanceTimer);

        public void _djinni_private_destroy() {
            // Only the first call frees the native manager; after that, any method on this proxy
            // uses a released reference.
            boolean _destroyed = !destroyed.getAndSet(true);
            if (_destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * This frees the native object if nobody did so explicitly; the timing depends on garbage
         * collection.
         */
        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addEffectActivatedListener(EffectActivatedListener listener) {
            native_addEffectActivatedListener(this.nativeRef, listener);
        }

        @Override
        public void addEffectEventListener(EffectEventListener listener) {
            native_addEffectEventListener(this.nativeRef, listener);
        }

        @Override
        public void addErrorListener(ErrorListener listener) {
            native_addErrorListener(this.nativeRef, listener);
        }

        @Override
        public void addHintListener(HintListener listener) {
            native_addHintListener(this.nativeRef, listener);
        }

        @Override
        public Effect createEffect(String effectPath) {
            return native_createEffect(this.nativeRef, effectPath);
        }

        @Override
        public Effect current() {
            return native_current(this.nativeRef);
        }

        @Override
        public void disableSurfacePresentation() {
            native_disableSurfacePresentation(this.nativeRef);
        }

        @Override
        public Size effectSize() {
            return native_effectSize(this.nativeRef);
        }

        @Override
        public float effectVolume() {
            return native_effectVolume(this.nativeRef);
        }

        @Override
        public Effect load(String effectPath) {
            // This is synchronous, unlike loadAsync, so loading from a URL can block the calling
            // thread.
            return native_load(this.nativeRef, effectPath);
        }

        @Override
        public Effect loadAsync(String effectPath) {
            return native_loadAsync(this.nativeRef, effectPath);
        }

        @Override
        public void removeEffectActivatedListener(EffectActivatedListener listener) {
            native_removeEffectActivatedListener(this.nativeRef, listener);
        }

        @Override
        public void removeEffectEventListener(EffectEventListener listener) {
            native_removeEffectEventListener(this.nativeRef, listener);
        }

        @Override
        public void removeErrorListener(ErrorListener listener) {
            native_removeErrorListener(this.nativeRef, listener);
        }

        @Override
        public void removeHintListener(HintListener listener) {
            native_removeHintListener(this.nativeRef, listener);
        }

        @Override
        public void setCurrentEffect(Effect value) {
            // A null value deactivates the effect, as the interface describes.
            native_setCurrentEffect(this.nativeRef, value);
        }

        @Override
        public void setEffectSize(int width, int height) {
            // Zero for either dimension means use the current frame's size for that side.
            native_setEffectSize(this.nativeRef, width, height);
        }

        @Override
        public void setEffectVolume(float volume) {
            native_setEffectVolume(this.nativeRef, volume);
        }

        @Override
        public void setRenderSurface(SurfaceData surfaceData) {
            native_setRenderSurface(this.nativeRef, surfaceData);
        }

        @Override
        public Size surfaceSize() {
            return native_surfaceSize(this.nativeRef);
        }

        @Override
        public void unload(Effect effect) {
            native_unload(this.nativeRef, effect);
        }

        @Override
        public void update(boolean advanceTimer) {
            // This may be called several times per frame; advanceTimer chooses between a camera
            // frame and an animation frame.
            native_update(this.nativeRef, advanceTimer);
        }
    }
}
