/*
 * Presents a header block split across HTTP/2 CONTINUATION frames as one continuous okio Source.
 * read serves payload bytes from the current frame until remaining reaches zero. It then skips
 * that frame's padding and either ends the stream when END_HEADERS is set or calls
 * readContinuationHeader for the next frame. The public fields hold the current frame's length,
 * flags, stream id, unread bytes and padding between calls.
 */
package net.lorralin;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.BufferedSource;
import okio.RealBufferedSource;
import okio.Source;
import okio.Timeout;

public final class ContinuationSource implements Source
{
	public final BufferedSource source;
	public int length;
	public byte flags;
	public int streamId;
	public int remaining;
	public short padding;
	
	public ContinuationSource(RealBufferedSource source)
	{
		this.source = source;
	}
	
	@Override
	public final long read(
			              Buffer sink,
			              long byteCount) throws IOException
	{
		int i;
		BufferedSource in;
		while (true)
		{
			i = remaining;
			in = source;
			
			if (i != 0)
			{
				break;
			}
			// The finished frame's padding follows its payload and has to be dropped before the
			// next header can be read.
			in.skip(padding);
			padding = 0;
			// END_HEADERS flag: no further continuation frames follow
			if ((flags & 4) != 0)
			{
				return -1L;
			}
			readContinuationHeader();
		}
		// Reads no more than the bytes left in this frame, so the next frame header is never
		// handed out as payload.
		long read = in.read(sink, Math.min(byteCount, i));
		if (read != -1L)
		{
			remaining -= (int) read;
			return read;
		}
		return -1L;
	}
	
	public final void readContinuationHeader() throws IOException
	{
		// Stream id of the frame just finished, used to reject a continuation frame that arrives
		// on another stream.
		final int i = streamId;
		final BufferedSource in = source;
		
		remaining = LinkAction.readMedium(in);
		length = remaining;
		byte type = (byte) (in.readByte() & 0xff);
		flags = (byte) (in.readByte() & 0xff);
		Logger logger = LinkAction.logger;
		if (logger.isLoggable(Level.FINE))
		{
			logger.fine(LinksAction.formatHeader(true, streamId, length, type, flags));
		}
		// Clears the reserved top bit of the stream id field.
		streamId = in.readInt() & 0x7fffffff;
		if (type != (byte) 9)
		{
			LinkAction.connectionError("%s != TYPE_CONTINUATION", type);
			throw null;
		}
		if (streamId != i)
		{
			LinkAction.connectionError("TYPE_CONTINUATION streamId changed");
			throw null;
		}
	}
	
	@Override
	public final void close()
	{
	
	}
	
	@Override
	public final Timeout timeout()
	{
		return source.timeout();
	}
}
