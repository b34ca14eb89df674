package com.teltevel.live.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.QuickReplyItem;
import com.teltevel.live.net.sign.RequestParams;
import com.teltevel.live.net.sign.RequestSigner;
import com.teltevel.live.network.interception.ServerService;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.livecompat.ApiHelper;
import com.teltevel.live.ui.livecompat.ResponseCallback;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.register.bean.LoginInfo;
import com.teltevel.standin.StandInServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start(0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
        // No token by default, so an authenticated call without a prior register or login is
        // answered with 401.
        AppPrefs.getInstance().setToken("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String nonce() {
        return UUID.randomUUID().toString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Registers a user named Ann under the given open id and returns the login data, including its
     * token.
     */
    private LoginInfo register(String openId) {
        return ApiClient.getService().requestRegister(openId, 1, "a@b.c", "1", "", "", "Ann",
                "20", "2", "", "", nonce(), now()).blockingFirst().getData();
    }

    @Test
    public void quickReplyAddedIsListedAndLoginGivesProfile() {
        register("open-1");
        ServerService api = ApiClient.getService();
        ApiResponse<LoginInfo> login = api.requestLogin("open-1", 1, nonce(), now()).blockingFirst();
        // Later calls in this test authenticate with the token stored in AppPrefs.
        AppPrefs.getInstance().setToken(login.getData().getToken());

        api.addQuickReply(nonce(), now(), "See you at eight").blockingFirst();
        ArrayList<QuickReplyItem> replies = api.QuickReplyList(nonce(), now(), 0).blockingFirst().getData();
        assertEquals("See you at eight", replies.get(0).content);
        // Deletion takes a comma-terminated list of ids, here one id followed by a comma.
        api.QuickReplyDelete(nonce(), now(), replies.get(0).getId() + ",").blockingFirst();
        assertTrue(api.QuickReplyList(nonce(), now(), 0).blockingFirst().getData().isEmpty());

        UserInfo me = api.userInfo(nonce(), now()).blockingFirst().getData();
        assertEquals("Ann", me.getNickname());
        assertEquals(login.getData().getUserInfo().getUserId(), me.getUserId());
        assertEquals(200, me.getGems());
    }

    @Test
    public void signedUploadIsCheckedAndServed() throws Exception {
        AppPrefs.getInstance().setToken(register("open-2").getToken());
        // The same timestamp and nonce the signed API was built with are passed to uploadAudio, so
        // the request matches its signature.
        RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "v.amr",
                RequestBody.create(MediaType.parse("audio/amr"), new byte[] {1, 2, 3}));
        ApiResponse<String> res = ApiClient.getSignedApi(params)
                .uploadAudio(params.timestamp, params.nonce, part).blockingFirst();
        assertEquals(200, res.getCode());
        // The returned address is fetched with a plain OkHttpClient; the 3 uploaded bytes must
        // come back.
        byte[] served = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(res.getData()).build()).execute().body().bytes();
        assertEquals(3, served.length);

        // The signature covers the sorted pairs and the secret, not the map's order.
        Map<String, String> a = new LinkedHashMap<>();
        a.put("nonce", "n");
        a.put("userId", "7");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("userId", "7");
        b.put("nonce", "n");
        // The method is matched regardless of case and the pairs regardless of map order, but a
        // different secret gives a different signature.
        assertEquals(RequestSigner.sign("post", a, "s"), RequestSigner.sign("POST", b, "s"));
        assertNotEquals(RequestSigner.sign("POST", a, "s"), RequestSigner.sign("POST", a, "t"));
    }

    @Test
    public void callsWithoutNonceOrTokenGetErrorEnvelopesAndFailuresReachOnError() {
        // A call with a null nonce gets an envelope with code 400.
        assertEquals(400, ApiClient.getService().requestSplash(null, now()).blockingFirst().getCode());

        List<String> seen = new ArrayList<>();
        // Without a token the reply is still delivered to onSuccess, with code 401 and no data.
        ApiHelper.subscribeResponse(null, ApiClient.getService().userInfo(nonce(), now()),
                callback(seen));
        await(seen, 1);
        // With the server stopped the request fails at the network, which reaches onError instead.
        server.stop();
        ApiHelper.subscribeResponse(null, ApiClient.getService().userInfo(nonce(), now()),
                callback(seen));
        await(seen, 2);
        assertEquals(List.of("success 401 null", "error"), seen);
    }

    /**
     * Idles the main looper, where the callbacks are delivered, until enough entries arrive or 5 s
     * pass; it does not fail on timeout, so the final assertEquals reports any missing entry.
     */
    private static void await(List<String> seen, int size) {
        long end = now() + 5000;
        while (seen.size() < size && now() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ResponseCallback<UserInfo> callback(List<String> seen) {
        return new ResponseCallback<UserInfo>() {
            @Override
            protected void onSuccess(ApiResponse<UserInfo> response) {
                seen.add("success " + response.getCode() + " " + response.getData());
            }

            @Override
            protected void onError() {
                seen.add("error");
            }
        };
    }
}
