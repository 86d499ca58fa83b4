/*
 * A property delegate that reads a value from a Bundle receiver, or first maps the receiver and
 * hands the result to another delegate. The constructor used fixes the kind, and getValue casts
 * the untyped source and mapper fields back according to that kind.
 */
package app.bundle

import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BundleProperty : ReadOnlyProperty<Any?, Any?> {

    // DIRECT reads a key from a Bundle; SOURCE_PROP maps the receiver and delegates to another property.
    private enum class Kind { DIRECT, SOURCE_PROP }

    private val kind: Kind
    private val source: Any?
    private val mapper: Any?

    constructor(key: String?, defaultValue: () -> Any?) {
        kind = Kind.DIRECT
        source = key
        mapper = defaultValue
    }

    constructor(source: ReadOnlyProperty<Any?, Any?>, mapper: (Any?) -> Any?) {
        this.kind = Kind.SOURCE_PROP
        this.source = source
        this.mapper = mapper
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return when (kind) {
            Kind.DIRECT -> {
                // The receiver must be a Bundle or null, or the cast throws. A null key falls back
                // to the property name, and a missing or null entry calls the default.
                val fromBundle = (thisRef as Bundle?)?.get((source as String?) ?: property.name)
                fromBundle ?: (mapper as () -> Any?)()
            }

            Kind.SOURCE_PROP -> {
                // The inner delegate gets the same property, so it reads the key under the same
                // name. For example, FragmentArgumentsFunction as mapper yields a Bundle for a
                // DIRECT inner delegate.
                val src1 = (mapper as (Any?) -> Any?)(thisRef)
                (source as ReadOnlyProperty<Any?, Any?>).getValue(src1, property)
            }
        }
    }
}
