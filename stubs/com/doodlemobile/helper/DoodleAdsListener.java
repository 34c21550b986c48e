package com.doodlemobile.helper;

import android.app.Activity;

/**
 * Stand-in for the publisher's ads helper listener: what the activity answers.
 */
public interface DoodleAdsListener {
    Activity getActivity();

    DAdsConfig[] getInterstitialConfigs();

    BannerConfig[] getAdmobBannerConfigs();

    DAdsConfig[] getVideoAdsConfigs();

    void onInterstitialAdLoaded();

    void onInterstitialAdClosed();

    void onVideoAdsSkipped(AdsType type);

    void onVideoAdsReady(AdsType type);

    void onVideoShowStart(AdsType type);

    void onVideoAdsClosed(AdsType type);
}
