/*
 * Wraps the private preferences file "MyPrefs" with typed getters and setters; every instance
 * opens the same file, so values written through one are seen by the others. Each setter uses
 * commit, which writes synchronously before returning. The apps list is stored as a Gson JSON
 * string and is always read back as a MoreAppsModel.
 */
package com.armored.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.armored.model.MoreAppsModel;
import com.google.gson.Gson;

public class MyPrefs {
    private static final String CHECK_FOR_NEW_MORE_APPS = "checkForNewMoreApps";
    private static final String CHECK_FOR_LAST_RUNS = "checkForLastRuns";
    private static final String REMOVE_ADS = "removeAds";
    private static final String APPS_OBJECT = "appsObject";
    private final SharedPreferences mPrefs;

    public MyPrefs(Context context) {
        mPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    public long getCheckForNewMoreApps() {
        // Returns 0 until a time has been stored.
        return mPrefs.getLong(CHECK_FOR_NEW_MORE_APPS, 0);
    }

    public void setCheckForNewMoreApps(long time) {
        mPrefs.edit().putLong(CHECK_FOR_NEW_MORE_APPS, time).commit();
    }

    public void setCheckForLastRuns(long time) {
        mPrefs.edit().putLong(CHECK_FOR_LAST_RUNS, time).commit();
    }

    public boolean isRemoveAds() {
        return mPrefs.getBoolean(REMOVE_ADS, false);
    }

    public void setRemoveAds(boolean removeAds) {
        mPrefs.edit().putBoolean(REMOVE_ADS, removeAds).commit();
    }

    /**
     * The stored more-apps list, or null until one is stored.
     */
    public Object getAppsObject() {
        String json = mPrefs.getString(APPS_OBJECT, null);
        // Whatever type was stored, it is parsed as MoreAppsModel, so only that shape round-trips.
        return json == null ? null : new Gson().fromJson(json, MoreAppsModel.class);
    }

    public void setAppsObject(Object appsObject) {
        mPrefs.edit().putString(APPS_OBJECT, new Gson().toJson(appsObject)).commit();
    }
}
