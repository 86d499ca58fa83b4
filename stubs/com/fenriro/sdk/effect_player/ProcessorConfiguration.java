// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.ProcessorConfiguration (library "fenriro"), which the tree does not
// hold: a factory that makes an inert configuration; its settings go nowhere.
package com.fenriro.sdk.effect_player;

public interface ProcessorConfiguration {
    void setUseOfflineMode(boolean useOfflineMode);

    void setUseFutureFilter(boolean useFutureFilter);

    void setUseFutureInterpolate(boolean useFutureInterpolate);

    final class CppProxy implements ProcessorConfiguration {
        private CppProxy() {
        }

        @Override public void setUseOfflineMode(boolean useOfflineMode) { }
        @Override public void setUseFutureFilter(boolean useFutureFilter) { }
        @Override public void setUseFutureInterpolate(boolean useFutureInterpolate) { }

        public static ProcessorConfiguration create() {
            return new CppProxy();
        }
    }
}
