package com.armored.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.armored.util.MyPrefs;
import com.utilitylib.app.LibApplication;
import com.vk.adslib.AdMobUtils;
import com.vk.adslib.template.TemplateView;

import org.cocos2dx.cpp.AppActivity;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

/**
 * The dialogs' common part: the layout with its buttons, the native ad of layouts that hold one
 * (skipped once ads are removed), and the banner shown again on close.
 */
abstract class BaseDialog extends Dialog implements View.OnClickListener {
    final Activity mActivity;
    private final int mLayoutId;
    private final int[] mButtonIds;

    /**
     * buttonIds may be empty, as in the star-rating dialog. Every listed id must exist in the
     * layout, or onCreate throws on the null view.
     */
    BaseDialog(Activity activity, int layoutId, int... buttonIds) {
        super(activity, R.style.full_screen_dialog_99);
        mActivity = activity;
        mLayoutId = layoutId;
        mButtonIds = buttonIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        for (int id : mButtonIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Layouts without dlg_native skip the ad step entirely.
        final TemplateView nativeAd = findViewById(R.id.dlg_native);
        if (nativeAd == null) {
            return;
        }
        // This is read on each onCreate, so a purchase made before the dialog opens already
        // applies to it.
        if (new MyPrefs(mActivity).isRemoveAds()) {
            nativeAd.setVisibility(View.GONE);
            return;
        }
        ((LibApplication) mActivity.getApplication()).getAdmobUtils().showNativeAds(nativeAd, new AdMobUtils.AdCallBack() {
            @Override
            public void onAdsCallBack(boolean success) {
                nativeAd.setVisibility(View.GONE);
            }

            @Override
            public void adRewarded() {

            }
        }, true);
    }

    // Every button closes the dialog; subclasses add what their buttons do besides.
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The banner is made visible again on every close, whether it comes from a button or a
        // rating.
        AppActivity.showBannerAd();
        super.dismiss();
    }
}
