/*
 * Single shared core between the game activity and the platform server. The activity forwards its
 * lifecycle here, and each call is passed to every registered proxy in registration order.
 * onCreate also stores the activity that later requests, toasts and dialogs use, and it runs any
 * pending init callback. Requests turn a bean into a form with Gson, post it on a worker thread to
 * the server address read from meta-data, and deliver the parsed answer to a JosnCallback on the
 * main thread. Results for the game reach the single listener the same way and are dropped if no
 * listener is set.
 */
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.game.YZXQualificationCallback;
import com.lanlevio.platfrom.core.plugin.game.YZXQualificationParams;
import com.lanlevio.platfrom.core.plugin.oaid.YZXOaid;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.log.YZXSDKLogger;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.verify.NTToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 平台核心：游戏界面的生命周期、平台服务器的请求和交给游戏的结果
 */
public class YZXSDK {
    /** meta-data：平台服务器地址，以 / 结尾 */
    private static final String SERVER_URL = "YZX_SERVER_URL";
    /** meta-data：是否显示隐私协议 */
    private static final String PRIVACY = "YZX_PRIVACY";

    /**
     * Created lazily under the class lock in getInstance, so all callers in the process share one
     * object.
     */
    private static YZXSDK instance;
    /**
     * Holds at most one callback waiting for onCreate; it is static because setinitCallback is
     * static.
     */
    private static YZXSDKInitCallback initCallback;

    /**
     * Only grows, because nothing removes a proxy, so registering the same proxy twice makes it
     * receive each callback twice.
     */
    private final List<ActivityProxyImlp> proxies = new ArrayList<>();
    private final Gson gson = new Gson();
    private Activity activity;
    private YZXSDKListener listener;
    private YZXAnalyticsParams analyticsParams;

    public static synchronized YZXSDK getInstance() {
        if (instance == null) {
            instance = new YZXSDK();
        }
        return instance;
    }

    /**
     * 平台初始化回调：已有界面时立即执行，否则在 onCreate(Activity) 时执行
     */
    public static void setinitCallback(YZXSDKInitCallback callback) {
        // Only the latest callback set before onCreate is kept; an earlier one still waiting is
        // replaced and never runs.
        if (getInstance().activity != null) {
            callback.initSuc();
        } else {
            initCallback = callback;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setSDKListener(YZXSDKListener listener) {
        this.listener = listener;
    }

    public void registerActivity(ActivityProxyImlp proxy) {
        proxies.add(proxy);
    }

    public void onCreate(Activity activity) {
        // Stored before the proxies run, so their onCreate and the init callback can already use
        // getActivity, getMetaData(String) and the request methods.
        this.activity = activity;
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onCreate();
        }
        if (initCallback != null) {
            // The field is cleared before the call, so the callback runs once even if onCreate is
            // called again. A setinitCallback made from inside the callback runs at once, because
            // activity is now set.
            YZXSDKInitCallback callback = initCallback;
            initCallback = null;
            callback.initSuc();
        }
    }

    public void onStart() {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onStart();
        }
    }

