/*
 * Stub server module (see StubServer): files a run puts on the server or the app uploads, served back
 * by their path. Uploads (multipart, signed in): POST blobstore/oss keeps each file part at a new
 * key under oss/, readable by anyone; POST blobstore/bs/upload_private under private/, readable only
 * with the uploader's token. Both answer the stored files as [{key, md5, typeEnum, fileSize}].
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import okio.ByteString;

/**
 * Keeps files in memory by path. put stores files anyone may read. Uploads parse a multipart body
 * into parts and store each part that names a file under the prefix, a running counter and the
 * file's base name. GET serves any stored path and checks the token's user only for files that
 * have an owner. A GET for a path not stored returns null, so another module can answer it.
 */
public final class Files implements StubServer.Module {

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;
        /** The user who alone may read it; null for a file anyone may read. */
        final String owner;

        StoredFile(byte[] bytes, String contentType, String owner) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.owner = owner;
        }
    }

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final AtomicInteger nextUpload = new AtomicInteger(1);

    /** Puts a file at the path (without the leading "/"); returns its full address. */
    public String put(String path, byte[] bytes, String contentType) {
        files.put(path, new StoredFile(bytes, contentType, null));
        return StubServer.shared().url() + path;
    }

    public byte[] get(String path) {
        StoredFile file = files.get(path);
        return file == null ? null : file.bytes;
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("POST", "blobstore/oss")) {
            return upload(ex, "oss/", null);
        }
        if (ex.is("POST", "blobstore/bs/upload_private")) {
            return upload(ex, "private/", ex.user().userId);
        }
        if (!ex.method.equals("GET")) {
            return null;
        }
        StoredFile file = files.get(ex.path);
        if (file == null) {
            return null;
        }
        if (file.owner != null && !file.owner.equals(ex.user().userId)) {
            return ex.fail(403, "not your file");
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", file.contentType)
                .setBody(new Buffer().write(file.bytes));
    }

    private MockResponse upload(Exchange ex, String prefix, String owner) {
        ex.user();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.header("Content-Type")));
        if (!boundary.find()) {
            return ex.fail(400, "not a multipart upload");
        }
        List<Map<String, Object>> stored = new ArrayList<>();
        for (Part part : parts(ex.request.getBody().readByteString(), boundary.group(1))) {
            Matcher name = FILENAME.matcher(part.headers);
            if (!name.find() || name.group(1).isEmpty()) {
                continue;
            }
            String fileName = name.group(1).replaceAll(".*[/\\\\]", "");
            String key = prefix + nextUpload.getAndIncrement() + "/" + fileName;
            int dot = fileName.lastIndexOf('.');
            String type = dot < 0 ? "UN_KNOW" : fileName.substring(dot + 1).toUpperCase(Locale.ROOT);
            files.put(key, new StoredFile(part.body, contentTypeOf(type), owner));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("key", key);
            info.put("md5", md5(part.body));
            info.put("typeEnum", type);
            info.put("fileSize", part.body.length);
            stored.add(info);
        }
        if (stored.isEmpty()) {
            return ex.fail(400, "no file in the upload");
        }
        return ex.ok(stored);
    }

    private static final class Part {
        final String headers;
        final byte[] body;

        Part(String headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    /** The parts of a multipart/form-data body: each one's header lines and its bytes. */
    private static List<Part> parts(ByteString body, String boundary) {
        List<Part> parts = new ArrayList<>();
        ByteString delimiter = ByteString.encodeUtf8("\r\n--" + boundary);
        // The body is prefixed with CRLF so that the first boundary, which has no CRLF before it,
        // still matches the delimiter.
        ByteString all = new Buffer().writeUtf8("\r\n").write(body).readByteString();
        ByteString blank = ByteString.encodeUtf8("\r\n\r\n");
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.size();
            if (all.rangeEquals(start, ByteString.encodeUtf8("--"), 0, 2)) {
                break;
            }
            int next = all.indexOf(delimiter, start);
            int headersEnd = all.indexOf(blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            parts.add(new Part(all.substring(start, headersEnd).utf8(), all.substring(headersEnd + 4, next).toByteArray()));
            at = next;
        }
        return parts;
    }

    private static String contentTypeOf(String type) {
        switch (type) {
            case "JPG":
            case "JPEG":
                return "image/jpeg";
            case "PNG":
            case "GIF":
                return "image/" + type.toLowerCase(Locale.ROOT);
            case "PDF":
                return "application/pdf";
            default:
                return "application/octet-stream";
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
