package com.fenriro.sdk.effect_player;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.scene.Scene;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the main class of effect.
 */
@Keep
public interface Effect {
    /**
     * Activates effect so player starts to render it in next frames. If {@code Effect} is already active
     * or being currently activated, it will NOT be reactivated.
     */
    void activate(int posX, int posY, int width, int height);

    /**
     * Calls method on effect's Javascript callback function
     */
    void callJsMethod(
            @NonNull String method,
            @NonNull String param
    );

    /**
     * Resets {@code Effect} to the state it was made from serialized open_me.js: calls onInit() function and
     * clears the serialization info.
     */
    void deserialize(@NonNull String serializedJs);

    /**
     * Dump all information about effect to log.
     */
    void dump();

    /**
     * Dumps information on effect's timings in file. {@code fileName} is the base name for all files: overall timings from all subsystems
     * to file {@code fileName}.txt, JS timings to file {@code fileName}_js.txt, rendering timings to file
     * {@code fileName}_render.txt, timings for background processing to file {@code fileName}_jni.txt. Name your file
     * {@code manualDump} to enable automatic effect name annotation.
     * To dump everything to one file set all fileNames the same.<br/>
     *
     * @note Present only when Dump functionality valid
     */
    void dumpFs(@NonNull String fileName);

    /**
     * Returns a Json string with full internal scene information.
     */
    @NonNull
    String dumpJson();

    /**
     * Calls the closure to execute a Javascript code, but does not wait for the result. If callback is provided, executes
     * "@callback@" substring in the script string as a callback with the Javascript result object as an argument. If not provided,
     * does nothing.
     */
    void evalJs(
            @NonNull String code,
            JsCallback callback
    );

    /**
     * Executes Javascript, then returns everything typed there in Json string.
     * NB: For any internal reasons always prefer using evalJs(...) with callback if possible!
     */
    @NonNull
    String evalJsSync(@NonNull String code);

    /**
     * Deletes effect internal Javascript loop, resets framebuffer and scene holder so that they don't get rendered.
     */
    void reset();

    /**
     * Connects {@link Scene} object to the {@code Effect}.
     */
    Scene scene();

    /**
     * Returns Status: Idle if this effect is not active now,
     * Loading right after activation until it actually starts executing
     * Active if effect currently renders new frames.
     */
    @NonNull
    EffectStatus status();

    /**
     * Recursively updates effect internal data and processes all data obtained from other modules like face recognition,
     * animation and color and posts data processing to background thread.
     */
    void update();

    /**
     * Returns path or url to .zip effect bundle the way it was used by player.
     */
    @NonNull
    String url();

    /**
     * This is a Java handle over a native effect object, and each call passes nativeRef on to
     * native code.
     */
    @Keep
    final class CppProxy implements Effect {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero reference would point at no native object, so construction fails at once.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long _nativeRef, int posX, int posY, int width, int height);

        private native void native_callJsMethod(long _nativeRef, String method, String param);

        private native void native_deserialize(long _nativeRef, String serializedJs);

        private native void native_dump(long _nativeRef);

        private native void native_dumpFs(long _nativeRef, String fileName);

        private native String native_dumpJson(long _nativeRef);

        private native void native_evalJs(long _nativeRef, String code, JsCallback callback);

        private native String native_evalJsSync(long _nativeRef, String code);

        private native void native_reset(long _nativeRef);

        private native Scene native_scene(long _nativeRef);

        private native EffectStatus native_status(long _nativeRef);

        private native void native_update(long _nativeRef);

        private native String native_url(long _nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet makes sure only the first caller frees the native object, even across
            // threads or finalize; later calls do nothing.
            boolean _destroyed = !destroyed.getAndSet(true);
            if (_destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * This is a backstop in case the owner never destroys the handle explicitly, and it runs
         * at an undefined time.
         */
        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate(int posX, int posY, int width, int height) {
            // Calls made after _djinni_private_destroy still pass the freed nativeRef.
            native_activate(this.nativeRef, posX, posY, width, height);
        }

        @Override
        public void callJsMethod(String method, String param) {
            native_callJsMethod(this.nativeRef, method, param);
        }

        @Override
        public void deserialize(String serializedJs) {
            native_deserialize(this.nativeRef, serializedJs);
        }

        @Override
        public void dump() {
            native_dump(this.nativeRef);
        }

        @Override
        public void dumpFs(String fileName) {
            native_dumpFs(this.nativeRef, fileName);
        }

        @Override
        public String dumpJson() {
            return native_dumpJson(this.nativeRef);
        }

        @Override
        public void evalJs(String code, JsCallback callback) {
            native_evalJs(this.nativeRef, code, callback);
        }

        @Override
        public String evalJsSync(String code) {
            return native_evalJsSync(this.nativeRef, code);
        }

        @Override
        public void reset() {
            native_reset(this.nativeRef);
        }

        @Override
        public Scene scene() {
            return native_scene(this.nativeRef);
        }

        @Override
        public EffectStatus status() {
            return native_status(this.nativeRef);
        }

        @Override
        public void update() {
            native_update(this.nativeRef);
        }

        @Override
        public String url() {
            return native_url(this.nativeRef);
        }
    }
}
