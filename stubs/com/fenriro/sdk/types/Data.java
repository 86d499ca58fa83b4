// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.Data (library "fenriro"), which
// the tree does not hold: a block of bytes that the engine hands back.
package com.fenriro.sdk.types;

import java.nio.ByteBuffer;

public final class Data {
    public final ByteBuffer data;

    public Data(ByteBuffer data) {
        this.data = data;
    }
}
