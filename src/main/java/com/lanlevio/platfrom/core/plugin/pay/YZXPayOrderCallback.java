/*
 * Called on the main thread only after a successful order request; a failed request shows a toast
 * and never reaches here.
 */
package com.lanlevio.platfrom.core.plugin.pay;

/**
 * 平台下单成功的回调，params 已带上服务器的订单号
 */
public interface YZXPayOrderCallback {
    void order(YZXPayParams params);
}
