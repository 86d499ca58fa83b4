package com.fenriro.sdk.core.effects;

import java.nio.FloatBuffer;

/**
 * Data type used for building {@link EffectRenderer} on Open GL thread.
 */
public interface RenderParamsProvider {
    /**
     * Returns actual parameters.
     */
    FloatBuffer getRenderParams();
}
