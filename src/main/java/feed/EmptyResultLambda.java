package feed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-argument suspend block whose body does nothing beyond completing with Unit.
 */
public final class EmptyResultLambda extends qw.i_2 implements ww.c_2 {

    @Override
    @NotNull
    public final ow.f_2 create(Object value, @NotNull ow.f_2 completion) {
        return new EmptyResultLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EmptyResultLambda) create((oz.h_2) scope, (ow.f_2) continuation)).invokeSuspend(kw.s_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object runCatching) {
        // Rethrows if the resumed value carries a failure, before returning Unit.
        sb.m_2.b0(runCatching);
        return kw.s_2.a;
    }


    public EmptyResultLambda(int arity, ow.f_2 continuation) {
        super(arity, continuation);
    }
}
