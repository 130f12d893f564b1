// Stand-in for the ad library (no ad service is reached): online it puts plain placeholder ad
// views into the given containers and reports loads, shows and rewards; offline it reports
// failure through the callbacks. Each show is logged under the tag "AdMobUtils".
package com.vk.adslib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdMobUtils {
    private static final String TAG = "AdMobUtils";
    private static final int BANNER_HEIGHT_DP = 50;

    public interface AdCallBack {
        void onAdsCallBack(boolean success);

        void adRewarded();
    }

    public interface AdsFailCallBack {
        void OpenAdFailed();

        void InterstitialAdFailed();

        void RewardAdFailed();

        void BannerAdFailed();

        void NativeAdFailed();

        void RectangleAdFailed();

        void RewardInterstitialAdFailed();
    }

    public interface AdsNextRequestCallBack {
        void interstitialAdRequested(String adID);

        void rewardInterstitialAdRequested(String adID);

        void rectangleAdRequested(String adID);

        void rewardAdRequested(String adID);

        void openAdRequested(String adID);

        void bannerAdRequested(String adID);

        void nativeAdRequested(String adID);
    }

    public interface AdShowCallBack {
        void bannerAdLoaded();

        void rectangleBannerAdLoaded();

        void nativeAdLoaded();

        void consentGiven();
    }

    private final Context mContext;
    private AdsFailCallBack mFailCallBack;

    public AdMobUtils(Context context) {
        mContext = context;
    }

    private boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setAdsCallBackListener(AdsFailCallBack callBack) {
        mFailCallBack = callBack;
    }

    // The stand-in makes no ad requests of its own, so it has nothing to report here.
    public void setAdRequestCallBack(AdsNextRequestCallBack callBack) {
    }

    // Online, every ad counts as loaded at once.
    public void setAdsLoadedCallBack(AdShowCallBack callBack) {
        if (isOnline()) {
            callBack.bannerAdLoaded();
            callBack.rectangleBannerAdLoaded();
            callBack.nativeAdLoaded();
        }
    }

    public int getAdsHeight() {
        return (int) (BANNER_HEIGHT_DP * mContext.getResources().getDisplayMetrics().density);
    }

    private boolean place(ViewGroup container, String label, int color, int heightDp) {
        Log.d(TAG, "show " + label);
        if (!isOnline()) {
            return false;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(container.getContext());
        ad.setText(label);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setMinWidth((int) (300 * density));
        ad.setHeight((int) (heightDp * density));
        container.removeAllViews();
        container.addView(ad);
        return true;
    }

    public void showBannerAds(ViewGroup container, AdCallBack callBack, boolean show) {
        if (place(container, "Banner ad", Color.rgb(21, 101, 192), BANNER_HEIGHT_DP)) {
            callBack.onAdsCallBack(true);
        } else {
            mFailCallBack.BannerAdFailed();
            callBack.onAdsCallBack(false);
        }
    }

    public void showRectangleAds(ViewGroup container, AdCallBack callBack, boolean show) {
        if (!place(container, "Rectangle ad", Color.rgb(46, 125, 50), 250)) {
            mFailCallBack.RectangleAdFailed();
            callBack.onAdsCallBack(false);
        }
    }

    public void showNativeAds(ViewGroup container, AdCallBack callBack, boolean show) {
        if (!place(container, "Native ad", Color.rgb(106, 27, 154), 120)) {
            mFailCallBack.NativeAdFailed();
            callBack.onAdsCallBack(false);
        }
    }

    // A full-screen ad counts as watched at once; a rewarding one rewards first.
    private boolean showFullScreen(String label, AdCallBack callBack, boolean rewards) {
        Log.d(TAG, "show " + label);
        if (!isOnline()) {
            return false;
        }
        if (rewards) {
            callBack.adRewarded();
        }
        callBack.onAdsCallBack(true);
        return true;
    }

    public void showInterstitialAds(Activity activity, AdCallBack callBack, boolean show) {
        if (!showFullScreen("Interstitial ad", callBack, false)) {
            mFailCallBack.InterstitialAdFailed();
            callBack.onAdsCallBack(false);
        }
    }

    public void showRewardAd(Activity activity, AdCallBack callBack, boolean show) {
        if (!showFullScreen("Rewarded ad", callBack, true)) {
            mFailCallBack.RewardAdFailed();
            callBack.onAdsCallBack(false);
        }
    }

    public void showRewardInterstitialAds(Activity activity, AdCallBack callBack, boolean show) {
        if (!showFullScreen("Reward interstitial ad", callBack, true)) {
            mFailCallBack.RewardInterstitialAdFailed();
            callBack.onAdsCallBack(false);
        }
    }
}
