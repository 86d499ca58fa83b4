package app.view.effects

import com.squareup.moshi.Moshi.Builder
import od.a_2
import com.squareup.moshi.Moshi

object ConfigHolder {
    val builtConfig: Moshi

    /**
     * Built once, on first access to ConfigHolder; every caller shares this same instance.
     */
    init {
        val builder = Builder();
        builder.add(a_2(6));
        builtConfig = builder.build()
    }
}
