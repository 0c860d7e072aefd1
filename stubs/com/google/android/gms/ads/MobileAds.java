// Stand-in for the ads SDK (com.google.android.gms:play-services-ads is not served here): no ad
// service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
