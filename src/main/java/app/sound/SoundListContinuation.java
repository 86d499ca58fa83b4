/*
 * Keeps a suspended listSounds call's state on a WaveformBuilder, including an ArrayList of sounds
 * and two PlayerQualifier values, and re-enters listSounds with itself on resumption.
 */
package app.sound;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundListContinuation extends ContinuationImpl {
    public PlayerQualifier current;
    public PlayerQualifier next;
    public final WaveformBuilder owner;
    public Object result;
    public ArrayList sounds;
    public Object store;
    public int state;

    public SoundListContinuation(WaveformBuilder waveformBuilder, Continuation continuation) {
        super(continuation);
        this.owner = waveformBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits: state 1 becomes -2147483647, and state &
        // Integer.MAX_VALUE still reads 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.listSounds(null, null, this);
    }
}
