/*
 * A suspend lambda that takes three Booleans and a continuation and yields true only when all
 * three are true. invoke unboxes the arguments into the Z$ fields of a new instance and runs it at
 * once, so no state is shared between calls.
 */
package app.notification3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function4;

public final class BooleanAndCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;

    @Override // ww.Function4
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4) {
        // Each argument is cast and unboxed, so a null or non-Boolean argument throws before any
        // result is computed.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        boolean zBooleanValue3 = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        BooleanAndCombiner booleanAndCombiner = new BooleanAndCombiner(4, continuation);
        booleanAndCombiner.Z$0 = zBooleanValue;
        booleanAndCombiner.Z$1 = zBooleanValue2;
        booleanAndCombiner.Z$2 = zBooleanValue3;
        return booleanAndCombiner.invokeSuspend(Unit.INSTANCE);
    }

    public BooleanAndCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The AND short-circuits: for (true, false, true) the third flag is never read and the
        // result is Boolean.FALSE.
        return Boolean.valueOf(this.Z$0 && this.Z$1 && this.Z$2);
    }
}
