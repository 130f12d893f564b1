/*
 * Hosts the game's engine view and connects it to ads, in-app billing, analytics, sharing and
 * store links. At creation it checks owned purchases to decide whether ads are shown, attaches ad
 * containers to the engine's frame layout, picks store-specific links from STORE, and loads either
 * a fresh or a cached more-apps list. The public static methods reach the live instance through
 * the static _appActiviy field, and most of them post their UI work with runOnUiThread. The static
 * removeAds flag is set at startup or after a remove-ads purchase. It gates the banner, rectangle,
 * native and interstitial methods, while the rewarded ad methods stay available. Billing results
 * come back through the ProductInApp callbacks and more-apps data through the LibListner
 * callbacks, and both are forwarded to the native side or the shared static state.
 */
package org.cocos2dx.cpp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.armored.adapter.MoreAppsAdapter;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.NativeAdKeyBackDialog;
import com.armored.dialog.NativeAdRateUsDialog;
import com.armored.dialog.NativeExitDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.armored.dialog.StarRatingDialog;
import com.armored.model.MoreAppsModel;
import com.armored.util.JsonConstant;
import com.armored.util.MyPrefs;
import com.armored.util.Utility;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.utilitylib.app.LibApplication;
import com.utilitylib.volly.GetLibResponse;
import com.utilitylib.volly.LibListner;
import com.vk.adslib.AdMobUtils;
import com.vk.adslib.template.TemplateView;
import com.vk.billing.BillingWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.cocos2dx.lib.Cocos2dxActivity;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

/**
 * Implements LibListner so the more-apps HTTP result lands in onResponseComplete, and
 * BillingWrapper.ProductInApp so purchase outcomes land in isPurchased and the other billing
 * callbacks; getMoreAppsData and callPurchase pass this instance as that listener.
 */
public class AppActivity extends Cocos2dxActivity implements LibListner, BillingWrapper.ProductInApp {
    private static final Log log = LogFactory.getLog(AppActivity.class);
    public static final String TAG="AppActivity";
    /**
     * Assigned in onCreate only when the activity is its task root. Every static method
     * dereferences it, so none of them may run before that assignment.
     */
    private static AppActivity _appActiviy;
    /**
     * Captured once in onCreate; moreGames uses it to choose the portrait or landscape dialog, so
     * a later rotation does not change that choice.
     */
    private static int orientation;
    public static Bundle extras;
    /**
     * Filled by storeInitialization for the chosen store; it stays empty when STORE matches none
     * of the four known values, and shareApp and getShareLink then send an empty link.
     */
    private static String GAMELINK = "";
    private static String ON_EXIT_GAMENAME = "";
    private static final String location = "default";
    private static final boolean isMoreAppCountrySpecific = true;
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set true in the reward callback and cleared in the next completion callback, so each flag is
     * true only between a reward and the ad's completion report.
     */
    private static boolean adRewarded;
    private static boolean adRewardedInterstitial;
    /**
     * Static and shared by all entry points; checkProductOrSubscription sets it at startup and
     * removeViewsAfterRemoveAdsPurchase sets it true after a remove-ads purchase.
     */
    private static boolean removeAds = false;
    private BillingWrapper billingWrapper;
    private static String MORE_GAME_BUTTON = "";
    /**
     * Selects the branch in storeInitialization; only the four values compared there fill the
     * store links.
     */
    public static String STORE = "STORE_SAMSUNG";
    public static String RATE_US_GAME_URI = "";
    public static String Game_1_clicked = "";
    public static String Game_2_clicked = "";
    public static String Game_3_clicked = "";
    public static String Game_4_clicked = "";
    public static String Game_5_clicked = "";
    /**
     * Built by storeInitialization as BASE_URL, a store segment, /package/ with this package name,
     * then /country/ with the network country code. getMoreAppsData fetches it, so
     * storeInitialization must run first.
     */
    private static String MORE_APPS_URL = "";
    static String formatedPrice = "";
    private static RequestConfiguration requestConfiguration;
    /**
     * Banner container created in onCreate and added at the bottom center of the engine frame; it
     * exists whether or not ads are removed.
     */
    private static RelativeLayout relativeLayout;
    /**
     * Created only through loadAds, so it stays null when ads were removed at startup; every user
     * checks it for null.
     */
    private static RelativeLayout rectangleRelativeLayout;
    /**
     * Inflated only in setUpNativeAds from loadAds, and therefore null when ads were removed at
     * startup.
     */
    private static TemplateView framelayout_NativeBanner;

    /**
     * The same object is passed to addView, so the show methods change the container's gravity by
     * editing it in place.
     */
    private static FrameLayout.LayoutParams lParamsRect;
    private static FrameLayout.LayoutParams lParamsNative;
    ProgressDialog dialog;
    private MoreAppsModel mMoreAppsModel;
    /**
     * Static so that the two nested dialogs can bind their grids to it; setMoreAppsData replaces
     * it whenever a model arrives.
     */
    private static MoreAppsAdapter moreAppsAdapter;
    private MyPrefs mPrefs;

    //InAppPurchase
    private ArrayList<String> removeAdsList = new ArrayList<>();
    /**
     * Replaced in onCreate by the wrapper's product details list; findProductById searches it for
     * prices.
     */
    private ArrayList<ProductDetails> productDetails = new ArrayList<>();
    private int indexId = 0;
    private static RelativeLayout.LayoutParams adViewParams_RectAngleBanner;

    // Built on demand so the game name and link set in onCreate are included
    private static String getShareLink() {
        return "Hey, Buddy I'm Play " + ON_EXIT_GAMENAME + "Game Its Awesome You Can Download It From \n" + GAMELINK;
    }

