/*
 * Static pass-throughs to RenderInfo.CppProxy that report the platform string, the engine version
 * string and an integer version. Each value is fetched on every call, with no caching here.
 */
package com.fenriro.sdk.scene;

public abstract class RenderInfoAccessor {
    public static String getPlatform() {
        return RenderInfo.CppProxy.getPlatform();
    }

    public static String getEngineVersion() {
        return RenderInfo.CppProxy.getEngineVersion();
    }

    public static int getFrxVersion() {
        return RenderInfo.CppProxy.getFrxVersion();
    }

}
