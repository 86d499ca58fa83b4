/*
 * Immutable value that holds one blending mode and five render flags. All of them are set once in
 * the constructor and read back through getters or toString.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class State {
    /*package*/ final BlendingMode blending;

    /*package*/ final boolean zWrite;

    /*package*/ final boolean zTest;

    /*package*/ final boolean colorWrite;

    /*package*/ final boolean backFaces;

    /*package*/ final boolean coverage;

    /**
     * Builds a single-line dump in field order, for example
     * State{blending=<mode>,zWrite=true,zTest=true,colorWrite=true,backFaces=false,coverage=false},
     * where the blending part comes from BlendingMode's own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("State");
        sb.append("{blending=").append(blending);
        sb.append(",zWrite=").append(zWrite);
        sb.append(",zTest=").append(zTest);
        sb.append(",colorWrite=").append(colorWrite);
        sb.append(",backFaces=").append(backFaces);
        sb.append(",coverage=").append(coverage);
        sb.append("}");
        return sb.toString();
    }

    public State(
            @NonNull BlendingMode blending,
            boolean zWrite,
            boolean zTest,
            boolean colorWrite,
            boolean backFaces,
            boolean coverage
    ) {
        this.blending = blending;
        this.zWrite = zWrite;
        this.zTest = zTest;
        this.colorWrite = colorWrite;
        this.backFaces = backFaces;
        this.coverage = coverage;
    }

    @Keep
    public boolean getBackFaces() {
        return this.backFaces;
    }

    @Keep
    @NonNull
    public BlendingMode getBlending() {
        return this.blending;
    }

    @Keep
    public boolean getColorWrite() {
        return this.colorWrite;
    }

    @Keep
    public boolean getCoverage() {
        return this.coverage;
    }

    @Keep
    public boolean getZTest() {
        return this.zTest;
    }

    @Keep
    public boolean getZWrite() {
        return this.zWrite;
    }
}
