/*
 * Declares two callbacks, each handed an Activity: one for a failed request, one for a successful
 * one.
 */
package com.qc.snmi_sugg.Interface;

import android.app.Activity;

/**
 * description: 客户端反馈回调接口
 */
public interface SuggestionInterface {

    void doReqFailed(Activity activity);
    void doReqSuccessed(Activity activity);
}
