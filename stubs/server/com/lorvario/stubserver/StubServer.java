/*
 * Replacement for the app's backend, which can't be had: a local HTTP server (okhttp's MockWebServer
 * with a dispatcher) that keeps real state and answers the app's REST calls in its
 * {code, message, data} form. Each area of the backend is one module (Accounts, Meetings, ...).
 * Started once per JVM by tests and runs (shared()), or on its own by main().
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {

    /** One area of the backend: answers the requests it knows, null for the others. */
    public interface Module {
        MockResponse handle(Exchange exchange) throws IOException;
    }

    private static StubServer shared;

    private final MockWebServer server = new MockWebServer();
    private final Deque<Object[]> scripted = new ArrayDeque<>();

    public final Accounts accounts = new Accounts();
    public final Startup startup = new Startup();
    public final Files files = new Files();
    public final Pages pages = new Pages(accounts);
    public final Analytics analytics = new Analytics();
    public final Meetings meetings = new Meetings();
    public final Comments comments = new Comments(accounts);
    public final Divisions divisions = new Divisions();
    public final Releases releases = new Releases();
    public final PasswordResets passwordResets = new PasswordResets();

    private final List<Module> modules = Arrays.asList(accounts, startup, files, pages, analytics, meetings, comments, divisions,
            releases, passwordResets);

    private StubServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return StubServer.this.dispatch(request);
            }
        });
    }

    public static synchronized StubServer shared() {
        if (shared == null) {
            StubServer s = new StubServer();
            s.start(0);
            shared = s;
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + s.url());
        Thread.currentThread().join();
    }

    private void start(int port) {
        try {
            server.start(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** The address the app stores as its server, ending with "/". */
    public String url() {
        return server.url("/").toString();
    }

    /** A test's own answer for the next request to the path (as "a/b"), before the modules see it. */
    public synchronized void enqueue(String path, MockResponse response) {
        scripted.add(new Object[]{path, response});
    }

    /** The next request the server received, or null after the timeout. */
    public RecordedRequest takeRequest(long timeoutMillis) throws InterruptedException {
        return server.takeRequest(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** The next request to the path (as "/a/b", without the query), skipping others; null after the timeout. */
    public RecordedRequest takeRequest(String path, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            RecordedRequest request = takeRequest(Math.max(1, end - System.currentTimeMillis()));
            if (request == null || request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
    }

    /** Drops the requests received so far, so that takeRequest gives the next new one. */
    public void clearRequests() throws InterruptedException {
        while (server.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
            // drop
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        Exchange exchange = new Exchange(request, accounts);
        synchronized (this) {
            for (Object[] script : scripted) {
                if (script[0].equals(exchange.path)) {
                    scripted.remove(script);
                    return (MockResponse) script[1];
                }
            }
        }
        try {
            for (Module module : modules) {
                MockResponse response = module.handle(exchange);
                if (response != null) {
                    return response;
                }
            }
            return exchange.fail(404, "no such resource: " + exchange.method + " " + exchange.path);
        } catch (Exchange.Unauthorized e) {
            return new MockResponse().setResponseCode(401);
        } catch (RuntimeException | IOException e) {
            return exchange.fail(500, String.valueOf(e));
        }
    }
}
