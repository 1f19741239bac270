/*
 * Callbacks a rewarded request reports to: reward earned, reward failure, and load or display
 * failure.
 */
package com.qc.screensplit.multitasking.ad;

public interface AppLovinRewardedAdListener {
    void onRewardedSuccess();
    void onRewardedFail();
    void onAdLoadFailed();
}
