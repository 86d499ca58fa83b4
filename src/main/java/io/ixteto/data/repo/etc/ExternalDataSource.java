package io.ixteto.data.repo.etc;

/**
 * Suspending HTTP-style calls against any URL string given. Each call returns an untyped Object
 * through the continuation, so callers must cast the result themselves.
 */
public interface ExternalDataSource {
    /**
     * The parameters of get are a non-null string map. The payloads of post and delete are any
     * Object and carry no NotNull marker.
     */
    public abstract java.lang.Object get(@org.jetbrains.annotations.NotNull()
    java.lang.String url, @org.jetbrains.annotations.NotNull()
    java.util.Map<java.lang.String, java.lang.String> params, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<java.lang.Object> continuation);

    public abstract java.lang.Object post(@org.jetbrains.annotations.NotNull()
    java.lang.String url,
    java.lang.Object data, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<java.lang.Object> continuation);

    public abstract java.lang.Object delete(@org.jetbrains.annotations.NotNull()
    java.lang.String url,
    java.lang.Object params, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<java.lang.Object> continuation);
}
