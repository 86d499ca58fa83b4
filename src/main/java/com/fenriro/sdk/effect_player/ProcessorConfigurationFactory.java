/*
 * Returns a ProcessorConfiguration obtained from ProcessorConfiguration's CppProxy create method,
 * which takes no arguments.
 */
package com.fenriro.sdk.effect_player;

/** Use ProcessorConfiguration's CppProxy */
public abstract class ProcessorConfigurationFactory {

    public static ProcessorConfiguration createProcessorConfiguration() {
        return ProcessorConfiguration.CppProxy.create();
    }
}
