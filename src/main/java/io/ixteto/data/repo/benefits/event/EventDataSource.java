package io.ixteto.data.repo.benefits.event;

/**
 * Suspending source of the list of Event items, which is returned wrapped in a BaseResult.
 */
public interface EventDataSource {
    public abstract java.lang.Object getEvents(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<? extends java.util.List<io.ixteto.core.data.model.Event>>> continuation);
}
