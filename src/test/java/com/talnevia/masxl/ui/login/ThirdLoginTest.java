/*
 * Robolectric tests of the third-party sign-in screen: tapping a platform button must sign in and
 * open the profile completion screen. The helper then looks up the signed-in user in the server's
 * store by the token saved in Shareds, and the protocol links are checked against the links
 * Shareds holds.
 */
package com.talnevia.masxl.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.server.User;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.Shareds;

import org.junit.Test;

public class ThirdLoginTest extends AppTest {

    /**
     * Each call starts a new sign-in screen, so calling it twice signs in twice on the same app
     * state.
     */
    private User signIn(int platformViewId) {
        LoginOneKeyActivity activity = start(LoginOneKeyActivity.class);
        click(activity, platformViewId);
        Intent intent = nextStarted();
        assertEquals(LoginCompleteInfoActivity.class.getName(), intent.getComponent().getClassName());
        return server.store().userByToken(Shareds.getInstance().getToken());
    }

    @Test
    public void weixinSignInMakesANewUserWhoCompletesTheProfile() {
        User user = signIn(R.id.tv_weixin);
        // A new user from this sign-in has fix_profile 1, matches the id in Shareds and has
        // exactly one linked openid.
        assertEquals(1, user.fix_profile);
        assertEquals(user.user_id, Shareds.getInstance().getUserId());
        assertEquals(1, user.openids.size());
    }

    @Test
    public void qqSignInOnTheSameDeviceFindsTheSameUser() {
        // Two QQ sign-ins in a row resolve to the same user id, so the second finds the first
        // account rather than making another.
        int first = signIn(R.id.tv_qq).user_id;
        assertEquals(first, signIn(R.id.tv_qq).user_id);
    }

    @Test
    public void phoneLoginAndProtocolLinksOpenTheirScreens() {
        LoginOneKeyActivity activity = start(LoginOneKeyActivity.class);
        click(activity, R.id.tv_other_phone);
        assertEquals(LoginPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.tv_xieyi);
        Intent protocol = nextStarted();
        assertEquals(WebViewActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(Shareds.getInstance().getProtocol_link(), protocol.getStringExtra("url"));
        click(activity, R.id.tv_yinsi);
        assertEquals(Shareds.getInstance().getPrivate_link(), nextStarted().getStringExtra("url"));
    }
}
