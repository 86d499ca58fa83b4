package media.sampletable

import app.runnable.ParserException
import bytes.ByteReader

/**
 * Walks a chunk table and an offset table in step. Each call to [next] reads the next offset
 * and, whenever a new run starts in the chunk table, the sample count of that run.
 */
class SampleTableIterator @Throws(ParserException::class) constructor(
    val chunkTable: ByteReader,
    val sizeTable: ByteReader,
    val useLongOffsets: Boolean
) {
    var sampleOffset: Long = 0L

    var sampleCount: Int
    var sampleIndex: Int
    var remainingChunks: Int
    var nextChunkIndex: Int = 0
    var chunkSampleCount: Int = 0

    init {
        // Skips the 8-byte header and 4 more bytes before the entry count.
        sizeTable.setPosition(8 + 4)
        sampleCount = sizeTable.readUnsignedInt()
        chunkTable.setPosition(8 + 4)
        remainingChunks = chunkTable.readUnsignedInt()
        // Runs are 1-based here, so the first run must start at chunk 1.
        kotlin.jvm.internal.l_2.l("first_chunk must be 1", chunkTable.readInt() == 1)
        // Starts at -1 so the first next() moves to index 0 before reading.
        sampleIndex = -1
    }

    fun next(): Boolean {
        // Returns false once every entry has been read; further calls keep incrementing past the
        // end.
        if (++this.sampleIndex == sampleCount) {
            return false
        }
        sampleOffset =
            if (useLongOffsets) sizeTable.readLong() else sizeTable.readUnsignedIntAsLong()
        // A new run starts here: read its sample count, skip the next 4-byte field, then take the
        // 1-based start of the following run as 0-based, e.g. 5 becomes 4.
        if (sampleIndex == nextChunkIndex) {
            this.chunkSampleCount = chunkTable.readUnsignedInt()
            chunkTable.skipBytes(4)
            --remainingChunks
            // With no runs left, -1 never matches an index, so the current count stays in force.
            nextChunkIndex = if (remainingChunks > 0)
                chunkTable.readUnsignedInt() - 1 else -1
        }
        return true
    }
}
