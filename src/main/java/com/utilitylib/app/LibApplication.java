/*
 * Application that builds one AdMobUtils and one BillingWrapper in onCreate and hands them out, so
 * all callers share the same pair. BaseDialog reaches the ad helper by casting the application to
 * this class. Both getters return null before onCreate runs.
 */
package com.utilitylib.app;

import android.app.Application;

import com.vk.adslib.AdMobUtils;
import com.vk.billing.BillingWrapper;

import java.util.Arrays;
import java.util.List;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

public class LibApplication extends Application {
    private AdMobUtils mAdMobUtils;
    private BillingWrapper mBillingWrapper;

    @Override
    public void onCreate() {
        super.onCreate();
        mAdMobUtils = new AdMobUtils(this);
        mBillingWrapper = new BillingWrapper();
    }

    public AdMobUtils getAdmobUtils() {
        return mAdMobUtils;
    }

    public BillingWrapper getBillingWrapper() {
        return mBillingWrapper;
    }

    public List<String> getSubscriptionIds() {
        return Arrays.asList(getResources().getStringArray(R.array.subscription_ids));
    }
}
