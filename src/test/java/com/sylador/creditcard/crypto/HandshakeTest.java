/*
 * Robolectric tests that run the client handshake against BankServer, then send a
 * CheckVersionRequest over the session it sets up. setUp starts the server and grants
 * READ_PHONE_STATE before each test. handshake() connects, and send() posts a request and parses
 * its reply. Both tests read and write static state (CipherUtil.cipherKey and
 * HandshakeClient.sessionToken), so a send uses whatever the last handshake or assignment left
 * there.
 */
package com.sylador.creditcard.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.sylador.creditcard.server.BankServer;
import com.sylador.creditcard.request.CheckVersionRequest;
import com.sylador.creditcard.response.VersionUpdateInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.RequestExecutor;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The handshake's resume path and the reply to a request from an unknown session. */
@RunWith(RobolectricTestRunner.class)
public class HandshakeTest {
    private Activity activity;

    @Before
    public void setUp() {
        BankServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private String handshake() throws Exception {
        return new HandshakeClient(activity).connect(activity, "http://server.example:8080/", "0");
    }

    /**
     * Fills the request's own reply object with the raw map from sendRequest and parses the head
     * before the body; the unchecked cast yields whatever type the caller assigns it to.
     */
    private <T extends BaseResponse> T send(BaseRequest request) throws Exception {
        Map map = new RequestExecutor(activity).sendRequest(request, activity);
        @SuppressWarnings("unchecked")
        T response = (T) request.createResponse();
        response.setBody(map);
        response.parseHead();
        response.parseBody();
        return response;
    }

    @Test
    public void aSecondStartResumesAndFallsBackToTheFullHandshake() throws Exception {
        handshake();
        String firstKey = CipherUtil.cipherKey;
        String home = handshake();
        assertTrue(home.split("/IBSReturnCode")[0].contains("000000"));
        // The second handshake must install a new cipher key rather than keep the first one.
        assertFalse(firstKey.equals(CipherUtil.cipherKey));
        assertTrue(send(new CheckVersionRequest("1.0")).isSuccess());
    }

    @Test
    public void aRequestWithoutSessionGetsTheTimeoutReply() throws Exception {
        handshake();
        // Overwriting the static token makes the next request carry a session id the server never
        // issued.
        HandshakeClient.sessionToken = "session_id=unknown;gdid=x";
        VersionUpdateInfoResponse reply = send(new CheckVersionRequest("1.0"));
        assertEquals("timeout", reply.getHead().getReturnCode());
    }
}
