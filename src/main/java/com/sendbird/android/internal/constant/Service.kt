/*
 * Lists services, each with a string value and a weight; from matches a value ignoring case, else
 * returns null.
 */
package com.sendbird.android.internal.constant

enum class Service(val value: String, val weight: Int) {
    Chat("chat", 1000),
    Feed("feed", 900),
    ;

    companion object {
        internal val all: List<Service> = values().toList()

        fun from(value: String): Service? = values().firstOrNull { it.value.equals(value, true) }
    }
}
