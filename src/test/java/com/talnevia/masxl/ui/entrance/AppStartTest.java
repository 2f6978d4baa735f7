/*
 * Drives the splash screen's start-up paths. On first start a consent dialog either starts the
 * SDKs and opens login, or closes the app. A stored consent together with a user id skips the
 * dialog and goes to main. initSDK sets the common request parameters once per process. A wake-up
 * link opens the launcher only when no other activity is open.
 */
package com.talnevia.masxl.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.NotifyPushActivity;
import com.talnevia.masxl.R;
import com.talnevia.masxl.SophixStubApplication;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.db.DbManager;
import com.talnevia.masxl.dialog.ProtocolDialog;
import com.talnevia.masxl.ui.login.LoginOneKeyActivity;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.SharedsOtherInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import okhttp3.OkHttpClient;

public class AppStartTest extends AppTest {

    @Before
    public void newProcess() {
        // isSdkInit is static and would keep its value from an earlier test in the same JVM, so it
        // is reset the way a new process would start.
        ApiUrls.isSdkInit = false;
    }

    /**
     * Returns the latest dialog after asserting that it is the showing consent dialog.
     */
    private static Dialog consentDialog(SplashActivity splash) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAsksConsentThenStartsTheSdksAndOpensLogin() {
        // Confirms the manifest's application class ran and had already opened the database
        // session before any activity started.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertNotNull(DbManager.getInstance().getDaoSession());

        SplashActivity splash = start(SplashActivity.class);
        consentDialog(splash).findViewById(R.id.tv_agree).performClick();
        // Runs the work posted by the click before the stored consent, the SDK flag and the next
        // activity are checked.
        ShadowLooper.idleMainLooper();

        assertTrue(SharedsOtherInfo.getInstance().isAgreeProtocol());
        assertTrue(ApiUrls.isSdkInit);
        assertEquals(LoginOneKeyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        consentDialog(splash).findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(splash.isFinishing());
        assertFalse(SharedsOtherInfo.getInstance().isAgreeProtocol());
        assertFalse(ApiUrls.isSdkInit);
        // No activity was started after the refusal, so the app only finished the splash screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void laterStartOfASignedInUserGoesStraightToMain() {
        // Stored consent and a user id stand for a previous start by a signed-in user.
        SharedsOtherInfo.getInstance().setAgreeProtocol(true);
        Shareds.getInstance().setUserId(1001);

        start(SplashActivity.class);

        // No dialog was shown at all on this path.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void initSdkRunsItsStepsOncePerProcess() {
        // This is the first call in the test; idling runs any steps it posts before the parameters
        // are read.
        MyApplication.getInstance().initSDK();
        ShadowLooper.idleMainLooper();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        Map<String, String> params = OkGo.getInstance().getCommonParams().getParams();
        assertEquals("101", params.get("appid"));
        assertEquals("2", params.get("platform"));
        assertEquals("2.0.7", params.get("version"));
        assertEquals(Build.MODEL, params.get("device"));
        assertEquals(ApiUrls.channel, params.get("channel"));
        assertTrue(ApiUrls.isJiYanInit && ApiUrls.isUmInit);

        // A second call must leave the same OkHttp client in place, which shows the setup steps do
        // not run again.
        MyApplication.getInstance().initSDK();
        assertSame(client, OkGo.getInstance().getOkHttpClient());
    }

    @Test
    public void wakeUpLinkOpensTheLauncherOnlyWhenTheAppIsClosed() {
        // A deep link carrying a channel and an invite code.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("masxl://open?channel=c7&inviteCode=X1"));
        NotifyPushActivity closedApp = start(NotifyPushActivity.class, link);
        Intent launch = nextStarted();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(closedApp.isFinishing());

        // An activity that is already running means the app is open, so the same link only
        // finishes itself and starts nothing.
        start(LoginOneKeyActivity.class);
        NotifyPushActivity openApp = start(NotifyPushActivity.class, link);
        assertTrue(openApp.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
