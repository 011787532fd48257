/*
 * Tests GameActivity against the com.gjhvivo channel classes and a local PlatformServer. Outcomes
 * are read from the messages GameActivity logs under its tag and from the requests the server
 * records in taken(). Before each test, the SDKUtils singleton is reset and the channel account is
 * set to 10001, aged 30, with the channel's own exit dialog on; the server is started, and
 * tearDown stops it. Results arrive after the activity is set up, so the checks go through await,
 * which idles the main looper until a condition holds or fails the test.
 */
package com.lanlevio.game;

import static com.lanlevio.game.TestSupport.assertExits;
import static com.lanlevio.game.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.gjhvivo.Extend;
import com.gjhvivo.Payment;
import com.gjhvivo.Platform;
import com.gjhvivo.User;
import com.gjhvivo.entity.GameRoleInfo;
import com.gjhvivo.entity.OrderInfo;
import com.gjhvivo.entity.UserInfo;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.oaid.YZXOaid;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static SDKUtils instance, so state set up by an earlier test is not reused
        // here.
        SDKUtils.instance = null;
        // The server is expected to accept this token; refusedVerificationLogsTheChannelUserOut
        // swaps in an empty one to get a refusal.
        User.getInstance().setAccount(new UserInfo("10001", "token-10001"));
        // Thirty counts as an adult, so the real-name check lets play go on;
        // minorIsStoppedByTheRealNameCheck uses 15 instead.
        Extend.getInstance().setAge(30);
        // True makes the back press use the channel's exit dialog;
        // exitUsesTheChannelDialogOrThePlatformOne turns it off to reach the platform's own
        // dialog.
        Platform.getInstance().setShowExitDialog(true);
        PlatformServer.start(YZXSDK.getInstance().getMetaData(RuntimeEnvironment.getApplication(), "YZX_SERVER_URL"));
    }

    @After
    public void tearDown() {
        PlatformServer.stop();
    }

    /**
     * Returns every message logged under the GameActivity tag so far, oldest first. The list grows
     * during a test, so checks ask whether a message is present, or how many times.
     */
    private static List<String> results() {
        List<String> results = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameActivity")) {
            results.add(item.msg);
        }
        return results;
    }

    /**
     * Counts exact matches, for callbacks that must fire a set number of times, such as "logout"
     * once per failed login.
     */
    private static long count(String result) {
        return results().stream().filter(result::equals).count();
    }

    /**
     * Returns only after the login message for uid 10001 has been logged; if it never appears,
     * await fails the test.
     */
    private static GameActivity startLoggedIn() throws InterruptedException {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        await(() -> results().contains("login uid 10001"));
        return activity;
    }

    @Test
    public void initThenLoginVerifiedByTheServer() throws Exception {
        startLoggedIn();
        // The first logged message must be the init result, so init has to finish before login is
        // reported.
        assertEquals("init result 1", results().get(0));
        // The server must have received a verify request that carries the channel uid.
        assertTrue(PlatformServer.taken().stream().anyMatch(r -> r.startsWith("verify ") && r.contains("cuid=10001")));
        // An adult plays on: the last dialog is the closed loader, no anti-addiction dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void refusedVerificationLogsTheChannelUserOut() throws Exception {
        // An empty token makes verification fail, so the game logs out and never reports the
        // login.
        User.getInstance().setAccount(new UserInfo("10001", ""));
        Robolectric.buildActivity(GameActivity.class).setup();
        await(() -> results().contains("logout"));
        assertFalse(results().contains("login uid 10001"));
    }

    @Test
    public void cancelledOrFailedLoginGivesResultFive() throws Exception {
        User.getInstance().setNextLogin(User.LOGIN_CANCEL);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A cancelled login must produce one "init result 5" and one logout; after the next login
        // fails, both counts reach 2, so each failure is reported exactly once.
        await(() -> count("init result 5") == 1 && count("logout") == 1);
        User.getInstance().setNextLogin(User.LOGIN_FAIL);
        activity.getUserPlugin().login();
        await(() -> count("init result 5") == 2 && count("logout") == 2);
    }

    @Test
    public void minorIsStoppedByTheRealNameCheck() throws Exception {
        Extend.getInstance().setAge(15);
        GameActivity activity = startLoggedIn();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // For a 15-year-old, confirming the real-name dialog ends the process and finishes the
        // activity.
        assertExits(() -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAndChannelSwitchReachTheGame() throws Exception {
        GameActivity activity = startLoggedIn();
        activity.getUserPlugin().logout();
        await(() -> count("logout") == 1);
        // A channel account switch to 10002 must reach the game as a second logout.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("10002", "token-10002"));
        await(() -> count("logout") == 2);
    }

    /**
     * Builds role data with a fixed server, role id, name and level; only the submit type and VIP
     * level vary between calls.
     */
    private static YZXAnalyticsParams role(String type, String vip) {
        YZXAnalyticsParams params = new YZXAnalyticsParams();
        params.setType(type);
        params.setServerid("s1");
        params.setRoleid("r1");
        params.setRolename("hero");
        params.setRolelevel("12");
        params.setVip(vip);
        return params;
    }

    @Test
    public void submittedRoleReachesServerAndChannel() throws Exception {
        GameActivity activity = startLoggedIn();
        // Type "2" marks the channel role as created, and an empty VIP becomes "0". The same
        // submission must reach the server with the role id and the device's OAID.
        activity.getUserPlugin().submitExtraData(role("2", ""));
        GameRoleInfo created = User.getInstance().getRoleInfo();
        assertTrue(User.getInstance().isRoleCreated());
        assertEquals("0", created.getVipLevel());
        assertEquals("r1", created.getGameRoleID());
        assertFalse(YZXOaid.getInstance().getOaid().isEmpty());
        await(() -> PlatformServer.taken().stream().anyMatch(r -> r.startsWith("submit ") && r.contains("roleid=r1")
                && r.contains("oaid=" + YZXOaid.getInstance().getOaid())));

        // Type "4" updates the role without the created flag and carries VIP "3" into the
        // channel's role info.
        activity.getUserPlugin().submitExtraData(role("4", "3"));
        assertFalse(User.getInstance().isRoleCreated());
        assertEquals("3", User.getInstance().getRoleInfo().getVipLevel());

        GameRoleInfo updated = User.getInstance().getRoleInfo();
        // Type "5" leaves the channel's role object untouched (it must be the same instance), but
        // the SDK's analytics params still take VIP "4".
        activity.getUserPlugin().submitExtraData(role("5", "4"));
        assertSame(updated, User.getInstance().getRoleInfo());
        assertEquals("4", YZXSDK.getInstance().getYZXAnalyticsParams().getVip());
    }

    @Test
    public void payGetsAnOrderIdAndHandsTheChannelTheOrder() throws Exception {
        startLoggedIn();
        YZXPayParams params = new YZXPayParams();
        params.setServerId("s1");
        params.setRoleId("r1");
        params.setRoleLevel(12);
        // An empty product name is expected to become the goods name "游戏道具".
        params.setProductName("");
        // A price of 650 is expected to give a channel amount of 6.0, not 6.5, so the fractional
        // part is dropped.
        params.setPrice(650);
        SDKUtils.getInstance().pay(params);
        // Waits until the server's order id has been set on params and matches the cp order id the
        // channel received.
        await(() -> Payment.getInstance().getOrder() != null && params.onPayOrderID() != null
                && params.onPayOrderID().equals(Payment.getInstance().getOrder().getCpOrderID()));
        OrderInfo order = Payment.getInstance().getOrder();
        assertEquals(6.0, order.getAmount(), 0);
        assertEquals(params.onPayOrderID(), order.getGoodsID());
        assertEquals(params.onPayOrderID(), order.getExtrasParams());
        assertEquals("游戏道具", order.getGoodsName());
        assertEquals("s1", Payment.getInstance().getRoleInfo().getServerID());
        assertTrue(PlatformServer.taken().stream().anyMatch(r -> r.startsWith("order ") && r.contains("price=650")));
    }

    @Test
    public void exitUsesTheChannelDialogOrThePlatformOne() throws Exception {
        GameActivity activity = startLoggedIn();
        // With the channel's exit dialog on, a back press ends the process directly.
        assertExits(activity::onBackPressed);
        assertTrue(activity.isFinishing());

        // With the channel dialog off, the back press shows the platform's AlertDialog. Its
        // negative button only closes it, and its positive button ends the process.
        Platform.getInstance().setShowExitDialog(false);
        GameActivity second = startLoggedIn();
        second.onBackPressed();
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the click before checking that the dialog is closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isShowing());
        assertFalse(second.isFinishing());
        second.onBackPressed();
        AlertDialog confirmed = ShadowAlertDialog.getLatestAlertDialog();
        assertExits(() -> confirmed.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertTrue(second.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannelSdk() throws Exception {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        Intent request = new Intent(controller.get(), QuickSplashActivity.class);
        // Request code 7 is arbitrary; receiveResult delivers the result so that onActivityResult
        // is called.
        controller.get().startActivityForResult(request, 7);
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        // Drives the remaining lifecycle steps, so each call listed below must appear in the
        // yzx_quick log.
        controller.newIntent(new Intent()).pause().stop().restart().destroy();
        List<String> proxied = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("yzx_quick")) {
            proxied.add(item.msg);
        }
        for (String call : new String[]{"onCreate", "onStart", "onResume", "onActivityResult", "onNewIntent",
                "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(call, proxied.contains(call));
        }
    }
}
