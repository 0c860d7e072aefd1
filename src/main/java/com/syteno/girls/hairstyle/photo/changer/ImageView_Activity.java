/*
 * Full-screen viewer for one image, chosen by the "position" extra from the "filepath" path array,
 * with a banner and an interstitial ad. del removes the file named by the separate "path" extra
 * and reopens GalleryActivity, whose onCreate rescans the folder. sha copies the shown image into
 * the MediaStore and shares its content URI with a recommendation text. The interstitial helpers
 * work as in GalleryActivity, sharing the mInterstitialAd field.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageView_Activity extends Activity {
    ImageView imageview;
    int position;
    String path[],ppath;
    TextView text;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        /*admob*/
        show_admob_bannerAds();

        //Intertial AdMob
        mInterstitialAd = createNewIntAd();
        loadIntAdd();

        Intent intent = getIntent();
        // The launching intent must carry extras with a "filepath" array long enough for
        // "position"; a missing "position" reads as 0, and a missing array fails at
        // path[position].
        position = intent.getExtras().getInt("position");
        path=intent.getStringArrayExtra("filepath");
        intent.getStringArrayExtra("filename");
        ppath = intent.getStringExtra("path");
            imageview = findViewById(R.id.full_image_view);
            // decodeFile returns null for an unreadable or non-image file, which leaves the view
            // empty.
            Bitmap bmp = BitmapFactory.decodeFile(path[position]);
            imageview.setImageBitmap(bmp);


    }
    /**
     * Deletes the file named by the "path" extra; path[position] is not consulted here.
     */
    public void del(View v) {
        File file = new File(ppath);
        if (file.delete()) {
            Toast.makeText(getApplicationContext(), "Image Deleted", Toast.LENGTH_SHORT).show();
            // A new gallery rescans the folder, so the deleted file no longer appears; finish then
            // drops this viewer.
            Intent intent = new Intent(this , GalleryActivity.class);
            startActivity(intent);
            finish();
            showIntAdd();
        } else {
            Toast.makeText(getApplicationContext(), "File no deleted", Toast.LENGTH_SHORT).show();
        }
    }
    public void lik(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The store link is built from this app's own package name.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.parse("https://play.google.com"));
        }
    }
    public void back_button(View v) {
        finish();
        showIntAdd();
    }
    public void sha(View v){
        // Decoded again from disk because the bitmap shown in onCreate is not kept.
        Bitmap bmp = BitmapFactory.decodeFile(path[position]);
        Intent shareIntent   = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Copies the bitmap into the MediaStore and returns a content URI string, or null when the
        // insert fails; other apps receive that URI.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Title", null);
        if (path == null) {
            Toast.makeText(getApplicationContext(), "Image not shared", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri imageUri =  Uri.parse(path);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/*");
        String shareBodyText = "Girls HairStyle Editor"+"\nLet me recommend you this application"+"\n"+"https://play.google.com/store/apps/details?id="+getPackageName();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Girls HairStyle Editor");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        // The chooser lets the user pick the receiving app each time instead of a remembered
        // default.
        startActivity(Intent.createChooser(shareIntent, "Shared photo"));
    }


    /*-------Banner Ad------*/

    private void show_admob_bannerAds() {
        MobileAds.initialize(getApplicationContext(), getString(R.string.ad_id_banner));
        AdView mAdView = findViewById(R.id.banner_AdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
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
                // Reloads after each close so another ad can be ready.
                loadIntAdd();
            }

        });
        return mInterstitialAd;
    }

    private void showIntAdd() {
        // Skipped silently until an ad has loaded.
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
