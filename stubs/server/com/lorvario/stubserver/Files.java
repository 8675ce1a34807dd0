/*
 * Stub server module (see StubServer): files a run puts on the server or the app uploads, served back
 * by their path.
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class Files implements StubServer.Module {

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();

    /** Puts a file at the path (without the leading "/"); returns its full address. */
    public String put(String path, byte[] bytes, String contentType) {
        files.put(path, new StoredFile(bytes, contentType));
        return StubServer.shared().url() + path;
    }

    public byte[] get(String path) {
        StoredFile file = files.get(path);
        return file == null ? null : file.bytes;
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (!ex.method.equals("GET")) {
            return null;
        }
        StoredFile file = files.get(ex.path);
        if (file == null) {
            return null;
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", file.contentType)
                .setBody(new Buffer().write(file.bytes));
    }
}
