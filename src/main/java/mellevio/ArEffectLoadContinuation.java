/*
 * Continuation frame for ArEffectLoader.loadEffects, with public fields that loadEffects can read
 * and write; on resume it records the value, flags resultFlags and re-enters loadEffects with
 * itself.
 */
package mellevio;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArEffectLoadContinuation extends ContinuationImpl {

    public Object result;
    public int resultFlags;
    public String key;
    public String name;
    public String path;
    public FlowCollector scope;
    public int index;
    public ArEffectLoader loader;
    public ar.ArEffectItem effect;
    public List items;
    public List loaded;
    public Collection collected;
    public Iterator iterator;
    public String value;
    public Collection remaining;

    public ArEffectLoadContinuation(ArEffectLoader repository, Continuation continuation) {
        super(continuation);
        this.host = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only bit 31 and keeps the lower bits; for example resultFlags 2 becomes
        // -2147483646.
        this.resultFlags |= Integer.MIN_VALUE;
        // The two null arguments go to loadEffects, with this frame passed as its continuation.
        return this.host.loadEffects(null, null, this);
    }

    public final ArEffectLoader host;

}
