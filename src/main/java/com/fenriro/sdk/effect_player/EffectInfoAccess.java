package com.fenriro.sdk.effect_player;

public abstract class EffectInfoAccess {

    /** Obtains effect info (EffectInfo) without effect player instance */
    public static EffectInfo getEffectInfo(String filePathOrName) {
        // Static native lookup, so no EffectPlayer has to be created just to read an effect's
        // info.
        return EffectManager.CppProxy.getEffectInfo(filePathOrName);
    }
}
