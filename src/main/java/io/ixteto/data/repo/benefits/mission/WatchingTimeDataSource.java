package io.ixteto.data.repo.benefits.mission;

/**
 * Suspending source of a single weekly watching-time value, a Long returned inside a BaseResult.
 */
public interface WatchingTimeDataSource {
    public abstract java.lang.Object getWeeklyWatchingTime(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Long>> continuation);
}
