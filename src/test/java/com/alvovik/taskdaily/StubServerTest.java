/*
 * Checks that requests the app's network layer sends are answered by the backend, and that a bad
 * token is refused. A fresh user logs in, sets a name with non-ASCII text, spaces, an ampersand
 * and a plus sign, and reads the profile back to confirm the exact string and phone. Then the
 * token held by TaskApp is replaced, and the same profile call must return a different code, the
 * login prompt and no result.
 */
package com.alvovik.taskdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alvovik.taskdaily.bean.ResponseBody;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stand-in backend answers requests as the app's own ParamsInterceptor signs them. */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    @Test
    public void answersARequestSignedByParamsInterceptorAndRefusesABadToken() throws Exception {
        String phone = TestSupport.newPhone();
        TestSupport.loginNewUser(phone);
        NetService net = RetrofitApi.getInstance().getService(NetService.class);
        // a non-ASCII value is signed as sent, before percent-encoding
        assertEquals(1001, net.updateUserName("小明 & 1+1").blockingFirst().getStatus().getCode());
        ResponseBody<UserBean> info = net.getUserInfo().blockingFirst();
        assertEquals(1001, info.getStatus().getCode());
        assertEquals(phone, info.getResult().getPhone());
        assertEquals("小明 & 1+1", info.getResult().getUserName());

        TaskApp.getInstance().setToken("not-a-token");
        ResponseBody<UserBean> refused = net.getUserInfo().blockingFirst();
        assertNotEquals(1001, refused.getStatus().getCode());
        assertEquals("请先登录", refused.getStatus().getMsg());
        assertNull(refused.getResult());
    }
}
