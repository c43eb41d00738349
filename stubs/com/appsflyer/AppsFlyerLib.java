// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk), which no reachable
// registry serves: it keeps the key it is given and sends nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the conversion listener, which the SDK calls back.
     */
    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
    }
}
