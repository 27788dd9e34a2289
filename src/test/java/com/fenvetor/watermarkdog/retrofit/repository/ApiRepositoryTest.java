/*
 * Calls ApiRepository and the raw ApiService against standIn.server. It checks that signed
 * requests come back as AES-encrypted data the app can decrypt, and that a wrong signature key
 * ends in an error. setUp sends RxAndroid's main-thread scheduler to trampoline so blockingFirst
 * and test() can finish on the JUnit thread, and tearDown resets it for later tests.
 */
package com.fenvetor.watermarkdog.retrofit.repository;

import static org.junit.Assert.assertEquals;

import com.aries.library.fast.retrofit.FastRetrofit;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.OnlineConfigResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.retrofit.exception.CustomServiceException;
import com.fenvetor.watermarkdog.retrofit.service.ApiService;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiRepository against the stand-in server at the app's api_base_url. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void signedRequestIsAnsweredAndDecrypted() {
        // Comma-joined keys return one entry per key, in the order they were requested.
        String data = ApiRepository.getInstance().onlineConfig("AWMD_V_state,androidWaterMarkDogVersionInfo").blockingFirst();
        List<OnlineConfigResponse> conf = GsonUtils.fromJson(AesEncryptionUtil.decrypt(data), GsonUtils.getListType(OnlineConfigResponse.class));
        assertEquals("AWMD_V_state", conf.get(0).getKeys());
        assertEquals("1", conf.get(0).getValues());
        assertEquals("androidWaterMarkDogVersionInfo", conf.get(1).getKeys());
    }

    @Test
    public void requestWithBadKeyIsRefused() {
        // Params built by hand, with the key "bad" where ApiRepository would put its signature.
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("key", "bad");
        params.put("keys", "AWMD_V_state");
        // An empty anonymous BaseRepository gives access to transform, which turns the server's
        // refusal into a CustomServiceException carrying its message.
        new BaseRepository() {}.transform(FastRetrofit.getInstance().createService(ApiService.class).onlineConfig(params))
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof CustomServiceException && "签名错误".equals(e.getMessage()));
    }

    @Test
    public void touristLoginThenUserInfoGiveTheSameUser() {
        // A tourist login keyed by a device id, which becomes the user's open_id.
        UserInfo login = user(ApiRepository.getInstance().login("device-uuid-1").blockingFirst());
        // Fetching by that open_id returns the same id and nickname.
        UserInfo info = user(ApiRepository.getInstance().getUserInfo(login.getOpen_id()).blockingFirst());
        assertEquals("device-uuid-1", info.getOpen_id());
        assertEquals(login.getId(), info.getId());
        assertEquals(login.getNickname(), info.getNickname());
    }

    private static UserInfo user(String data) {
        // Decrypts the response and reads user_info from it as a LoginResponse.
        return GsonUtils.fromJson(AesEncryptionUtil.decrypt(data), LoginResponse.class).getUser_info();
    }
}
