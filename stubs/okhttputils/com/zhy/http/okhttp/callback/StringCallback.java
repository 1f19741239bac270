/*
 * Small replacement for the okhttputils library's StringCallback (com.zhy.http.okhttp), written from its callers:
 * OkHttpUtils calls one of these on the main thread with the response body or the failure; id is always 0.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
