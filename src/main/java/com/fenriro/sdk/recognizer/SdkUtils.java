package com.fenriro.sdk.recognizer;

import com.fenriro.sdk.utils.HardwareClass;
import com.fenriro.sdk.utils.LogRecordCallback;
import com.fenriro.sdk.utils.SeverityLevel;

import java.util.ArrayList;

/**
 * Static facade that forwards each call to the native utility manager without adding any behaviour
 * of its own.
 */
public abstract class SdkUtils {
    /**
     * Initializes EffectSDK with given resource paths and key file path.
     *
     * @param resources List of paths to resources folder/zip archive
     * @param token Path to a key file
     */
    public static void initialize(ArrayList resources, String token) {
        // The raw ArrayList is passed where a list of strings is declared, so its elements must be
        // strings for the native call to read them.
        UtilityManager.CppProxy.initialize(resources, token);
    }

    /**
     * Sets minimal log level of EffectSDK.
     *
     * @param logLevel - minimal log level
     */
    public static void setLogLevel(SeverityLevel logLevel) {
        UtilityManager.CppProxy.setLogLevel(logLevel);
    }

    /**
     * Releases all resources acquired by EffectSDK.
     */
    public static void release() {
        // Releases SDK-wide native state, so any SDK call afterwards depends on the SDK being
        // initialized again.
        UtilityManager.CppProxy.release();
    }

    /**
     * Allows to get numerical version of EffectSDK build
     */
    public static int getFenriroSdkVersion() {
        return UtilityManager.CppProxy.getFenriroSdkVersion();
    }

    /**
     * Allows to check if current version of resources is supported by Effect SDK
     */
    public static boolean checkFenriroSdkResourcesVersion() {
        // Reports whether the loaded resources match this build.
        return UtilityManager.CppProxy.checkFenriroSdkResourcesVersion();
    }

    /**
     * Allows to check if current version of resources is supported by Effect SDK, ignoring the patch version
     */
    public static boolean checkFenriroSdkResourcesVersionIgnorePatch() {
        // Same check as the full comparison, except that patch-level differences in the version
        // are ignored.
        return UtilityManager.CppProxy.checkFenriroSdkResourcesVersionIgnorePatch();
    }

    /**
     * Allows to get numerical version of EffectSDK build resources
     */
    public static int getFenriroSdkResourcesVersion() {
        return UtilityManager.CppProxy.getFenriroSdkResourcesVersion();
    }

    /**
     * Allows to get string version of Effect SDK build
     */
    public static String getFenriroSdkVersionString() {
        return UtilityManager.CppProxy.getFenriroSdkVersionString();
    }

    /**
     * Allows to get string version of Effect SDK build resources
     */
    public static String getFenriroSdkResourcesVersionString() {
        return UtilityManager.CppProxy.getFenriroSdkResourcesVersionString();
    }

    /**
     * Allows to get string version of Effect SDK build zip resources
     */
    public static String getFenriroSdkResourcesVersionArchiveString() {
        return UtilityManager.CppProxy.getFenriroSdkResourcesVersionArchiveString();
    }

    /**
     * Allows to load GL functions used in EffectSDK manually
     */
    public static void loadGlFunctions() {
        // Only needed when the GL functions must be loaded explicitly; the call is delegated
        // directly to native code.
        UtilityManager.CppProxy.loadGlFunctions();
    }

    /**
     * Allows to add more resource paths
     *
     * @param resource - path to zip-archive or directory where resources are located
     */
    public static void addResourcePath(String resource) {
        // The path is added alongside the ones given at initialization.
        UtilityManager.CppProxy.addResourcePath(resource);
    }

    /**
     * Allows to remove resource path
     *
     * @param resource - path to zip-archive or directory where resources are located
     */
    public static void removeResourcePath(String resource) {
        UtilityManager.CppProxy.removeResourcePath(resource);
    }

    /**
     * Set log record callback
     *
     * @param callback  object of LogRecordCallback implementation
     * @param level     minimal log level for callback
     */
    public static void setLogRecordCallback(LogRecordCallback callback, SeverityLevel level) {
        // Only records at or above the given level are delivered to the callback.
        UtilityManager.CppProxy.setLogRecordCallback(callback, level);
    }

    /**
     * Deliberately crashes the current process for diagnostics.
     */
    public static void diagnosticCrash() {
        // Terminates the process; call it only when a crash report is intended.
        UtilityManager.CppProxy.diagnosticCrash();
    }

    /**
     * Enable diagnostics
     */
    public static void enableDiagnostics(String chain) {
        // The given text is passed to the native side as the diagnostics message.
        UtilityManager.CppProxy.enableDiagnostics(chain);
    }

    /**
     * Get hardware class
     * @return class of hardware
     */
    public static HardwareClass getHardwareClass() {
        return UtilityManager.CppProxy.getHardwareClass();
    }

    /**
     * Get CPU environment
     * @return description of CPU environment
     */
    public static String cpuEnv() {
        return UtilityManager.CppProxy.cpuEnv();
    }


}