    public void onRestart() {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onRestart();
        }
    }

    public void onPause() {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onPause();
        }
    }

    public void onResume() {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onResume();
        }
    }

    public void onStop() {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onStop();
        }
    }

    public void onDestroy() {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityProxyImlp proxy : proxies) {
            proxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 应用的 meta-data 值，没有时为 null
     */
    public String getMetaData(Context context, String key) {
        try {
            // Any meta-data type is turned into text with String.valueOf, so an integer 1 comes
            // back as "1" and a boolean true as "true".
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getMetaData(String key) {
        // Uses the activity stored by onCreate, so it is meant for calls made after that.
        return getMetaData(activity, key);
    }

    public boolean usePrivacy(Context context) {
        return Boolean.parseBoolean(getMetaData(context, PRIVACY));
    }

    // 结果都投递到主线程，在调用者返回之后才交给游戏
    public void onResult(final int code) {
        // The result is posted even when this is called on the main thread, so the listener sees
        // it only after the current caller has returned.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    public void onLoginResult(final NTToken token) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginResult(token);
                }
            }
        });
    }

    public void onLogout() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLogout();
                }
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public YZXAnalyticsParams getYZXAnalyticsParams() {
        return analyticsParams;
    }

    public void setYZXAnalyticsParams(YZXAnalyticsParams params) {
        this.analyticsParams = params;
    }

    public void toExit() {
        // finish alone would leave the process running; System.exit(0) ends it right after.
        activity.finish();
        System.exit(0);
    }

    /**
     * 平台自己的退出确认框
     */
    public void toExitWithUI() {
        // Not cancelable, so only the two buttons close it; confirming goes through toExit.
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toExit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 服务器验证渠道账号
     */
    public void getChannelUserInfo(Map<String, Object> params, JosnCallback<AuModul> callback) {
        post(activity, "verify", params, AuModul.class, callback);
    }

    public void submitInfo(YZXAnalyticsParams params) {
        // The bean fields come first and oaid is added last, replacing any bean field with that
        // name.
        Map<String, Object> fields = fields(params);
        fields.put("oaid", YZXOaid.getInstance().getOaid());
        post(activity, "submit", fields, JsonObject.class, new JosnCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                YZXSDKLogger.d("submit:" + result);
            }

            @Override
            public void onFailure(Exception e) {
                YZXSDKLogger.d("submit failed:" + e);
            }
        });
    }

    /**
     * 服务器下单，订单号写回 params 后交给 callback
     */
    public void onPayOrder(final YZXPayParams params, Map<String, Object> extras, final YZXPayOrderCallback callback) {
        Map<String, Object> fields = fields(params);
        // Extras are copied after the bean fields, so an extra with the same key as a bean field
        // replaces that field's value in the form.
        fields.putAll(extras);
        post(activity, "order", fields, JsonObject.class, new JosnCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                // The answer must carry an orderId; it is written into the same params object the
                // caller passed in, and that object is then handed to order.
                params.setOrderID(result.get("orderId").getAsString());
                callback.order(params);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure only a toast is shown; callback is not called, so the caller gets no
                // answer.
                showToast("下单失败：" + e.getMessage());
            }
        });
    }

    /**
     * 隐私政策与用户协议地址；请求失败时两个地址都为 null
     */
    public void getQualificationParams(Context context, final YZXQualificationCallback callback) {
        // Sends an empty form, so the request body is empty.
        post(context, "qualification", new HashMap<String, Object>(), YZXQualificationParams.class,
                new JosnCallback<YZXQualificationParams>() {
                    @Override
                    public void onSuccess(YZXQualificationParams result) {
                        callback.qualification(result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        YZXSDKLogger.d("qualification failed:" + e);
                        // A fresh object with both addresses null marks a failure, so callback is
                        // called in either case.
                        callback.qualification(new YZXQualificationParams());
                    }
                });
    }

    private Map<String, Object> fields(Object bean) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // Gson leaves null fields out of the tree by default, so unset bean fields are missing
        // from the form rather than sent empty. Numbers become their decimal text; for example,
        // price 600 becomes "600".
        for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(bean).getAsJsonObject().entrySet()) {
            fields.put(entry.getKey(), entry.getValue().getAsString());
        }
        return fields;
    }

    /**
     * 在后台线程提交表单，用 Gson 读取 JSON 应答，回调在主线程
     */
    private <T> void post(Context context, String path, Map<String, Object> fields, final Class<T> type,
                          final JosnCallback<T> callback) {
        // Plain concatenation of the meta-data value and path; for example, base "srv/" with path
        // "order" gives "srv/order", so the stored address needs its trailing /.
        final String url = getMetaData(context, SERVER_URL) + path;
        final StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                // The first pair has no &, and each later pair is prefixed with one. Keys and
                // values are URL-encoded, so {a=1, b="x y"} becomes a=1&b=x+y, and a null value is
                // sent as an empty one.
                form.append(form.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : String.valueOf(field.getValue()), "UTF-8"));
            }
        } catch (IOException e) {
            // URLEncoder throws here only for an unknown charset, and UTF-8 is always supported in
            // Java.
            throw new IllegalStateException(e);
        }
        // Each request runs on its own new thread, so the caller returns before any network work
        // starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading each time out after 10 seconds; the timeout surfaces
                    // as an exception that reaches onFailure.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                    // Any status other than 200, including other 2xx codes, is treated as a
                    // failure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException(url + ": HTTP " + connection.getResponseCode());
                    }
                    final T result;
                    try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        // Gson reads straight from the stream; an empty body gives null, which is
                        // checked below, and malformed JSON throws into the catch.
                        result = gson.fromJson(in, type);
                    }
                    if (result == null) {
                        throw new IOException(url + ": empty answer");
                    }
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    // Every exception on the worker thread, from connecting, writing, reading or
                    // parsing, ends here and reaches onFailure on the main thread.
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void runOnMain(Runnable runnable) {
        // A new Handler on the main looper is made for each post; the posts run in the order they
        // were made.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
