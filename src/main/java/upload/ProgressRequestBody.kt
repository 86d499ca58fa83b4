/*
 * Builds one RequestBody in one of three modes, picked by the constructor: reporting the upload
 * progress of another body, streaming a file, or sending another body under a given content type.
 * The constructor sets kind once, and each override switches on kind to cast delegate and extra
 * back to what that constructor stored. In progress mode, writeTo sends the delegate's output
 * through a ProgressForwardingSink, which reads the callback back out of extra.
 */
package upload

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

/**
 * Request body that either reports the upload progress of a delegate body,
 * writes a file, or writes a delegate body with a given content type.
 */
class ProgressRequestBody : RequestBody {
    
    private enum class UnionKind { PROGRESS, FILE, TYPED }
    
    private val kind: UnionKind
    /**
     * Holds the wrapped body, except in FILE mode, where it holds the content type and the file
     * goes in extra.
     */
    private val delegate: Any?
    val extra: Any?
    
    constructor(delegate: RequestBody, onUploadProgress: (progress: Int) -> Unit) {
        this.kind = UnionKind.PROGRESS
        this.delegate = delegate
        this.extra = onUploadProgress
    }
    
    constructor(file: File, contentType: MediaType?) {
        this.kind = UnionKind.FILE
        this.delegate = contentType
        this.extra = file
    }
    
    constructor(delegate: RequestBody, contentType: MediaType?) {
        this.kind = UnionKind.TYPED
        this.delegate = delegate
        this.extra = contentType
    }

    override fun contentLength(): Long {
        return when (kind) {
            UnionKind.PROGRESS -> (delegate as RequestBody).contentLength()
            UnionKind.FILE -> (extra as File).length()
            UnionKind.TYPED -> (delegate as RequestBody).contentLength()
        }
    }

    override fun contentType(): MediaType? {
        return when (kind) {
            UnionKind.PROGRESS -> (delegate as RequestBody).contentType()
            UnionKind.FILE -> delegate as MediaType?
            UnionKind.TYPED -> extra as MediaType?
        }
    }

    override fun writeTo(sink: BufferedSink) {
        when (kind) {
            UnionKind.PROGRESS -> {
                // The forwarding sink counts bytes against this body's contentLength, which in
                // this mode is the delegate's length.
                val forwardingSink = ProgressForwardingSink(this, sink)
                val bufferedSink = forwardingSink.buffer()
                (delegate as RequestBody).writeTo(bufferedSink)
                // The flush pushes bytes still held in the buffer to the real sink, so the final
                // progress report fires before writeTo returns.
                bufferedSink.flush()
            }
            UnionKind.FILE -> {
                val file = extra as File
                val stream = FileInputStream(file)
                // The use block closes the file source after copying, even if the copy throws.
                stream.source().use {
                    sink.writeAll(it)
                }
            }
            UnionKind.TYPED -> {
                (delegate as RequestBody).writeTo(sink)
            }
        }
    }
}
