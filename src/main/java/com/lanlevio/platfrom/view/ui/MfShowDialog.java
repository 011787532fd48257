/*
 * Shows the SDK's consent dialogs: a one-time agreement prompt whose two highlighted titles open
 * their pages in a WebView dialog, plus a notice fragment. The agreement is remembered under the
 * shared-preference key "Privacy", and once that flag is set showPrivacyDialog skips the dialog
 * and calls the callback at once. Agreeing stores the flag and calls initSuc, while refusing ends
 * the whole process, so the caller only continues through the callback. The class keeps no state
 * apart from its shared instance.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.crash.crashutils.SharePreUtil;
import com.lanlevio.platfrom.utils.SDKRes;

public class MfShowDialog {


    /**
     * Holds no other fields, so this shared instance and any made with the public constructor
     * behave the same.
     */
    private static final MfShowDialog showDialog = new MfShowDialog();

    public static MfShowDialog getInstance() {
        return showDialog;
    }


    public MfShowDialog() {
    }


    /**
     * 询问用户界面
     *
     * @param context         上下文环境
     * @param yzxInitCallback 回调
     */
    public void showPrivacyDialog(final Context context, final String url, final String userUrl, final YZXSDKInitCallback yzxInitCallback) {


        // Agreement from any earlier session skips the dialog entirely; the flag is only set by
        // the 同意 button below.
        if (SharePreUtil.getBoolean(context, "Privacy", false)) {

            yzxInitCallback.initSuc();
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        builder.setTitle("用户协议 和 隐私政策");


        // Not cancelable, so back or an outside tap cannot close it and the user must pick one of
        // the two buttons.
        builder.setCancelable(false);

        // Layout and view ids are looked up by name at runtime, so the mf_info layout must contain
        // a TextView with the id mf_info_content.
        View view = LayoutInflater.from(context).inflate(SDKRes.getResId(context, "mf_info", "layout"), null);

        TextView tvContent = view.findViewById(SDKRes.getId(context, "mf_info_content"));

        SpannableString spannableString = new SpannableString(" \n   请点击阅读《用户协议》和《隐私政策》\"的全部内容,主要向您说明:" + "\n\n    1.为了给您提供优质的服务，基于您的授权我们会获取必要的设备信息和权限，您有权拒绝授权。\n" +
                "\n    2.我们会竭力保障您的合法权益和信息安全，防止数据被不当使用或未经授权情况下被访问、公开披露、使用、修改、损坏、丢失或遗漏。\n" +
                "\n    3.您可以查询、更正您的个人信息，我们也提供账户注销功能。");


        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F6C700"));


        // Offsets 10-16 cover 《用户协议》: a space, a newline and three spaces take 0-4 and 请点击阅读 takes
        // 5-9, so 《 is at 10 and 》 at 15, end exclusive.
        spannableString.setSpan(foregroundColorSpan, 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping a span does not dismiss the consent dialog, so the page opens on top and
                // the choice is still pending when it closes.
                showWebViewDialog(context, userUrl, "用户协议");
            }
        };
        spannableString.setSpan(clickableSpan1, 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // 17-23 covers 《隐私政策》: 和 sits at 16, so 《 is at 17 and 》 at 22, end exclusive. A span
        // object stands in one place only, so this title gets a colour span of its own.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F6C700")), 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showWebViewDialog(context, url, "隐私政策");
            }
        };
        spannableString.setSpan(clickableSpan2, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableString);
        // Without LinkMovementMethod the TextView would ignore taps on the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(view);


        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // The flag is stored before the callback runs, so any later call returns straight
                // from the check at the top.
                SharePreUtil.putBoolean(context, "Privacy", true);
                if (yzxInitCallback != null) {
                    yzxInitCallback.initSuc();
                }

            }
        });

        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Refusing kills the process, so initSuc is never called on this path.
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });
        builder.show();
    }

    /**
     * 显示网页
     *
     * @param context 上下文环境
     * @param url     网页地址
     * @param title   网页标题
     */
    public void showWebViewDialog(final Context context, String url, String title) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar);


        builder.setTitle(title);

        // Cancelable, so back or an outside tap closes the page as well as the 关闭 button.
        builder.setCancelable(true);

        WebView webView = new WebView(context);


        // The 80 margins are raw pixels, not dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(80, 80, 80, 80);
        webView.setLayoutParams(layoutParams);

        // Loading starts before the dialog is shown; no WebView settings are changed here.
        webView.loadUrl(url);


        builder.setView(webView);

        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();


    }


    /**
     * 显示通知信息
     *
     * @param activity 当前界面
     * @param notice   通知内容
     * @param type     通知类型
     * @param result   结果文字
     * @param runnable 结果回调
     */
    public void showNoticDialog(Activity activity, String notice, int type, String result, Runnable runnable) {

        // The notice is shown as a fragment tagged "notice" on the activity's fragment manager,
        // and the runnable and result text are passed together through setResult.
        MfNoticeView dialogFragment = new MfNoticeView();
        dialogFragment.setNotice(notice);
        dialogFragment.setType(type);
        dialogFragment.setResult(runnable, result);
        dialogFragment.show(activity.getFragmentManager(), "notice");

    }


}
