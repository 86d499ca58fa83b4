/*
 * Supplies a call adapter only for return types whose raw class is LinksAction. The first type
 * argument becomes the response type, and the stored callbackExecutor is passed along unless the
 * method's annotations include SkipExecutor.
 */
package app.net2;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class CallAdapterFactory extends RetrofitFactory {
    public final Executor callbackExecutor;

    public CallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final OtherProfileShimmerItem get(Type type, Annotation[] annotations) {
        IncludedLayouts adapter;
        // This stays null when SkipExecutor is present, so the adapter is built with no executor.
        Executor executor = null;
        if (TypeUtils.getRawType(type) != LinksAction.class) {
            // Returning null means this factory does not handle the type.
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type responseType = TypeUtils.getTypeArgument(0, (ParameterizedType) type);
            // No executor is used when the method carries the SkipExecutor annotation
            if (!TypeUtils.isAnnotationPresent(annotations, SkipExecutor.class)) {
                executor = this.callbackExecutor;
            }
            adapter = new IncludedLayouts(this, responseType, executor, 23);
            return adapter;
        }
        // This is reached by a bare LinksAction with no type argument, for example LinksAction
        // instead of LinksAction<Foo>.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
}
