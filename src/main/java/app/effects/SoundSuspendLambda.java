package app.effects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-argument suspend block with no work of its own; it only completes with Unit.
 */
public final class SoundSuspendLambda extends qw.i_2 implements ww.c_2 {

    @Override
    @NotNull
    public final ow.f_2 create(Object value, @NotNull ow.f_2 completion) {
        return new SoundSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SoundSuspendLambda) create((oz.h_2) scope, (ow.f_2) continuation)).invokeSuspend(kw.s_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object it) {
        // Rethrows a failure carried by the resumed value.
        sb.m_2.b0(it);
        return kw.s_2.a;
    }

    public SoundSuspendLambda(int arity, ow.f_2 continuation) {
        super(arity, continuation);
    }
}
