/*
 * Wraps a sink so that each write is passed on, then reported as a whole-number percentage of the
 * body's content length to the callback the body holds in extra.
 */
package upload

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class ProgressForwardingSink(val body: ProgressRequestBody, delegate: Sink) : ForwardingSink(delegate) {

    private var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        bytesWritten += byteCount
        // For example, after 512 of 2048 bytes the progress is 25.
        val progress = (bytesWritten * 100f / body.contentLength()).toInt()
        // extra holds the progress callback for the progress-reporting variant
        (body.extra as (Int) -> Unit).let { 
           it.invoke(progress)
        }
    }
}
