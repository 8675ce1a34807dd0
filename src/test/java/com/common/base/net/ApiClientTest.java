/*
 * Exercises the shared API client against the stub server. One test signs in, stores the token and
 * checks that a later current-doctor call carries the token, the device headers and the cookies
 * kept from an earlier response. The other test expires the session and checks how an unauthorized
 * answer becomes an error code and a message. Both tests use the process-wide StubServer and the
 * ApiClient singleton, so recorded requests are cleared before each test.
 */
package com.common.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.RxUtils;
import com.lorvario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final StubServer server = StubServer.shared();

    @Before
    public void setUp() throws Exception {
        // The server is shared by every test class, so without clearing, takeRequest could return
        // a request recorded by an earlier test.
        server.clearRequests();
    }

    @Test
    public void requestCarriesTokenDeviceAndStoredCookies() throws Exception {
        String token = server.accounts.signIn("doctor", "secret123");
        AppPreferences.getInstance().saveToken(token);
        server.enqueue("bdc/users/current", new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"userId\":\"1\"}}")
                .addHeader("Set-Cookie", "dzj_token=; Path=/")
                .addHeader("Set-Cookie", "ipProvinceCode=110000; Path=/"));
        // This first call only primes the client. Its response sets an empty dzj_token cookie and
        // a province cookie, and the second call shows what the client sends after storing them.
        ApiClient.getInstance().getService().getCurrentDoctor().blockingFirst();
        // Dropped so that the request taken below is the second call, not the priming one.
        server.clearRequests();

        DoctorInfo doctor = ApiClient.getInstance().getService().getCurrentDoctor()
                .compose(RxUtils.handleResponse()).blockingFirst();
        assertEquals("张医生", doctor.name);

        RecordedRequest request = server.takeRequest("/bdc/users/current", 1000);
        assertEquals(token, request.getHeader("token"));
        assertEquals("Android", request.getHeader("Device-OS"));
        assertTrue(request.getHeader("User-Agent").startsWith("DmMeeting_Wireless_App_"));
        assertFalse(request.getHeader("Device-Id").isEmpty());
        List<String> cookies = request.getHeaders().values("Cookie");
        // The cookie that arrived empty is expected back filled with the stored token. For
        // example, token abc gives the cookie "dzj_token=abc; Path=/".
        assertTrue(cookies.toString(), cookies.contains("dzj_token=" + token + "; Path=/"));
        assertTrue(cookies.toString(), cookies.contains("ipProvinceCode=110000; Path=/"));
    }

    @Test
    public void unauthorizedBecomesSessionExpiredCode() throws Exception {
        String token = server.accounts.signIn("doctor", "secret123");
        AppPreferences.getInstance().saveToken(token);
        // Expiring the token makes the stub answer the next call as unauthorized, so the
        // subscriber's onFailed receives the code.
        server.accounts.expire(token);
        AtomicInteger failedCode = new AtomicInteger();
        ApiClient.getInstance().getService().getCurrentDoctor().compose(RxUtils.handleResponse())
                .blockingSubscribe(new BaseSubscriber<DoctorInfo>(new BaseSubscriber.NoOpView() {
                    @Override
                    public void onFailed(int errorCode, String message) {
                        failedCode.set(errorCode);
                    }
                }) {
                    @Override
                    public void onNext(DoctorInfo doctorInfo) {
                    }
                });
        // The AtomicInteger starts at 0, so if onFailed is never called this check fails.
        assertEquals(2114, failedCode.get());
        // A 401 HttpException built by hand checks the mapping without the network. Its message
        // must equal the session-overdue string resource.
        ErrorHandler.ApiException e = ErrorHandler.toApiException(
                new retrofit2.HttpException(retrofit2.Response.error(401, okhttp3.ResponseBody.create(null, ""))));
        assertEquals(AppPreferences.getInstance().getStringById(R.string.session_overdue_tip), e.message);
    }
}
