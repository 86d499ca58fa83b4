package app.view.effects

import m7.g_2
import od.a_2
import od.h0_2

object ConfigHolder {
    val builtConfig: h0_2

    /**
     * Built once, on first access to ConfigHolder; every caller shares this same instance.
     */
    init {
        val builder = g_2();
        builder.a.add(a_2(6));
        builtConfig = h0_2(builder)
    }
}