    /**
     * Asks the ad library to fill the rectangle container, and is re-run from
     * rectangleBannerAdLoaded. The completion callback hides the container whatever success says,
     * so the rectangle only becomes visible through show_RectAngle_BannerAd.
     */
    void addRectangleBanner() {
        if (removeAds) {
            return;
        }
        ((LibApplication) getApplication()).getAdmobUtils().showRectangleAds(rectangleRelativeLayout, new AdMobUtils.AdCallBack() {
            @Override
            public void onAdsCallBack(boolean success) {
                rectangleRelativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void adRewarded() {

            }
        }, true);
    }

    /**
     * Places a banner into the bottom container; both callbacks are empty, so visibility is left
     * to hideBannerAd and showBannerAd. It is re-run whenever a banner finishes loading.
     */
    void addBanner() {
        if (removeAds) {
            return;
        }
        ((LibApplication) getApplication()).getAdmobUtils().showBannerAds(relativeLayout, new AdMobUtils.AdCallBack() {
            @Override
            public void adRewarded() {

            }

            @Override
            public void onAdsCallBack(boolean success) {

            }
        }, true);
    }

    /**
     * Same pattern as addRectangleBanner for the native template view: it is hidden on completion
     * and shown only by show_NativeAd.
     */
    void addNative() {
        if (removeAds) {
            return;
        }
        ((LibApplication) getApplication()).getAdmobUtils().showNativeAds(framelayout_NativeBanner, new AdMobUtils.AdCallBack() {
            @Override
            public void onAdsCallBack(boolean success) {
                framelayout_NativeBanner.setVisibility(View.GONE);
            }

            @Override
            public void adRewarded() {

            }
        }, true);
    }

    public void initializeSdk() {
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // An instance that is not the root of its task returns right after the base setup, leaving
        // _appActiviy and all other static fields as they were.
        if (!isTaskRoot()) {
            return;
        }
        _appActiviy = this;
        // From API 28 the window may draw into the short-edge display cutout, so the game fills
        // the whole screen on notched devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPrefs = new MyPrefs(_appActiviy);
        ON_EXIT_GAMENAME = getResources().getString(R.string.app_name);
        orientation = getResources().getConfiguration().orientation;
        // The list must be filled before checkProductOrSubscription runs inside the try below,
        // because that method decides removeAds from it.
        removeAdsList.add("spotpuzzle.10hints.10lives.removeads");
        removeAdsList.add("spotpuzzle.50hints.50lives.removeads");
        removeAdsList.add("spotpuzzle.100hints.100lives.removeads");
        removeAdsList.add("spotpuzzle.200hints.200lives.removeads");
        removeAdsList.add("spotpuzzle.removeads");
        removeAdsList.add("spotpuzzle.hints.lives.removeads.week");
        removeAdsList.add("spotpuzzle.hints.lives.removeads.month");
        billingWrapper = ((LibApplication) getApplication()).getBillingWrapper();
        productDetails = billingWrapper.getProductDetails();
        // An exception anywhere in the analytics, ad-callback or layout setup below is replaced by
        // a RuntimeException with a fixed message, which ends creation.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(_appActiviy);
            FirebaseApp.initializeApp(_appActiviy);
            relativeLayout = new RelativeLayout(_appActiviy);
            ((LibApplication) getApplication()).getAdmobUtils().setAdsCallBackListener(new AdMobUtils.AdsFailCallBack() {
                @Override
                public void OpenAdFailed() {

                }

                @Override
                public void InterstitialAdFailed() {

                }

                @Override
                public void RewardAdFailed() {

                }

                @Override
                public void BannerAdFailed() {

                }

                @Override
                public void NativeAdFailed() {

                }

                @Override
                public void RectangleAdFailed() {

                }

                @Override
                public void RewardInterstitialAdFailed() {
                    // When a rewarded interstitial fails, a plain rewarded ad is requested
                    // instead, so the player still has a way to earn the reward.
                    displayVideoAds();
                }
            });
            ((LibApplication) getApplication()).getAdmobUtils().setAdRequestCallBack(new AdMobUtils.AdsNextRequestCallBack() {
                @Override
                public void interstitialAdRequested(String adID) {

                }

                @Override
                public void rewardInterstitialAdRequested(String adID) {

                }

                @Override
                public void rectangleAdRequested(String adID) {

                }

                @Override
                public void rewardAdRequested(String adID) {

                }

                @Override
                public void openAdRequested(String adID) {

                }

                @Override
                public void bannerAdRequested(String adID) {

                }

                @Override
                public void nativeAdRequested(String adID) {

                }
            });
            FrameLayout.LayoutParams lParamsB = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lParamsB.gravity = Gravity.CENTER | Gravity.BOTTOM;
            mFrameLayout.addView(relativeLayout, lParamsB);
            // Runs after the banner container is attached. When no ad-removing purchase is found,
            // it calls loadAds, which adds the rectangle and native containers to the same frame.
            checkProductOrSubscription();
        } catch (Exception e) {
            throw new RuntimeException("mFirebaseAnalytics Not Initialize");
        }
        recordRunTime();
        // Must precede the more-apps fetch below because it builds MORE_APPS_URL.
        storeInitialization();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(_appActiviy);
        // The stored flag is false until the first launch writes true, so this block runs once
        // until the app's data is cleared.
        boolean isFirstRun = pref.getBoolean("firstTime", false);
        if (!isFirstRun) {
            try {
                mPrefs.setCheckForNewMoreApps(System.currentTimeMillis());
                getMoreAppsData();
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("firstTime", true);
                // commit writes synchronously, so the flag is already saved before onCreate
                // continues.
                editor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The more-apps list is refetched at most once a day; otherwise the cached model from
        // prefs is used. On first run the timestamp was just set, so this falls to the cached
        // branch.
        if (System.currentTimeMillis() - mPrefs.getCheckForNewMoreApps() >= DateUtils.DAY_IN_MILLIS) {
            mPrefs.setCheckForNewMoreApps(System.currentTimeMillis());
            getMoreAppsData();
        } else {
            // The cached model may be null when nothing was saved yet; setMoreAppsData builds the
            // adapter only when prefs hold a saved object.
            mMoreAppsModel = (MoreAppsModel) mPrefs.getAppsObject();
            setMoreAppsData();
        }
        load();
        // Turns on automatic Facebook SDK initialization, initializes it fully, then activates
        // app-event logging for the application and creates a logger bound to this activity.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(getApplication());
        AppEventsLogger.newLogger(this);
    }
        /**
         * Creates the rectangle and native containers and registers callbacks that refill a
         * container each time its ad type finishes loading, then requests all three ads at once.
         * checkProductOrSubscription calls it when ads are not removed.
         */
        public void loadAds() {
        // runOnUiThread runs at once when the caller is already on the UI thread, as it is in
        // onCreate, so rectangleRelativeLayout exists before addRectangleBanner uses it below.
        setUpRectAngleBannerAds();
        setUpNativeAds();
        ((LibApplication) getApplication()).getAdmobUtils().setAdsLoadedCallBack(new AdMobUtils.AdShowCallBack() {
            @Override
            public void bannerAdLoaded() {
                // The native side is told about a loaded banner before the banner is placed.
                IsBannerAdLoaded();
                addBanner();
            }

            @Override
            public void rectangleBannerAdLoaded() {
                addRectangleBanner();
            }

            @Override
            public void nativeAdLoaded() {
                addNative();
            }
            @Override
            public void consentGiven() {
            }
        });
        // These direct requests cover ads that are already loaded; the callbacks above cover ads
        // that finish loading later.
        addBanner();
        addRectangleBanner();
        addNative();
    }

    /**
     * Chooses SUBS when pid is one of the application's subscription ids and INAPP otherwise, then
     * asks the wrapper to consume it. The continuation ignores the result, so the caller gets no
     * report of success or failure.
     */
    public void consume(String pid) {
        String type = BillingClient.ProductType.INAPP;
        if (((LibApplication) getApplication()).getSubscriptionIds().contains(pid)) {
            type = BillingClient.ProductType.SUBS;
        }
        billingWrapper.consumeProduct(pid, type, new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
            @Override
            public void resumeWith(Object result) {
            }
        });
    }

    /**
     * Only the first product id of each purchase is checked. Any purchase whose id is a
     * subscription or appears in removeAdsList sets the flag. For example, a single purchase of
     * spotpuzzle.removeads gives true, which is saved to prefs, and ads are never loaded. An empty
     * purchase list gives false, and loadAds runs.
     */
    public void checkProductOrSubscription() {
        boolean nonConsumableProductCheck = false;
        for (Purchase purchase : billingWrapper.getPurchaseList()) {
            if (((LibApplication) getApplication()).getSubscriptionIds().contains(purchase.getProducts().get(0)) || removeAdsList.contains(purchase.getProducts().get(0))) {
                nonConsumableProductCheck = true;
            }
        }
        mPrefs.setRemoveAds(nonConsumableProductCheck);
        removeAds = nonConsumableProductCheck;
        if (!removeAds) {
            loadAds();
        }
    }

    /**
     * Looks only at removeAdsList, not at subscription ids, and clears the ad views once for every
     * matching purchase, so several matches repeat the removal.
     */
    public void checkPurchase() {
        for (Purchase purchase : billingWrapper.getPurchaseList()) {
            android.util.Log.e(TAG, "checkPurchase: " + purchase.getProducts().get(0));
            if (removeAdsList.contains(purchase.getProducts().get(0))) {
                removeViewsAfterRemoveAdsPurchase();
            }
        }
    }

    /**
     * Returns true at the first purchase whose first product id equals productId, and false
     * otherwise, including for an empty purchase list. Objects.equals lets a null productId match
     * only a null id.
     */
    public static boolean CheckProduct_Purchased(String productId) {
        boolean nonConsumableProductCheck = false;
        for (Purchase purchase : _appActiviy.billingWrapper.getPurchaseList()) {
            if (Objects.equals(purchase.getProducts().get(0), productId)) {
                android.util.Log.e(TAG, "Alex Product is Purchased : " + productId);
                nonConsumableProductCheck = true;
                return nonConsumableProductCheck;
            } else {
                nonConsumableProductCheck = false;
            }
        }
        return nonConsumableProductCheck;
    }

    /**
     * On the UI thread a consumable first gets an asynchronous consume request that is not
     * awaited, and then the purchase flow starts with this activity as both host and listener. The
     * outcome comes back through isPurchased or the other ProductInApp callbacks.
     */
    public static void callPurchase(String productID, boolean isConsumable) {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.util.Log.e(TAG, "Alex Initialization Error" + productID + ";" + isConsumable);
                if (isConsumable) {
                    _appActiviy.consume(productID);
                }
                _appActiviy.billingWrapper.callPurchase(_appActiviy, productID, _appActiviy, isConsumable);
            }
        });
    }

    /**
     * For a subscription this returns the formatted price of the first pricing phase of its first
     * offer, and for a one-time product the offer's formatted price. Null entries are skipped, and
     * a match with neither offer lets the loop continue. With no match the result is an empty
     * string. productId must not be null because equals is called on it.
     */
    public static String findProductById(String productId) {
        for (ProductDetails productdetail : _appActiviy.productDetails) {
            if (productdetail != null && productId.equals(productdetail.getProductId())) {
                if (productdetail.getSubscriptionOfferDetails() != null) {
                    return productdetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                } else if (productdetail.getOneTimePurchaseOfferDetails() != null)
                    return productdetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        }
        return "";
    }

    /**
     * Acts only when there is no connection, showing a transparent dialog that the user cannot
     * dismiss by tapping outside it or pressing back.
     */
    public static void isDataConnection() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Utility.hasConnection(_appActiviy)) {
                    final InternetDialog dialog = new InternetDialog(_appActiviy);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        });
    }

    private void recordRunTime() {
        mPrefs.setCheckForLastRuns(System.currentTimeMillis());
    }

    private void load() {

        initializeSdk();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The base class is not called, so the system back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns the network country ISO code from the telephony service; storeInitialization appends
     * it to MORE_APPS_URL.
     */
    private String getCountry() {
        TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return telMgr.getNetworkCountryIso();
    }

    /**
     * Compares STORE with four store constants. Each known branch logs an analytics event named
     * after its store and sets the more-apps URL, the developer-page button, the share link, the
     * rating URI and five cross-promotion links. With the default STORE_SAMSUNG, for example,
     * MORE_APPS_URL becomes BASE_URL plus STORE_SAMSUNG/package/ and this package name. Any other
     * value sets only the URL, with the STORE_GOOGLE segment, and leaves every link empty.
     */
    private void storeInitialization() {
        Bundle bundle;
        if (Objects.equals(STORE, "STORE_GOOGLE")) {
            bundle = new Bundle();
            bundle.putString("STORE_GOOGLE", STORE);
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("STORE_GOOGLE", bundle);
            }
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_GOOGLE" + "/package/" + getPackageName();
            MORE_GAME_BUTTON = "https://play.google.com/store/apps/dev?id=1234567890123456789";
            GAMELINK = "http://play.google.com/store/apps/details?id=" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            RATE_US_GAME_URI = "http://play.google.com/store/apps/details?id=" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            Game_1_clicked = "https://play.google.com/store/apps/details?id=hindugod.lord.radha.krishna.dressup.makeup.game";
            Game_2_clicked = "https://play.google.com/store/apps/details?id=hindu.god.lord.ganesha.games.jigsaw.puzzle";
            Game_3_clicked = "http://play.google.com/store/apps/details?id=indian.Dress.Up.Games.For.Girls.Makeover.Girls.Games.Makeup.Salon";
            Game_4_clicked = "http://play.google.com/store/apps/details?id=christmas.costumes.makeup.dressup.salon.gamesforgirls.party.makeover.fun.game.girl.barbie.cartoon.princess.beauty.kids.nails";
            Game_5_clicked = "http://play.google.com/store/apps/details?id=com.little.pony.sisters.magic.princess.part.horse.tales";
        } else if (Objects.equals(STORE, "STORE_HUAWEI")) {
            bundle = new Bundle();
            bundle.putString("STORE_HUAWEI", STORE);
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("STORE_HUAWEI", bundle);
            }
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_HUAWEI" + "/package/" + getPackageName();
            MORE_GAME_BUTTON = "appmarket://details?id=royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            GAMELINK = "appmarket://details?id=" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            RATE_US_GAME_URI = "appmarket://details?id=" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            Game_1_clicked = "appmarket://details?id=hindugod.lord.radha.krishna.dressup.makeup.game";
            Game_2_clicked = "appmarket://details?id=hindu.god.lord.ganesha.games.jigsaw.puzzle";
            Game_3_clicked = "appmarket://details?id=indian.Dress.Up.Games.For.Girls.Makeover.Girls.Games.Makeup.Salon";
            Game_4_clicked = "appmarket://details?id=christmas.costumes.makeup.dressup.salon.gamesforgirls.party.makeover.fun.game.girl.barbie.cartoon.princess.beauty.kids.nails";
            Game_5_clicked = "appmarket://details?id=com.little.pony.sisters.magic.princess.part.horse.tales";
        } else if (Objects.equals(STORE, "STORE_AMAZONE")) {
            bundle = new Bundle();
            bundle.putString("STORE_AMAZONE", STORE);
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("STORE_AMAZONE", bundle);
            }
            // The URL segment in this branch is STORE_AMAZON, which differs from the STORE_AMAZONE
            // constant compared above.
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_AMAZON" + "/package/" + getPackageName();
            MORE_GAME_BUTTON = "amzn://apps/android?s=%22Free+Babies+Games%22";
            GAMELINK = "https://www.amazon.com/gp/mas/dl/android?p=" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            RATE_US_GAME_URI = "amzn://apps/android?p=" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            Game_1_clicked = "amzn://apps/android?p=hindugod.lord.radha.krishna.dressup.makeup.game";
            Game_2_clicked = "amzn://apps/android?p=hindu.god.lord.ganesha.games.jigsaw.puzzle";
            Game_3_clicked = "amzn://apps/android?p=indian.Dress.Up.Games.For.Girls.Makeover.Girls.Games.Makeup.Salon";
            Game_4_clicked = "amzn://apps/android?p=christmas.costumes.makeup.dressup.salon.gamesforgirls.party.makeover.fun.game.girl.barbie.cartoon.princess.beauty.kids.nails";
            Game_5_clicked = "amzn://apps/android?p=com.little.pony.sisters.magic.princess.part.horse.tales";
        } else if (Objects.equals(STORE, "STORE_SAMSUNG")) {
            bundle = new Bundle();
            bundle.putString("STORE_SAMSUNG", STORE);
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("STORE_SAMSUNG", bundle);
            }
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_SAMSUNG" + "/package/" + getPackageName();
            MORE_GAME_BUTTON = "samsungapps://SellerDetail/sellerexample";
            GAMELINK = "samsungapps://ProductDetail/" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            RATE_US_GAME_URI = "samsungapps://AppRating/" + "royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game";
            Game_1_clicked = "samsungapps://ProductDetail/hindugod.lord.radha.krishna.dressup.makeup.game";
            Game_2_clicked = "samsungapps://ProductDetail/hindu.god.lord.ganesha.games.jigsaw.puzzle";
            Game_3_clicked = "samsungapps://ProductDetail/indian.Dress.Up.Games.For.Girls.Makeover.Girls.Games.Makeup.Salon";
            Game_4_clicked = "samsungapps://ProductDetail/christmas.costumes.makeup.dressup.salon.gamesforgirls.party.makeover.fun.game.girl.barbie.cartoon.princess.beauty.kids.nails";
            Game_5_clicked = "samsungapps://ProductDetail/com.little.pony.sisters.magic.princess.part.horse.tales";
        } else {
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_GOOGLE" + "/package/" + getPackageName();
           
        }
        // Runs after every branch, including the fallback, so each URL ends with the country code.
        MORE_APPS_URL += "/country/" + getCountry();
    }

    public static void game1_link(){/*Do Nothing*/}

    public static void game2_link(){
        /*Do Nothing*/
    }

    public static void game3_link(){/*Do Nothing*/}

    public static void game4_link(){/*Do Nothing*/}

    public static void game5_link(){/*Do Nothing*/}


    /**
     * getPackageInfo throws when the package is not installed, and the catch then drops the share
     * without notice. Otherwise the text from getShareLink goes straight to the named composer
     * activity.
     */
    public static void shareTwitter() {
        try {
            _appActiviy.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setClassName("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, getShareLink());
            _appActiviy.startActivity(i);
        } catch (Exception ignored) {

        }
    }

    /**
     * After the same install check, this lists every activity that accepts a text/plain SEND and
     * launches the first whose class name starts with either package prefix. The loop stops at
     * that hit, and if nothing matches no activity starts.
     */
    public static void shareFb() {
        try {
            _appActiviy.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);
            intent.putExtra(Intent.EXTRA_TEXT, getShareLink());
            PackageManager pm = _appActiviy.getPackageManager();
            List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo app : activityList) {
                if (app.activityInfo.name.startsWith("com.facebook.katana")) {
                    ComponentName name = new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.setComponent(name);
                    _appActiviy.startActivity(intent);
                    break;
                } else if (app.activityInfo.name.startsWith("com.facebook.lite")) {
                    ComponentName name1 = new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.setComponent(name1);
                    _appActiviy.startActivity(intent);
                    break;
                }
            }

        } catch (Exception ignored) {

        }
    }
    /**
     * Declared native, so the bodies come from the loaded native library; calling one before that
     * library is loaded throws UnsatisfiedLinkError.
     */
    public static native void isSubscriptionPurchase(String subscriptionName, Boolean isSubscribed);

    /**
     * isPurchased calls this for every purchased product id, whether or not it removes ads.
     */
    public static native void productPurchased(String productId);

    /**
     * Posts to the UI thread, then calls displayInterstitial, which checks removeAds and
     * connectivity itself.
     */
    public static void showFullAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayInterstitial();
            }
        });
    }

    /**
     * Calls displayInterstitial on the caller's thread. Because that method posts its own ad work,
     * the difference from showFullAd is only the thread on which the checks run.
     */
    public static void AppLovin_FullAd() {
        displayInterstitial();
    }

    public static native void AppRated();

    public static native void IsBannerAdLoaded();

    /**
     * Both rewarded ad paths call this, then callCppMethod, when a reward is earned.
     */
    public static native void TimerStart();

    public static native void KeybackCalled();

    public static native void callCppMethod();

    /**
     * Does nothing when the activity is finishing, since a dialog cannot be attached to a closing
     * window. Otherwise it logs the event, hides the banner so it does not sit over the modal, and
     * shows a rating dialog that the user cannot cancel.
     */
    public static void showRatingBarDialog() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_appActiviy.isFinishing()) {
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("showRatingBarDialog", "showRatingBarDialog_show");
                    if (mFirebaseAnalytics != null) {
                        mFirebaseAnalytics.logEvent("showRatingBarDialog", bundle);
                    }
                    hideBannerAd();
                    StarRatingDialog dialog = new StarRatingDialog(_appActiviy);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();

                }
            }
        });
    }

    /**
     * Same guard and banner hiding as showRatingBarDialog, but this dialog can be cancelled with
     * back or an outside tap.
     */
    public static void RateUS_PopUp() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_appActiviy.isFinishing()) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("RateUS_PopUp", "RateUS_PopUp_clicked");
                    if (mFirebaseAnalytics != null) {
                        mFirebaseAnalytics.logEvent("RateUS_PopUp", bundle);
                    }
                    hideBannerAd();
                    NativeAdRateUsDialog dialog = new NativeAdRateUsDialog(_appActiviy);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Opens RATE_US_GAME_URI, which is empty when STORE matched no branch. When no installed app
     * handles the URI's scheme, the ActivityNotFoundException is swallowed.
     */
    public static void rateUs() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("rateUs", "RateUs_clicked");
                    if (mFirebaseAnalytics != null) {
                        mFirebaseAnalytics.logEvent("rateUs", bundle);
                    }
                    Uri uri = Uri.parse(RATE_US_GAME_URI);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store page out of the back stack, while MULTIPLE_TASK
                    // with NEW_DOCUMENT opens it as a separate document task.
                    goToMarket.addFlags
                            (Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            );

                    _appActiviy.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    /**
     * Picks the dialog from the orientation captured in onCreate. Both dialogs bind the static
     * moreAppsAdapter, which is still null when no model has been loaded. Any exception while
     * building or showing a dialog is swallowed.
     */
    public static void moreGames() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_appActiviy.isFinishing()) {

                } else {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("MoreGame_OPEN", "OPEN");
                        if (mFirebaseAnalytics != null) {
                            mFirebaseAnalytics.logEvent("More_Dialog", bundle);
                        }
                        hideBannerAd();
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            MoreAppsDialog dialog = new MoreAppsDialog(_appActiviy);
                            dialog.setCancelable(true);
                            dialog.show();
                        } else {
                            MoreAppsLandscapeDialog dialog = new MoreAppsLandscapeDialog(_appActiviy);
                            dialog.setCancelable(true);
                            dialog.show();
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }

    public static void callRewardedVideo() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With a connection a rewarded-video dialog is shown; without one, the internet
                // dialog. Neither can be cancelled, and both are skipped while the activity is
                // finishing.
                if (Utility.hasConnection(_appActiviy)) {
                    if (_appActiviy.isFinishing()) {
                    } else {
                        final RewardedVideoDialog dialog = new RewardedVideoDialog(_appActiviy);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else {
                    if (_appActiviy.isFinishing()) {
                    } else {
                        final InternetDialog dialog = new InternetDialog(_appActiviy);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Sends GAMELINK on its own, not the sentence from getShareLink. The analytics value is the
     * intent's string form, logged after the chooser starts.
     */
    public static void shareApp() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);

                    sendIntent.putExtra(Intent.EXTRA_TEXT, GAMELINK);
                    _appActiviy.startActivity(Intent.createChooser(sendIntent, "Share Game!"));
                    Bundle bundle = new Bundle();
                    bundle.putString("shareApp", String.valueOf(sendIntent));
                    if (mFirebaseAnalytics != null) {
                        mFirebaseAnalytics.logEvent("shareApp", bundle);
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Java keeps fields and methods in separate namespaces, so Uri.parse(MORE_GAME_BUTTON) inside
     * reads the string field, not this method.
     */
    public static void MORE_GAME_BUTTON() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    /**
     * This and the four methods below open their matching Game_N_clicked URI on the UI thread;
     * when no app handles it, the failure is swallowed.
     */
    public static void Game_1_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Game_1_clicked)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    public static void Game_2_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Game_2_clicked)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    public static void Game_3_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Game_3_clicked)));
                } catch (ActivityNotFoundException ignored) {
                }

            }
        });
    }

    public static void Game_4_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Game_4_clicked)));
                } catch (ActivityNotFoundException ignored) {
                }

            }
        });
    }

    public static void Game_5_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Game_5_clicked)));
                } catch (ActivityNotFoundException ignored) {
                }

            }
        });
    }

    /**
     * Not gated by removeAds. A reward calls TimerStart and callCppMethod on the native side, then
     * sets the flag, which the later completion callback clears.
     */
    public static void displayInterstitialRewardAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LibApplication) _appActiviy.getApplication()).getAdmobUtils().showRewardInterstitialAds(_appActiviy, new AdMobUtils.AdCallBack() {
                    @Override
                    public void onAdsCallBack(boolean success) {
                        if (adRewardedInterstitial) {
                            adRewardedInterstitial = false;
                        }
                    }

                    @Override
                    public void adRewarded() {
                        TimerStart();
                        callCppMethod();
                        adRewardedInterstitial = true;
                    }
                }, true);
            }
        });
    }



    /**
     * Also reached from RewardInterstitialAdFailed as the fallback. The reward handling matches
     * displayInterstitialRewardAds but uses the adRewarded flag.
     */
    public static void displayVideoAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LibApplication) _appActiviy.getApplication()).getAdmobUtils().showRewardAd(_appActiviy, new AdMobUtils.AdCallBack() {
                    @Override
                    public void onAdsCallBack(boolean success) {

                        if (adRewarded) {
                            adRewarded = false;
                        }
                    }

                    @Override
                    public void adRewarded() {
                        TimerStart();
                        callCppMethod();
                        adRewarded = true;
                    }
                }, true);
                // Logged right after the request is made, not after the ad is shown.
                android.util.Log.d(TAG, "run:Rewarded Video ");
            }
        });
    }

    private void setupSdkWithCustomSettings() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

            }
        });
    }

    /**
     * Returns an anchored adaptive banner size whose width is in dp. For example, a 1080 px wide
     * frame at density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The frame's width is 0 before its first layout pass, so the full display width is used
        // instead.
        float adWidthPixels = mFrameLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Logs one event with the score as a string under level_name. For example, ("Level", "start",
     * 7) sends screen_name=Level, method=start and level_name="7". Nothing is sent when analytics
     * was not set up.
     */
    public static void SET_GAME_ANALITICS_DATA(String gameName, String gameStatus, int currentScore) {
        android.util.Log.d("Class_Name", gameName);
        android.util.Log.d("MethodName", gameStatus);
        android.util.Log.d("number", String.valueOf(currentScore));
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", gameName);
        bundle.putString("method", gameStatus);
        bundle.putString("level_name", String.valueOf(currentScore));
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("SET_GAME_ANALITICS_DATA", bundle);
        }
        android.util.Log.d(TAG, "SET_GAME_DATA: ");
    }

    public static void SET_GAME_ANALITICS_METHOD(String gameStatus) {
        android.util.Log.d("MethodName", gameStatus);
        Bundle bundle = new Bundle();
        bundle.putString("method", gameStatus);
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("SET_GAME_ANALITICS_METHOD", bundle);
        }
        android.util.Log.d(TAG, "SET_GAME_ANALITICS_METHOD: ");
    }

    /**
     * The first event is logged while the bundle is still empty; only then are both screen keys
     * set to ViewName and a screen_view event logged.
     */
    public static void SET_GAME_SCREEN_NAME(String ViewName) {
        android.util.Log.d("ViewName", ViewName);
        Bundle bundle = new Bundle();
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("SET_GAME_SCREEN_NAME", bundle);
            bundle.putString("screen_name", ViewName);
            bundle.putString("screen_class", ViewName);
            mFirebaseAnalytics.logEvent("screen_view", bundle);
        }
        android.util.Log.d(TAG, "SET_GAME_ANALITICS_METHOD: ");
    }

    /**
     * Posted to the UI thread because the container is a view; before onCreate attaches it, the
     * null check does nothing.
     */
    public static void hideBannerAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * removeAds is checked on the caller's thread before posting, so once ads are removed the
     * banner is never shown again.
     */
    public static void showBannerAd() {
        if (removeAds) {
            return;
        }

        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Adds the rectangle container at the top center and keeps its params in lParamsRect so the
     * show method can move it later.
     */
    private void setUpRectAngleBannerAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rectangleRelativeLayout = new RelativeLayout(_appActiviy);
                lParamsRect = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lParamsRect.gravity = Gravity.CENTER | Gravity.TOP;
                mFrameLayout.addView(rectangleRelativeLayout, lParamsRect);
            }
        });
    }
    private void initRectAngleBanners(RelativeLayout.LayoutParams layoutParamsRect) {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }
    /**
     * Computes a width the same way as getAdSize, but the size returned is the fixed medium
     * rectangle.
     */
    private AdSize getRectAngleAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = mFrameLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        return AdSize.MEDIUM_RECTANGLE;
    }
    /**
     * Hiding the rectangle brings the banner back; this pairs with show_RectAngle_BannerAd, which
     * hides the banner.
     */
    public static void hide_RectAngle_BannerAd() {

        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.util.Log.d(TAG, "hide_RectAngle_BannerAd");
                if (rectangleRelativeLayout != null) {
                    rectangleRelativeLayout.setVisibility(View.GONE);
                }
                showBannerAd();
            }
        });
    }
    public static void show_RectAngle_BannerAd(final int Position) {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Positions 1 to 6 pick the gravity; any other value keeps the previous one. The
                // new gravity only takes effect on the next layout since the params object is
                // shared with the view. Without the params (ads removed at launch) none is set.
                if (lParamsRect != null) switch (Position) {
                    case 1:
                        lParamsRect.gravity = Gravity.CENTER | Gravity.TOP;
                        break;
                    case 2:
                        lParamsRect.gravity = Gravity.CENTER | Gravity.BOTTOM;
                        break;
                    // LEFT|CENTER matches case 6 and RIGHT|CENTER matches case 5 in left-to-right
                    // layouts; START and END swap sides in right-to-left layouts.
                    case 3:
                        lParamsRect.gravity = Gravity.LEFT | Gravity.CENTER;
                        break;
                    case 4:
                        lParamsRect.gravity = Gravity.RIGHT | Gravity.CENTER;
                        break;
                    case 5:
                        lParamsRect.gravity = Gravity.END | Gravity.CENTER;
                        break;
                    case 6:
                        lParamsRect.gravity = Gravity.START | Gravity.CENTER;
                        break;
                }
                android.util.Log.d(TAG, "show_RectAngle_BannerAd  Position=" + Position);
                if (rectangleRelativeLayout != null) {
                    rectangleRelativeLayout.setVisibility(View.VISIBLE);
                }
                // The banner is hidden so it is never visible together with the rectangle.
                hideBannerAd();
            }
        });

    }
    /**
     * The template is inflated without a parent, then added full width at the top center. Unlike
     * the rectangle setup this is not posted, so it needs the UI thread, which loadAds has when
     * called from onCreate.
     */
    private void setUpNativeAds() {
        framelayout_NativeBanner = (TemplateView) LayoutInflater.from(_appActiviy).inflate(R.layout.native_template, null);
        lParamsNative = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lParamsNative.gravity = Gravity.CENTER | Gravity.TOP;
        mFrameLayout.addView(framelayout_NativeBanner, lParamsNative);
    }
    public static void hide_NativeAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (framelayout_NativeBanner != null) {
                    framelayout_NativeBanner.setVisibility(View.GONE);
                }
                showBannerAd();
            }
        });
    }
    /**
     * Uses the same position numbers 1 to 6 as show_RectAngle_BannerAd. Other values keep the
     * previous gravity, and null params mean ads were removed at startup.
     */
    public static void show_NativeAd(final int Position) {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lParamsNative != null) switch (Position) {
                    case 1:
                        lParamsNative.gravity = Gravity.CENTER | Gravity.TOP;
                        break;
                    case 2:
                        lParamsNative.gravity = Gravity.CENTER | Gravity.BOTTOM;
                        break;
                    case 3:
                        lParamsNative.gravity = Gravity.LEFT | Gravity.CENTER;
                        break;
                    case 4:
                        lParamsNative.gravity = Gravity.RIGHT | Gravity.CENTER;
                        break;
                    case 5:
                        lParamsNative.gravity = Gravity.END | Gravity.CENTER;
                        break;
                    case 6:
                        lParamsNative.gravity = Gravity.START | Gravity.CENTER;
                        break;
                }
                android.util.Log.d(TAG, "show_RectAngle_BannerAd  Position=" + Position);
                if (framelayout_NativeBanner != null) {
                    framelayout_NativeBanner.setVisibility(View.VISIBLE);
                }
                hideBannerAd();
            }
        });
    }

    /**
     * Returns the share of the screen height left after the banner. For example, a 150 px banner
     * on a 1920 px screen gives (100 - 7.8125) / 100 = 0.921875. Offline the scale stays 1.0.
     */
    public static float getScaleLevel() {
        float scale = 1.0f;
        if (Utility.hasConnection(_appActiviy)) {
            float bannerHeight = ((LibApplication) _appActiviy.getApplication()).getAdmobUtils().getAdsHeight();
            scale = (100 - (bannerHeight / getScreenHeight()) * 100) / 100;
        }
        return scale;
    }

    /**
     * Returns 0 when the ad library throws.
     */
    public static int getBannerHeight() {
        int bannerHeight = 0;
        try {
            bannerHeight = ((LibApplication) _appActiviy.getApplication()).getAdmobUtils().getAdsHeight();
        } catch (Exception ex) {
            return bannerHeight;
        }
        return bannerHeight;
    }


    private static void loadInterstitial() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Returns without action when ads are removed or the device is offline; otherwise it logs an
     * analytics event and shows the interstitial on the UI thread.
     */
    public static void displayInterstitial() {
        if (removeAds) {
            return;
        }
        if (Utility.hasConnection(_appActiviy)) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("displayInterstitial", "FullScreenAd");
                    if (mFirebaseAnalytics != null) {
                        mFirebaseAnalytics.logEvent("displayInterstitial", bundle);
                    }
                    ((LibApplication) _appActiviy.getApplication()).getAdmobUtils().showInterstitialAds(_appActiviy, new AdMobUtils.AdCallBack() {
                        @Override
                        public void onAdsCallBack(boolean success) {

                        }

                        @Override
                        public void adRewarded() {

                        }
                    }, true);
                }
            });
        }
    }


    /**
     * Display height in pixels from the default display; getScaleLevel divides the banner height
     * by it.
     */
    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Skipped while finishing. Otherwise it logs the back-key event, hides the banner and shows a
     * cancelable native ad dialog, and any exception on the way is swallowed.
     */
    public static void keybackNativeAdDialog() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_appActiviy.isFinishing()) {

                } else {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("keybackNativeAdDialog", "KeyBackClicked");
                        if (mFirebaseAnalytics != null) {
                            mFirebaseAnalytics.logEvent("keybackNativeAdDialog", bundle);
                        }
                        hideBannerAd();
                        NativeAdKeyBackDialog dialog = new NativeAdKeyBackDialog(_appActiviy);
                        dialog.setCancelable(true);
                        dialog.show();
                    } catch (Exception ignored) {
                    }
                }

            }
        });
    }

    /**
     * Same flow as keybackNativeAdDialog, with a transparent background and no exception catch
     * around the dialog.
     */
    public static void extiDialog() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_appActiviy.isFinishing()) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("extiDialog", "Exit_KeyBackClicked");
                    if (mFirebaseAnalytics != null) {
                        mFirebaseAnalytics.logEvent("extiDialog", bundle);
                    }
                    hideBannerAd();
                    NativeExitDialog dialog = new NativeExitDialog(_appActiviy);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.show();
                }
            }
        });
    }
    /**
     * Called by the billing wrapper after a successful purchase. Remove-ads products clear the ad
     * views first, and then the native side is told about the purchase whatever its type.
     */
    @Override
    public void isPurchased(String productId) {
        android.util.Log.e(TAG, "Alex Product Purchased " + productId + ";");
        if (removeAdsList.contains(productId)) {
            android.util.Log.e(TAG, "removeAdsList " + productId);
            removeViewsAfterRemoveAdsPurchase();
        }
        productPurchased(productId);
    }

    /**
     * This and the billing callbacks below take no action, so the game side gets no notice of
     * errors, cancellation or disconnection.
     */
    @Override
    public void featureNotSupported(){

    }
    @Override
    public void productList(List<? extends Purchase> items) {

    }

    @Override
    public void onPurchaseError() {
        
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void serviceDisconnected(){

    }

    @Override
    public void serviceTimeOut(){

    }

    @Override
    public void itemAlreadyOwned() {

    }

    @Override
    public void cancelByUser() {
        
    }

    /**
     * Hides and empties each container that exists; the containers stay attached to the frame. The
     * flag is then saved and set, so later add and show calls return early.
     */
    private void removeViewsAfterRemoveAdsPurchase() {
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
            relativeLayout.removeAllViews();
        }
        if (rectangleRelativeLayout != null) {
            rectangleRelativeLayout.setVisibility(View.GONE);
            rectangleRelativeLayout.removeAllViews();
        }
        if (framelayout_NativeBanner != null) {
            framelayout_NativeBanner.setVisibility(View.GONE);
            framelayout_NativeBanner.removeAllViews();
        }
        mPrefs.setRemoveAds(true);
        removeAds = true;
    }
    /**
     * Only runs with a connection. The request code 100 is the one onResponseComplete handles.
     * Because onCreate updates the fetch timestamp before calling this, an offline launch still
     * postpones the next fetch by a day.
     */
    public void getMoreAppsData() {
        if (Utility.hasConnection(this)) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    android.util.Log.d(TAG, "MORE_APPS_URL = " + MORE_APPS_URL);
                    new GetLibResponse(AppActivity.this, new MoreAppsModel(), _appActiviy, MORE_APPS_URL, 100, false, true);
                }
            });
        }
    }

    /**
     * Builds the adapter from mMoreAppsModel only when prefs hold a saved object. A dialog binds
     * the adapter when it is created, so an open dialog keeps the earlier one.
     */
    public void setMoreAppsData() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPrefs.getAppsObject() != null) {
                    moreAppsAdapter = new MoreAppsAdapter(_appActiviy, mMoreAppsModel);
                }
            }
        });
    }

    @Override
    public void onResponseError(String error, int requestCode) {

    }

    /**
     * Only request code 100 is handled. The model is saved to prefs before setMoreAppsData so that
     * its prefs check passes.
     */
    @Override
    public void onResponseComplete(Object response, int requestCode) {
        switch (requestCode) {
            case 100:
                mMoreAppsModel = (MoreAppsModel) response;
                mPrefs.setAppsObject(response);
                setMoreAppsData();
                android.util.Log.d(TAG, "Response Success *********     " + response.toString());
                break;
        }
    }

    /**
     * Portrait more-apps dialog; its grid binds whatever moreAppsAdapter holds when the dialog is
     * created.
     */
    public static class MoreAppsDialog extends Dialog implements View.OnClickListener {
        private TextView tvClose;
        private TextView tvMore;
        private ImageView ivClose;
        public AppActivity mActivity;
        public GridView moreGamesGrid;

        public MoreAppsDialog(AppActivity activity) {
            super(activity, R.style.full_screen_dialog_99);
            mActivity = activity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dlg_moreapps);
            tvClose = findViewById(R.id.dlg_moreapps_closeTv);
            tvMore = findViewById(R.id.dlg_moreapps_gglTv);
            tvMore.setOnClickListener(this);
            tvClose.setOnClickListener(this);
            ivClose = findViewById(R.id.dlg_moreapps_closeIv);
            ivClose.setOnClickListener(this);
            moreGamesGrid = findViewById(R.id.dlg_moreapps_grid);
            moreGamesGrid.setAdapter(moreAppsAdapter);
        }

        @Override
        public void onClick(View v) {
            // Every click reaches the dismiss call after the switch, so the close cases dismiss
            // twice and the store button closes the dialog after starting its intent.
            switch (v.getId()) {
                case R.id.dlg_moreapps_closeTv:
                    dismiss();
                    break;

                case R.id.dlg_moreapps_closeIv:
                    dismiss();
                    break;

                case R.id.dlg_moreapps_gglTv:
                    _appActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                    });
                    break;
            }
            dismiss();
        }

        /**
         * Undoes the hideBannerAd from moreGames; when ads are removed, showBannerAd returns early
         * and the banner stays hidden.
         */
        @Override
        public void dismiss() {
            showBannerAd();
            super.dismiss();
        }
    }

    /**
     * Landscape variant with the same layout; only the close icon and the store text are wired to
     * clicks.
     */
    public static class MoreAppsLandscapeDialog extends Dialog implements View.OnClickListener {
        private TextView tvMore;
        private ImageView ivClose;
        public AppActivity mActivity;
        public GridView moreGamesGrid;

        public MoreAppsLandscapeDialog(AppActivity activity) {
            super(activity, R.style.full_screen_dialog_99);
            mActivity = activity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dlg_moreapps);
            ivClose = findViewById(R.id.dlg_moreapps_closeIv);
            ivClose.setOnClickListener(this);
            tvMore = findViewById(R.id.dlg_moreapps_gglTv);
            tvMore.setOnClickListener(this);
            moreGamesGrid = findViewById(R.id.dlg_moreapps_grid);
            moreGamesGrid.setAdapter(moreAppsAdapter);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dlg_moreapps_closeIv:
                    dismiss();
                    break;
                case R.id.dlg_moreapps_gglTv:
                    // The try only covers posting the runnable. startActivity runs later inside
                    // the runnable, outside this catch.
                    try {
                        _appActiviy.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
                            }
                        });


                    } catch (Exception ignored) {

                    }
                    break;
            }
            dismiss();
        }

        @Override
        public void dismiss() {
            showBannerAd();
            super.dismiss();
        }
    }
}
