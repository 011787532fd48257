/*
 * Tests the splash activity's startup flow. It first shows a privacy-consent dialog, unless
 * consent is already stored or the server cannot be reached. It then requests the storage
 * permissions with code 2 and starts GameActivity. The "Privacy" and "PermissionDeniedTime"
 * preferences decide what a later start skips. The tests also check the links in the consent text,
 * that refusing consent ends the process, and the notice fragment shown by MfShowDialog.
 */
package com.lanlevio.platfrom.view.ui;

import static com.lanlevio.game.TestSupport.assertExits;
import static com.lanlevio.game.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanlevio.game.GameActivity;
import com.lanlevio.game.R;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.crash.crashutils.SharePreUtil;
import com.lanlevio.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class YZXSplashActivityTest {
    /**
     * The order matters, because awaitPermissionRequest compares the requested array element by
     * element.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PlatformServer.start(YZXSDK.getInstance().getMetaData(app, "YZX_SERVER_URL"));
    }

    @After
    public void tearDown() {
        PlatformServer.stop();
    }

    /**
     * Waits for any dialog, then checks its title to be sure it is the consent dialog.
     */
    private static AlertDialog awaitPrivacyDialog() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户协议 和 隐私政策", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static ShadowActivity.PermissionsRequest awaitPermissionRequest(Activity splash) throws InterruptedException {
        await(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        return request;
    }

    private static void assertOpensGame(Activity splash) {
        // The next started activity must be GameActivity, and the splash must be finishing.
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksPrivacyThenPermissionsThenOpensTheGame() throws Exception {
        YZXSplashActivity splash = Robolectric.buildActivity(YZXSplashActivity.class).setup().get();
        // Agreeing to the consent dialog must lead, once the posted work runs, to the permission
        // request.
        awaitPrivacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitPermissionRequest(splash);
        shadowOf(app).grantPermissions(STORAGE);
        // The test delivers the permission result itself, with both permissions granted.
        splash.onRequestPermissionsResult(2, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertOpensGame(splash);
        // Agreement is stored under "Privacy", which consentGivenBeforeSkipsTheDialog relies on.
        assertTrue(SharePreUtil.getBoolean(app, "Privacy", false));
    }

    @Test
    public void consentGivenBeforeSkipsTheDialog() throws Exception {
        SharePreUtil.putBoolean(app, "Privacy", true);
        YZXSplashActivity splash = Robolectric.buildActivity(YZXSplashActivity.class).setup().get();
        awaitPermissionRequest(splash);
        // A null latest dialog means no dialog was created at all in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void qualificationWithoutUrlsGoesOnWithoutTheDialog() throws Exception {
        // With the server stopped before the splash starts, the consent step is skipped.
        PlatformServer.stop();
        YZXSplashActivity splash = Robolectric.buildActivity(YZXSplashActivity.class).setup().get();
        awaitPermissionRequest(splash);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void deniedPermissionsAreNotAskedAgainWithinTwoDays() throws Exception {
        SharePreUtil.putBoolean(app, "Privacy", true);
        YZXSplashActivity splash = Robolectric.buildActivity(YZXSplashActivity.class).setup().get();
        awaitPermissionRequest(splash);
        // A rationale due for the first permission makes the refusal count as denied rather than
        // never ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        long before = System.currentTimeMillis();
        splash.onRequestPermissionsResult(2, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertOpensGame(splash);
        // The denial time is stored in milliseconds, no earlier than just before the result.
        assertTrue(SharePreUtil.getLong(app, "PermissionDeniedTime", 0) >= before);

        // A new splash right after the denial must open the game without asking for permissions
        // again.
        YZXSplashActivity again = Robolectric.buildActivity(YZXSplashActivity.class).setup().get();
        await(() -> again.isFinishing());
        assertOpensGame(again);
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void privacyTitlesOpenTheirPagesAndQuitEndsTheProcess() throws Exception {
        Robolectric.buildActivity(YZXSplashActivity.class).setup();
        AlertDialog privacy = awaitPrivacyDialog();
        TextView content = shadowOf(privacy).getView().findViewById(R.id.mf_info_content);
        Spanned text = (Spanned) content.getText();
        // The first two clickable spans must be, in order, the user agreement and the privacy
        // policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"用户协议", "agreement"}, {"隐私政策", "privacy"}};
        for (int i = 0; i < pages.length; i++) {
            int start = text.getSpanStart(links[i]);
            assertEquals("《" + pages[i][0] + "》", text.subSequence(start, text.getSpanEnd(links[i])).toString());
            // A colour span must also start at the first character of each link.
            assertEquals(1, text.getSpans(start, start + 1, ForegroundColorSpan.class).length);
            // Clicking a link opens a dialog with that title whose WebView loads a URL ending in
            // /agreement or /privacy.
            links[i].onClick(content);
            AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(pages[i][0], shadowOf(page).getTitle().toString());
            WebView web = (WebView) shadowOf(page).getView();
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/" + pages[i][1]));
        }
        // Refusing consent ends the process and kills this process's own pid.
        assertExits(() -> privacy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noticeShowsItsTextAndRunsTheResultOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        // With 1 as the fourth argument, the notice cannot be cancelled; the call further down
        // passes 0 and gets a cancellable one.
        MfShowDialog.getInstance().showNoticDialog(activity, "今晚维护", 1, "知道了", runs::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        MfNoticeView notice = (MfNoticeView) activity.getFragmentManager().findFragmentByTag("notice");
        assertFalse(notice.isCancelable());
        TextView content = notice.getView().findViewById(R.id.mf_yzx_top_notice_content);
        TextView submit = notice.getView().findViewById(R.id.mf_yzx_top_notice_submit);
        assertEquals("今晚维护", content.getText().toString());
        assertEquals("知道了", submit.getText().toString());
        // Clicking the button runs the result once and removes the "notice" fragment.
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
        assertNull(activity.getFragmentManager().findFragmentByTag("notice"));

        // A null result must still let the notice show.
        MfShowDialog.getInstance().showNoticDialog(activity, "公告", 0, "好", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((MfNoticeView) activity.getFragmentManager().findFragmentByTag("notice")).isCancelable());
    }
}
