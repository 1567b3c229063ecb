/*
 * Wraps another stream and, on bulk reads, hands each filled buffer to a native decoder along with
 * the running byte position, so decoding can depend on the stream offset. The position advances on
 * bulk reads and skips and returns to zero on reset; single-byte reads pass straight through
 * without decoding or advancing it.
 */
package app.io;

import app.ezhealth.decode.Decoder;

import java.io.IOException;
import java.io.InputStream;

public final class DecodingInputStream extends InputStream {
	
	public volatile InputStream input;
	public long address = 0;
	
	@Override
	public final int read(byte[] buffer, int offset, int length) throws IOException {
		int count = input.read(buffer, offset, length);
		// Decoding runs only once Decoder.loaded is set; any error is printed and the bytes are
		// returned as read.
		try { if (Decoder.loaded) Decoder.decodeNative(buffer, offset, length, address); }
		catch (Throwable e) { e.printStackTrace(); }
		// A count of -1 marks end of stream, so the position stays unchanged there.
		if (count != -1) address += count;
		return count;
	}
	
	public DecodingInputStream(InputStream input) {
		this.input = input;
	}
	
	@Override public final int available() throws IOException {
		return input.available();
	}
	@Override public final void close() throws IOException {
		input.close();
	}
	@Override public final synchronized void mark(int readlimit) {
		input.mark(readlimit);
	}
	@Override public final boolean markSupported() {
		return input.markSupported();
	}
	@Override public final int read() throws IOException {
		return input.read();
	}
	@Override public final int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}
	@Override public final synchronized void reset() throws IOException {
		input.reset();
		address = 0;
	}
	@Override public final long skip(long n) throws IOException {
		long count = input.skip(n);
		address += count;
		return count;
	}
}
