/*
 * Builds a multipart/form-data request body from string and file parts and streams it in writeTo.
 * Each part is stored as a ready-made header plus either bytes or a File. The length is computed
 * up front from those same bytes and file sizes, so the entity is sent with a fixed Content-Length
 * rather than chunked. The boundary is chosen once per entity, and every part header and the
 * closing line use it.
 */
package com.alipay.xxbear.net;

import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A multipart/form-data body made of string parts and file parts, written in the order they were
 * added. Upload progress goes to the handler given to the constructor.
 */
public class SimpleMultipartEntity implements HttpEntity {
	private static final String CRLF = "\r\n";
	private static final Charset ASCII = Charset.forName("US-ASCII");

	private final String boundary;
	private final ResponseHandlerInterface progressHandler;
	private final List<Part> parts = new ArrayList<Part>();
	/**
	 * Reported as-is by isRepeatable; writeTo re-reads every part each time it runs, so it can be
	 * called again.
	 */
	private boolean isRepeatable;

	public SimpleMultipartEntity(ResponseHandlerInterface progressHandler) {
		this.progressHandler = progressHandler;
		// The boundary is "----xxbear" plus 16 random hex digits, 26 characters in all.
		StringBuilder sb = new StringBuilder("----xxbear");
		Random random = new Random();
		for (int i = 0; i < 16; i++) {
			sb.append(Integer.toHexString(random.nextInt(16)));
		}
		boundary = sb.toString();
	}

	public void setIsRepeatable(boolean isRepeatable) {
		this.isRepeatable = isRepeatable;
	}

	/**
	 * A null charset means UTF-8.
	 */
	public void addPartWithCharset(String key, String value, String charset) {
		Charset cs = Charset.forName(charset != null ? charset : "UTF-8");
		// Header and value use the same charset, so the declared charset matches the bytes sent.
		// The header ends with a blank line, and the value follows it.
		String header = "--" + boundary + CRLF
				+ "Content-Disposition: form-data; name=\"" + key + "\"" + CRLF
				+ "Content-Type: text/plain; charset=" + cs.name() + CRLF + CRLF;
		parts.add(new Part(header.getBytes(cs), value.getBytes(cs), null));
	}

	/**
	 * A null type means application/octet-stream; a null customFileName means the file's own name.
	 */
	public void addPart(String key, File file, String type, String customFileName) {
		// The header is encoded as UTF-8, so a non-ASCII file name goes out as UTF-8 bytes. The
		// file's content is not read until writeTo.
		String fileName = customFileName != null ? customFileName : file.getName();
		String header = "--" + boundary + CRLF
				+ "Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"" + CRLF
				+ "Content-Type: " + (type != null ? type : "application/octet-stream") + CRLF + CRLF;
		parts.add(new Part(header.getBytes(Charset.forName("UTF-8")), null, file));
	}

	private byte[] getEndBoundary() {
		// With a 26-character boundary this is 32 bytes: two dashes, the boundary, two dashes and
		// CRLF.
		return ("--" + boundary + "--" + CRLF).getBytes(ASCII);
	}

	@Override
	public long getContentLength() {
		// Example: one string part with a 50-byte header and a 5-byte value counts 50 + 5 + 2 for
		// its trailing CRLF, which is 57; adding the 32-byte end line gives 89. File sizes are
		// read here, so files must not change before writeTo sends them.
		long length = getEndBoundary().length;
		for (Part part : parts) {
			length += part.getLength();
		}
		return length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	@Override
	public boolean isChunked() {
		return false;
	}

	@Override
	public boolean isRepeatable() {
		return isRepeatable;
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public Header getContentEncoding() {
		return null;
	}

	@Override
	public void consumeContent() throws IOException {
		// Nothing is held open between writes.
	}

	@Override
	public InputStream getContent() throws IOException, UnsupportedOperationException {
		// Only writeTo produces the bytes; a caller asking for a stream gets this exception.
		throw new UnsupportedOperationException("use writeTo()");
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		// total is the same sum as the Content-Length, so the last progress call reports written
		// equal to total.
		long total = getContentLength();
		long written = 0;
		byte[] crlf = CRLF.getBytes(ASCII);
		// Each part is written as header, content, then CRLF. The next header opens with the
		// boundary, so that CRLF ends the previous content.
		for (Part part : parts) {
			out.write(part.header);
			written += part.header.length;
			if (part.file != null) {
				InputStream in = new FileInputStream(part.file);
				try {
					byte[] buffer = new byte[4096];
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
						written += count;
						// Progress is reported after each read of up to 4096 bytes from a file,
						// but only once, at the end, for a string part.
						progress(written, total);
					}
				} finally {
					// finally closes the file even when writing to out fails.
					in.close();
				}
			} else {
				out.write(part.body);
				written += part.body.length;
			}
			out.write(crlf);
			written += crlf.length;
			progress(written, total);
		}
		byte[] end = getEndBoundary();
		out.write(end);
		written += end.length;
		progress(written, total);
		out.flush();
	}

	private void progress(long written, long total) {
		if (progressHandler != null) {
			// Both values are cast to int for the handler.
			progressHandler.sendProgressMessage((int) written, (int) total);
		}
	}

	private static class Part {
		final byte[] header;
		final byte[] body;
		final File file;

		Part(byte[] header, byte[] body, File file) {
			this.header = header;
			this.body = body;
			this.file = file;
		}

		long getLength() {
			// CRLF.length() counts characters, which equals its byte count because CRLF is ASCII.
			return header.length + (file != null ? file.length() : body.length) + CRLF.length();
		}
	}
}
