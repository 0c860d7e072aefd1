/*
 * Builds the home screen: it starts Notification_Service with "extra" set to "yes", sends the
 * gallery button to GalleryActivity, and fills a three-column grid with one Application per entry
 * of ICONS. A grid tap reports the item's index, and that index picks the package in APPS whose
 * store page is opened. ICONS and APPS must therefore stay the same length and in the same order.
 * An icon with no package at its index would throw ArrayIndexOutOfBoundsException when tapped.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: opens the gallery, shows the apps that Notification_Service promotes and starts
 * that service so one promotion is posted.
 */
public class Activity_Start extends Activity {

    // Same order in both: the icon and the store page of each promoted app.
    static final int[] ICONS = {R.drawable.icon_18, R.drawable.icon_19, R.drawable.icon_20,
            R.drawable.icon_21, R.drawable.icon_22, R.drawable.icon_23, R.drawable.icon_24,
            R.drawable.icon_25, R.drawable.icon_27};
    /**
     * Each package is appended to the store page address when its grid item is tapped.
     * NotificationServiceTest also reads ICONS and APPS to check the icon and link of a posted
     * promotion, so reordering one array means reordering the other.
     */
    static final String[] APPS = {"com.syteno.casual.mensuit.photo.changer",
            "com.syteno.army.uniform.photo.changer", "com.syteno.horror.zombies.photo.editor2017",
            "com.syteno.booth.tattoo.photo.editor2017", "com.syteno.man.hairstyle.photo.editor2017",
            "com.syteno.man.mustache.bread.editor2017", "com.syteno.currentaffairs.worlds.newspapers",
            "com.syteno.led.flashlight.torch.free", "com.syteno.vpnmaster.free.vpn.unblockproxy"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The "yes" extra is what makes the service post a promotion; with "no" the tests see
        // nothing posted. Starting the service on every create depends on it posting only once
        // until it is destroyed, as NotificationServiceTest checks.
        Intent service = new Intent(this, Notification_Service.class);
        service.putExtra("extra", "yes");
        startService(service);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Start.this, GalleryActivity.class));
            }
        });

        List<Application> applications = new ArrayList<>();
        for (int icon : ICONS) {
            applications.add(new Application(icon));
        }
        RVAdapter adapter = new RVAdapter(this, applications);
        adapter.setOnclickListenerr(new OnclickInterface() {
            @Override
            public void ViewOnclick(View v, int i) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + APPS[i])));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.list);
        // Three columns, so the nine icons fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }
}
