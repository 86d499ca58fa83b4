package app.view.effects

import m7.g_2
import od.a_2
import com.squareup.moshi.Moshi

object ConfigHolder {
    val builtConfig: Moshi

    /**
     * Built once, on first access to ConfigHolder; every caller shares this same instance.
     */
    init {
        val builder = g_2();
        builder.a.add(a_2(6));
        builtConfig = Moshi(builder)
    }
}
