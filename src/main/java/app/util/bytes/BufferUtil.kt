package app.util.bytes

import i00.BufferSegment
import i00.ByteBufferSource
import i00.ByteOptions

object BufferUtil {
    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Returns true if the range within this buffer starting at `segmentPos` in `segment`
     * is equal to `bytes[1..bytesLimit)`.
     */
    fun rangeEquals(segment:BufferSegment, segmentPos:Int, bytes:ByteArray, bytesLimit:Int):Boolean {
        // Starts at 1 because the caller has already matched bytes[0]; the segment chain must hold
        // enough bytes or next!! throws.
        var bytesOffset = 1
        var segment: BufferSegment = segment
        var segmentPos: Int = segmentPos
        var segmentLimit: Int = segment.limit
        var data: ByteArray = segment.data

        while (bytesOffset < bytesLimit) {
            if (segmentPos == segmentLimit) {
                segment = segment.next!!
                data = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }

            if (data[segmentPos] != bytes[bytesOffset]) return false

            segmentPos++
            bytesOffset++
        }

        return true
    }

    fun readUtf8Line(buffer:ByteBufferSource, newline:Long):String {
        // newline is the index of '\n'. For "ab\r\n", newline is 3 and byte 2 is '\r', so "ab" is
        // read and two bytes skipped.
        return if (newline > 0 && buffer.getByte(newline - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = buffer.readString(newline - 1, Charsets.UTF_8)
            buffer.skip(2)
            result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = buffer.readString(newline, Charsets.UTF_8)
            buffer.skip(1)
            result
        }
    }
    /**
     * Returns the index of the option in `options` that is a prefix of this buffer, or the
     * last partially matched prefix index (-1 if none). Returns -2 instead when
     * `selectTruncated` is set and the buffer ends before the trie does.
     */
    fun selectPrefix(buffer:ByteBufferSource, options:ByteOptions, selectTruncated:Boolean):Int {
        // An empty buffer matches nothing, or counts as truncated when requested.
        val head = buffer.head ?: return if (selectTruncated) -2 else -1

        var pos = head.pos
        var limit = head.limit
        val trie = options.trie
        var data = head.data
        var segment: BufferSegment? = head
        var prefixIndex = -1
        var triePos = 0

        scan@ while (true) {
            // Each trie node starts with two ints: a negative scan length or a positive choice
            // count, then an option index or -1.
            val scanOrSelect = trie[triePos++]
            val possiblePrefixIndex = trie[triePos++]

            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            if (segment == null) break@scan

            val nextStep: Int

            if (scanOrSelect < 0) {
                // Scan: several bytes in a row must all match the trie.
                val trieLimit = scanOrSelect * -1 + triePos

                while (true) {
                    // Masking makes the byte 0..255 so it compares with the trie's int values.
                    val byte = data[pos++].toInt() and 0xff

                    if (byte != trie[triePos++]) {
                        // No matching prefix. Give up.
                        return prefixIndex
                    }

                    val atLimit = (triePos == trieLimit)
                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        // Segments form a ring; coming back to head means the buffer is used up.
                        if (segment === head) {
                            // Bytes ran out in the middle of a scan, which is the truncated case.
                            if (!atLimit) break@scan // We were exhausted!
                            segment = null
                        }
                    }

                    if (atLimit) {
                        nextStep = trie[triePos]
                        break
                    }
                }

            } else {
                // Select: one byte picks one of the trie's choices.
                val byte = data[pos++].toInt() and 0xff
                // A select node lists scanOrSelect bytes followed by the same number of next
                // steps, so trie[p] pairs with trie[p + scanOrSelect].
                val selectLimit = triePos + scanOrSelect

                while (true) {
                    if (triePos == selectLimit) {
                        // No matching prefix. Give up.
                        return prefixIndex
                    }

                    if (byte == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect]
                        break
                    }

                    triePos++
                }

                if (pos == limit) {
                    segment = segment.next!!
                    pos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    if (segment === head) {
                        segment = null
                    }
                }
            }

            // A step of zero or more is the matched option index; a negative step is the negated
            // position of the next node.
            if (nextStep >= 0) {
                return nextStep
            }

            // We need to match a longer prefix. Continue the search.
            triePos = -nextStep
        }

        if (selectTruncated) {
            return -2
        } else {
            return prefixIndex
        }
    }


}
