/*
 * Per-frame draw contract for an effect, with resource freeing inherited from ReleasableObject.
 */
package com.fenriro.sdk.core.effects;

import com.fenriro.sdk.core.media.ReleasableObject;

import java.nio.FloatBuffer;

public interface EffectRenderer extends ReleasableObject {

    void render(
            int frame,
            int matCount,
            FloatBuffer matrix,
            float passedSeconds,
            float deltaSeconds);

}
