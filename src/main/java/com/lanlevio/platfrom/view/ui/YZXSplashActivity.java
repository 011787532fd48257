/*
 * Launcher screen that fades in a splash image, then runs the consent and permission steps before
 * starting the game activity named in metadata. onCreate first takes the permission list from an
 * asset JSON file, empties it when storage shows a denial within the last two days, and then
 * either jumps straight to the game or plays a two-second fade. When the fade ends, showPrivacy
 * fetches the SDK's qualification parameters and may show MfShowDialog's agreement prompt. On
 * Android M and later the permission request follows; on older versions the game starts straight
 * away. Every permission outcome ends in onMfSplashStop, which launches the game and finishes this
 * activity.
 */
package com.lanlevio.platfrom.view.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lanlevio.mfsdk.app.ChannelHelp;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.game.YZXQualificationCallback;
import com.lanlevio.platfrom.core.plugin.game.YZXQualificationParams;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.crash.crashutils.SharePreUtil;
import com.lanlevio.platfrom.log.YZXSDKLogger;
import com.lanlevio.platfrom.utils.PermissionUtils;
import com.lanlevio.platfrom.utils.ResourceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class YZXSplashActivity extends Activity {

    /**
     * Request code matched in onRequestPermissionsResult; results for other codes are ignored
     * there.
     */
    private final int REQUEST_CODE_PERMISSIONS = 2;


    private static final String SP_KEY = "PermissionDeniedTime";
    /**
     * Two days in milliseconds: 1000*60*60*24*2 = 172,800,000, which still fits in an int before
     * it is widened to long.
     */
    private static final long TIME_LIMIT = 1000 * 60 * 60 * 24 * 2; //倒计时二天
    private static final int GRANTED = 1000;

    /**
     * Default list, replaced in onCreate by the asset's permissionList when present, or by an
     * empty array while a recent denial is still within TIME_LIMIT.
     */
    String PERMISSIONS[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //刘海屏显示模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cutout mode exists only from API 28 (P), hence the version check.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            this.getWindow().setAttributes(lp);
        }

        this.setContentView(ResourceUtil.getLayoutId(this, "activity_splash_yzx"));


        try {


            // getJson throws IOException when the asset is absent and an invalid file throws
            // JSONException; either way the storage defaults stay.
            JSONObject permissionJson = new JSONObject(getJson("yzx_permission.json"));
            if (permissionJson.has("permissionList")) {
                String permissionString = permissionJson.get("permissionList").toString();
                // The permissionList value is turned back into text with toString and parsed as a
                // list of strings, which then becomes the array.
                PERMISSIONS = GsonUtil.GsonToList(permissionString, String.class).toArray(new String[]{});

            }


        } catch (IOException | JSONException e) {
            Log.e("yzx_permission", "没有权限配置文件可以读取，默认只获取存储权限");
            e.printStackTrace();
        }

        // 最近拒绝过权限时，在限定时间内不再申请
        long deniedTime = SharePreUtil.getLong(getApplicationContext(), SP_KEY, 0);
        long gapTime = System.currentTimeMillis() - deniedTime;
        // Requests are suppressed only when a denial was recorded (0 means none) and lies less
        // than two days in the past. For example, a denial 30 hours ago gives gapTime 108,000,000
        // < 172,800,000, so nothing is requested, while a stored time ahead of the clock makes
        // gapTime negative and is ignored.
        if (deniedTime != 0 && gapTime > 0 && gapTime < TIME_LIMIT) {

            // The normal flow still runs with this empty list; only the set of requested
            // permissions shrinks.
            PERMISSIONS = new String[]{};

        }


        // When the channel starts itself, neither branch runs and onCreate ends without a splash
        // image or a call to onMfSplashStop.
        if (ChannelHelp.isSkipSplash(this)) {
            onMfSplashStop();
        } else if (!ChannelHelp.isChannelStart(this)) {

            // getIdentifier returns 0 for a missing spl id, and without that view there is nothing
            // to animate, so the game starts at once.
            if (getResources().getIdentifier("spl", "id", getPackageName()) == 0) {
                onMfSplashStop();
                return;
            }
            ImageView spl = findViewById(getResources().getIdentifier("spl", "id", getPackageName()));
            spl.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int orientation = getResources().getConfiguration().orientation;
            // Landscape uses splash_l and portrait uses splash_p unless crash_screen exists; any
            // other orientation keeps the layout's own image.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // A crash_screen drawable, when found, overrides the orientation-specific image; 0
                // and -1 are both treated as not found.
                if (ResourceUtil.getDrawableId(this, "crash_screen") == 0 || ResourceUtil.getDrawableId(this, "crash_screen") == -1) {
                    spl.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "splash_l")));
                } else {
                    spl.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "crash_screen")));
                }


            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (ResourceUtil.getDrawableId(this, "crash_screen") == 0 || ResourceUtil.getDrawableId(this, "crash_screen") == -1) {
                    spl.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "splash_p")));
                } else {
                    spl.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "crash_screen")));
                }

            }
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            // With a repeat count of 0 the fade plays once, so REVERSE has no effect and
            // onAnimationEnd fires after 2000 ms.
            fadeIn.setRepeatMode(Animation.REVERSE);
            fadeIn.setRepeatCount(0);
            fadeIn.setDuration(2 * 1000);
            spl.startAnimation(fadeIn);

            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runtime permission requests exist from Android M (API 23); below that,
                    // permissions are granted at install, so the game starts right after the
                    // privacy step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showPrivacy(new Runnable() {
                            @Override
                            public void run() {
                                requestSplashPermissions();
                            }
                        });

                    } else {
                        showPrivacy(new Runnable() {
                            @Override
                            public void run() {
                                onMfSplashStop();

                            }
                        });
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private void showPrivacy(final Runnable runnable) {
        // The given step runs in every branch: directly when privacy is off or either URL is null,
        // and otherwise only from the dialog's initSuc, which fires at once when consent was
        // stored earlier.
        YZXSDK.getInstance().getQualificationParams(this, new YZXQualificationCallback() {
            @Override
            public void qualification(YZXQualificationParams yzxQualificationParams) {
                YZXSDKLogger.d("qualification:" + yzxQualificationParams.toString());
                if (YZXSDK.getInstance().usePrivacy(YZXSplashActivity.this)) {
                    String userUrl = yzxQualificationParams.getUserServiceUrl();
                    String privacyUrl = yzxQualificationParams.getPrivacyUrl();
                    if (userUrl != null && privacyUrl != null) {
                        // The privacy URL comes first, then the user URL, matching
                        // showPrivacyDialog's (url, userUrl) parameter order.
                        MfShowDialog.getInstance().showPrivacyDialog(YZXSplashActivity.this, privacyUrl, userUrl, new YZXSDKInitCallback() {
                            @Override
                            public void initSuc() {
                                runnable.run();
                            }
                        });
                    } else {
                        runnable.run();
                    }
                } else {
                    runnable.run();
                }
            }
        });
    }

    private void requestSplashPermissions() {
        // onHasPermission starts the game, and any request made with REQUEST_CODE_PERMISSIONS is
        // answered in onRequestPermissionsResult below.
        PermissionUtils.checkAndRequestMorePermissions(YZXSplashActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                onMfSplashStop();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 用户权限 申请 的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                // All three outcomes start the game, so a denial never blocks it; only a denial
                // that can still be asked again is timestamped for the two-day check in onCreate.
                PermissionUtils.onRequestMorePermissionsResult(YZXSplashActivity.this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        onMfSplashStop();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        //权限请求失败，但还有机会再次请求
                        onMfSplashStop();
                        //记录拒绝时间
                        SharePreUtil.putLong(getApplicationContext(), SP_KEY, System.currentTimeMillis());
                    }


                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

                        // A permanent denial is not timestamped, so the two-day window does not
                        // apply to it.
                        onMfSplashStop();
                    }
                });
                break;
        }
    }


    /**
     * Lines are joined without newlines, which is fine for JSON. The reader, and the asset
     * stream under it, are closed on success and on error.
     */
    public String getJson(String fileName) throws IOException {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        }
        return stringBuilder.toString();
    }

    public void onMfSplashStop() {
        // The game activity's class name comes from the metadata key gameActivity; on
        // ClassNotFoundException the stack trace is printed and finish is skipped, so this
        // activity stays open.
        String className = YZXSDK.getInstance().getMetaData(this, "gameActivity");
        try {
            startActivity(new Intent(this, Class.forName(className)));
            this.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

}
