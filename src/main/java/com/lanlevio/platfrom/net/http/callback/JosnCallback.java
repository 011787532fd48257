/*
 * Result of one server request: either onSuccess with the parsed answer or onFailure with the
 * exception.
 */
package com.lanlevio.platfrom.net.http.callback;

/**
 * 服务器 JSON 应答的回调，在主线程调用
 */
public interface JosnCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
