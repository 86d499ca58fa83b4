/*
 * Holds the SDK-wide native entry points as static methods of CppProxy: initialization with
 * resource paths and a license file path, log level and log callback, resource path changes,
 * version queries, GL function loading, diagnostics, hardware class and CPU description. The
 * interface itself declares no methods, and the static calls need no instance or handle. The
 * instance part repeats the nonzero handle check and once-only release of the other proxies.
 */
package com.fenriro.sdk.recognizer;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.utils.HardwareClass;
import com.fenriro.sdk.utils.LogRecordCallback;
import com.fenriro.sdk.utils.SeverityLevel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface UtilityManager {

    @Keep
    final class CppProxy implements UtilityManager
    {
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
            // Atomic getAndSet makes nativeDestroy run once even if finalize follows an explicit
            // destroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Both the resource path list and the license path are marked non-null, and the list is
         * typed to hold String paths.
         */
        public static native void initialize(@NonNull ArrayList<String> resources, @NonNull String lincensePath);

        public static native void setLogLevel(@NonNull SeverityLevel level);

        public static native void release();

        public static native int getFenriroSdkVersion();

        public static native boolean checkFenriroSdkResourcesVersion();

        public static native boolean checkFenriroSdkResourcesVersionIgnorePatch();

        public static native int getFenriroSdkResourcesVersion();

        @NonNull
        public static native String getFenriroSdkVersionString();

        @NonNull
        public static native String getFenriroSdkResourcesVersionString();

        @NonNull
        public static native String getFenriroSdkResourcesVersionArchiveString();

        public static native void loadGlFunctions();

        public static native void addResourcePath(@NonNull String path);

        public static native void removeResourcePath(@NonNull String path);

        /**
         * Only the level is marked non-null; callback carries no such annotation.
         */
        public static native void setLogRecordCallback(LogRecordCallback callback, @NonNull SeverityLevel level);

        public static native void diagnosticCrash();

        public static native void enableDiagnostics(@NonNull String message);

        @NonNull
        public static native HardwareClass getHardwareClass();

        @NonNull
        public static native String cpuEnv();
    }
}
