/*
 * Collects message keys with their format arguments, plus an optional cause and extra values. It
 * renders them into one localized string and serializes them by hand. addMessage appends to two
 * parallel lists, keys and arguments, which formatMessages and writeObject walk in step, so both
 * lists must keep the same length and order. The stream holds the cause, then a key count with
 * each key followed by its arguments, then the extras. readObject reads them back in that same
 * order.
 */
package app.errors2

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.MessageFormat
import java.util.Locale
import java.util.MissingResourceException
import java.util.ResourceBundle
import kotlin.jvm.internal.m_2

class ErrorCollector(var cause: Throwable?) : Serializable {
    var keys: MutableList<MessageKey> = ArrayList<MessageKey>()
    var arguments: MutableList<Array<out Any?>> = ArrayList()
    var extras: MutableMap<String, Any> = HashMap()

    fun addMessage(key: MessageKey, vararg arguments: Any?) {
        keys.add(key)
        this.arguments.add(m_2.N(arguments))
    }

    /**
     * Every key must be a LocalizedMessage or the cast throws. Each message is formatted with
     * MessageFormat and the results are joined with ": ", so two keys rendering "A" and "B" give
     * "A: B", and no keys give an empty string.
     */
    fun formatMessages(locale: Locale): String {
        val sb = StringBuilder()
        val iterator: Iterator<MessageKey> = keys.iterator()
        val iterator2: Iterator<Array<out Any?>> = arguments.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as LocalizedMessage
            val next2: Array<out Any?> = iterator2.next()
            var pattern: String? = null
            try {
                val bundle = ResourceBundle.getBundle(
                    "assets/" + LocalizedMessage::class.java.name.replace(
                        ".",
                        "/"
                    ), locale
                )
                // getBundle may fall back to a bundle for another locale, so its string is used
                // only when the languages match; otherwise the key's defaultPattern applies.
                if (bundle.locale.language == locale.language) {
                    pattern = bundle.getString(next.toString())
                }
            } catch (e: MissingResourceException) {
                // Falls back to the built-in pattern below
            }
            if (pattern == null) {
                pattern = next.defaultPattern
            }

            val format = MessageFormat(pattern, locale)

            sb.append(format.format(next2))
            // The separator goes only between messages, so the result never ends with ": ".
            if (iterator.hasNext()) {
                sb.append(": ")
            }
        }
        return sb.toString()
    }

    // Custom serialization: arguments and extras that are not serializable are replaced by a description.

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream: ObjectInputStream) {
        // Must read fields in exactly the order writeObject writes them, or the stream will be
        // misread.
        cause = stream.readObject() as Throwable?
        val keysCount: Int = stream.readInt()
        keys = ArrayList<MessageKey>(keysCount)
        arguments = ArrayList(keysCount)
        for (i in 0 until keysCount) {
            val next: MessageKey = stream.readObject() as MessageKey
            keys.add(next)
            val argumentsCount: Int = stream.readInt()
            val args = arrayOfNulls<Any>(argumentsCount)
            for (j in 0 until argumentsCount) {
                args[j] = stream.readObject()
            }
            arguments.add(args)
        }
        // Then extras
        val extrasCount = stream.readInt()
        extras = HashMap<String, Any>()
        for (i in 0 until extrasCount) {
            val key = stream.readObject() as String
            val value = stream.readObject()
            extras[key] = value
        }
    }

    @Throws(IOException::class)
    private fun writeObject(stream: ObjectOutputStream) {

        // Write the cause first
        stream.writeObject(cause)
        // And then the collected keys
        val keysCount = keys.size
        stream.writeInt(keysCount)
        for (i in 0 until keysCount) {
            stream.writeObject(keys[i])
            // The same for each key argument
            val argumentsCount = arguments[i].size
            stream.writeInt(argumentsCount)
            for (j in 0 until argumentsCount) {
                val next = arguments[i][j]
                // Null arguments are written as they are, so they read back as null.
                if (next == null || next is Serializable) {
                    stream.writeObject(next)
                } else {
                    stream.writeObject("[Object could not be serialized: ${next.javaClass.name}]")
                }
            }
        }
        // Then extras too
        val extrasCount = extras.size
        stream.writeInt(extrasCount)
        for ((key, value) in extras) {
            stream.writeObject(key)
            // A non-serializable extra is written as a description string instead, so it reads
            // back as a String, not its original type.
            if (value is Serializable) {
                stream.writeObject(value)
                continue
            }
            stream.writeObject("[Object could not be serialized: ${value.javaClass.name}]")
        }
    }

    companion object {
        /**
         * A fixed ID lets streams written earlier still read after the class changes.
         */
        private const val serialVersionUID = -6024911025449780478L
    }
}
