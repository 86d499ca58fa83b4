/*
 * Holds the four corners of a quad as eight floats, x then y for left-top, right-top, left-bottom
 * and right-bottom. They are mirrored into a native-order direct FloatBuffer, which
 * getRenderParams hands out. set overwrites both copies, and the buffer write and getRenderParams
 * share the object's lock. createCopy builds a new instance with its own buffer from the array.
 */
package com.fenriro.sdk.core.effects;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.Copyable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class RectParams implements RenderParamsProvider, Copyable<RectParams> {
    /**
     * createCopy reads the corners from this array, not from the shared buffer.
     */
    private final float[] mVertexes = new float[8];
    private final FloatBuffer mFloatBuffer;

    public RectParams() {
        this(0, 0, 0, 0, 0, 0, 0, 0);
    }

    public RectParams(int lfx, int lfy, int rtx, int rty, int lbx, int lby, int rbx, int rby) {
        this((float) lfx, (float) lfy,
                (float) rtx, (float) rty,
                (float) lbx, (float) lby,
                (float) rbx, (float) rby);
    }

    public RectParams(@NonNull PointF leftTop,
                      @NonNull PointF rightTop,
                      @NonNull PointF leftBot,
                      @NonNull PointF rightBot) {
        this(leftTop.x, leftTop.y,
                rightTop.x, rightTop.y,
                leftBot.x, leftBot.y,
                rightBot.x, rightBot.y);
    }

    public RectParams(float lfx, float lfy, float rtx, float rty, float lbx, float lby, float rbx, float rby) {
        mFloatBuffer = ByteBuffer.allocateDirect(8 * Float.BYTES) // each float has 4 bytes
                .order(ByteOrder.nativeOrder()).asFloatBuffer();

        mVertexes[0] = lfx;
        mVertexes[1] = lfy;
        mVertexes[2] = rtx;
        mVertexes[3] = rty;
        mVertexes[4] = lbx;
        mVertexes[5] = lby;
        mVertexes[6] = rbx;
        mVertexes[7] = rby;

        // Rewind returns the position to 0 after the bulk put, so a reader gets all eight floats
        // from the start.
        mFloatBuffer.put(mVertexes).rewind();
    }

    @NonNull
    @Override
    public synchronized FloatBuffer getRenderParams() {
        // Returns the same live buffer on every call, so a later set changes what earlier callers
        // hold.
        return mFloatBuffer;
    }

    public void set(int lfx, int lfy, int rtx, int rty, int lbx, int lby, int rbx, int rby) {
        set((float) lfx, (float) lfy,
                (float) rtx, (float) rty,
                (float) lbx, (float) lby,
                (float) rbx, (float) rby);
    }

    public void set(float lfx, float lfy, float rtx, float rty, float lbx, float lby, float rbx, float rby) {

        mVertexes[0] = lfx;
        mVertexes[1] = lfy;
        mVertexes[2] = rtx;
        mVertexes[3] = rty;
        mVertexes[4] = lbx;
        mVertexes[5] = lby;
        mVertexes[6] = rbx;
        mVertexes[7] = rby;

        // Takes the same lock as getRenderParams, so the put and rewind run as one step with
        // respect to it.
        synchronized (this) {
            mFloatBuffer.put(mVertexes).rewind();
        }
    }

    @Override
    public RectParams createCopy() {
        return new RectParams(mVertexes[0],
                mVertexes[1],
                mVertexes[2],
                mVertexes[3],
                mVertexes[4],
                mVertexes[5],
                mVertexes[6],
                mVertexes[7]);
    }
}
