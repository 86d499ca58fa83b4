package com.fenriro.sdk.core.media

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Chunk IDs are compared as little-endian ints built from their ASCII letters, matching toInt on
 * the raw bytes.
 */
object WavHeaderReader {

    // File's header markers are in Big Endian,
    // but subsequent data is in Little Endian

    private fun readInternal(input: InputStream): WavHeader? {

        val bytesBuf = ByteArray(4096)

        // Read the RIFF chunk header:
        // 1. RIFF chunk ID = "RIFF" - always in BigEndian
        // 2. Data size = (length of whole file) - 8
        // 3. RIFF type
        if (input.read(bytesBuf, 0, 12) != 12) return null
        // Offset 4 holds the RIFF size, which is not checked.
        if (bytesBuf.toInt(0) != RIFF_CHUNK_ID) return null
        if (bytesBuf.toInt(8) != RIFF_TYPE_ID) return null

        //iterating subchunks
        //IMPORTANT: chunk's data has tendency to be padded to the size of the even number
        while (input.read(bytesBuf, 0, 8) == 8) {
            val subChunkId = bytesBuf.toInt(0)
            if (subChunkId == FMT_CHUNK_ID) {
                //"fmt " chunk cannot be smaller than 16 bytes
                if (input.read(bytesBuf, 0, 16) != 16) break

                // fmt layout: format at 0, channels at 2, sample rate at 4, bits per sample at 14;
                // byte rate and block align are skipped.
                return WavHeader(
                        bytesBuf.toShort(0),
                        bytesBuf.toShort(2),
                        bytesBuf.toInt(4),
                        bytesBuf.toShort(14)
                )
            } else if (subChunkId == DATA_CHUNK_ID) {
                // fmt must precede data; reaching data first means no header is returned.
                break
            } else {
                val size = bytesBuf.toInt(4)
                // Odd-sized chunks carry one pad byte, so 7 bytes skip as 8.
                input.skip((if (size % 2 == 1) size + 1 else size).toLong())
            }
        }

        return null
    }

    fun read(path: String): WavHeader? {
        // Open or read errors give null, same as a malformed file.
        return runCatching {
            FileInputStream(File(path)).use {
                readInternal(it)
            }
        }.getOrNull()
    }

    private fun ByteArray.toInt(offset: Int): Int {
        return (((this[offset + 3].toInt() and 0xFF) shl 24) or
                ((this[offset + 2].toInt() and 0xFF) shl 16) or
                ((this[offset + 1].toInt() and 0xFF) shl 8) or
                (this[offset].toInt() and 0xFF)
                )
    }

    private fun ByteArray.toShort(offset: Int): Short {
        return (((this[offset + 1].toInt() and 0xFF) shl 8) or
                (this[offset].toInt() and 0xFF)
                ).toShort()
    }

    private const val DATA_CHUNK_ID = 'd'.code or
            ('a'.code shl 8) or
            ('t'.code shl 16) or
            ('a'.code shl 24)

    private const val FMT_CHUNK_ID = 'f'.code or
            ('m'.code shl 8) or
            ('t'.code shl 16) or
            (' '.code shl 24)

    private const val RIFF_CHUNK_ID = 'R'.code or
            ('I'.code shl 8) or
            ('F'.code shl 16) or
            ('F'.code shl 24)

    private const val RIFF_TYPE_ID = 'W'.code or
            ('A'.code shl 8) or
            ('V'.code shl 16) or
            ('E'.code shl 24)
}
