package app.view.effects

<<<<<<< HEAD
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
=======
import com.squareup.moshi.Moshi.Builder
import od.a_2
>>>>>>> main
import com.squareup.moshi.Moshi

object ConfigHolder {
    val builtConfig: Moshi

    /** The same instance, under the name most callers read. */
    val moshi: Moshi get() = builtConfig

    /**
     * Built once, on first access to ConfigHolder; every caller shares this same instance.
     */
    init {
<<<<<<< HEAD
        val builder = Moshi.Builder();
        builder.addLast(KotlinJsonAdapterFactory());
=======
        val builder = Builder();
        builder.add(a_2(6));
>>>>>>> main
        builtConfig = builder.build()
    }
}
