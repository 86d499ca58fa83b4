/*
 * Immutable pair of vertex (vs) and fragment (fs) shader source strings, with getters and a
 * toString that prints both strings in full.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/*
 * Vertex and fragment shader sources
 */
@Keep
public final class ShaderSource {
    /*package*/ final String vs;

    /*package*/ final String fs;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShaderSource");
        sb.append("{vs=").append(vs);
        sb.append(",fs=").append(fs);
        sb.append("}");
        return sb.toString();
    }

    public ShaderSource(
            @NonNull String vs,
            @NonNull String fs
    ) {
        this.vs = vs;
        this.fs = fs;
    }

    @Keep
    @NonNull
    public String getFs() {
        return this.fs;
    }

    @Keep
    @NonNull
    public String getVs() {
        return this.vs;
    }
}
