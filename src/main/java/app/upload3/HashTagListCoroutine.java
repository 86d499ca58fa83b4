/*
 * Turns a list of HashTag values into HashTagData items and publishes them on the upload view
 * model's feedEntityState in a single setValue. Each item's id is its zero-based position as a
 * string. The scope argument passed to invoke is not kept.
 */
package app.upload3;

import app.upload2.HashTagData;
import io.ixteto.core.data.model.HashTag;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

public final class HashTagListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadRepository viewModel;
    /**
     * A raw list whose elements must all be HashTag values, or the cast inside the loop fails.
     */
    public final List tags;

    public HashTagListCoroutine(UploadRepository uploadViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = uploadViewModel;
        this.tags = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HashTagListCoroutine(this.viewModel, this.tags, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HashTagListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.feedEntityState;
        Iterable iterable = (Iterable) this.tags;
        // Presizes the output to the list's size when it is a Collection, and otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object obj3 : iterable) {
            int i2 = i + 1;
            // index overflow guard
            if (i < 0) {
                // Reached only when i has wrapped negative after Integer.MAX_VALUE items.
                // throwIndexOverflow always throws, so the throw after it never runs.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Ids come from the position: tags [a, b, c] become HashTagData("0", a),
            // HashTagData("1", b) and HashTagData("2", c).
            arrayList.add(new HashTagData(String.valueOf(i), (HashTag) obj3));
            i = i2;
        }
        mutableStateFlow.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
