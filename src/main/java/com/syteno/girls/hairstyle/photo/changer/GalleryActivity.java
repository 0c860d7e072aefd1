/*
 * Lists every file under the "Girls HairStyle Editor" folder in external DCIM, subfolders
 * included, in a three-column grid and opens DetailActivity on a tap. onCreate first starts the
 * interstitial and banner ad loads, then fills data through walkDir before handing that same list
 * to GalleryAdapter. A tap finishes this screen and passes the full path list plus the tapped
 * index, so grid positions must line up with data. The interstitial helpers share the
 * mInterstitialAd field, which createNewIntAd must fill before loadIntAdd runs.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    private ArrayList<String> data = new ArrayList<>();
    private File file;
    private RecyclerView mRecyclerView;
    private GalleryAdapter mAdapter;
    private ImageView back;
    InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        mInterstitialAd = createNewIntAd();
        loadIntAdd();

        MobileAds.initialize(getApplicationContext(), getString(R.string.ad_id_banner));

        AdView mAdView = findViewById(R.id.banner_AdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/"+"Girls HairStyle Editor");
        walkDir(file);

        mRecyclerView = findViewById(R.id.list);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new GalleryAdapter(GalleryActivity.this, data);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(GalleryActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Finishing first removes the gallery from the back stack; ImageView_Activity's
                // delete path later starts a fresh gallery that walks the folder again.
                finish();
                Intent intent = new Intent(GalleryActivity.this, DetailActivity.class);
                intent.putStringArrayListExtra("data", data);
                intent.putExtra("pos", position);
                startActivity(intent);

            }
        }));

    }


    /**
     * Walks depth-first: each subfolder is fully walked before the next entry, and entries follow
     * listFiles order, which is unspecified. listFiles returns null for a missing or unreadable
     * folder, so a missing folder leaves data empty instead of throwing.
     */
    public void walkDir(File dir) {

        File list[] = dir.listFiles();

        if(list!=null) {
            for (int i = 0; i < list.length; i++) {

                if (list[i].isDirectory()) {
                    walkDir(list[i]);
                } else {
                    data.add(list[i].getAbsolutePath());
                }
            }
        }

    }





    /*-------Interstitial Ads-----*/

    private InterstitialAd createNewIntAd() {
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Each close starts loading the next ad on the current instance, so it can be
                // shown again.
                loadIntAdd();
            }

        });
        return mInterstitialAd;
    }

    private void showIntAdd() {
        // Does nothing while no ad has finished loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            loadIntAdd();
            mInterstitialAd = createNewIntAd();
        }
    }

    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

}
