package app.view.effects

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

object ConfigHolder {
    val builtConfig: Moshi

    /** The same instance, under the name most callers read. */
    val moshi: Moshi get() = builtConfig

    /**
     * Built once, on first access to ConfigHolder; every caller shares this same instance.
     */
    init {
        val builder = Moshi.Builder();
        builder.addLast(KotlinJsonAdapterFactory());
        builtConfig = builder.build()
    }
}
