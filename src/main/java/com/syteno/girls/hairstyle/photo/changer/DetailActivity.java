/*
 * Shows a ViewPager over the file paths in the "data" extra and opens at the index given by "pos",
 * or at 0 if it is absent. The anonymous PagerAdapter builds one ImageView per page, decoded from
 * its file, and removes pages as they leave; the ImageView itself is the page key. Tapping a page
 * passes the whole list, that page's index and its path to ImageView_Activity. The viewer's keys
 * ("filepath", "position", "path") differ from the ones this screen reads.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages through the gallery's images, opening at the tapped one; a tap on a page opens it in
 * ImageView_Activity.
 */
public class DetailActivity extends Activity {

    /**
     * Read once in onCreate and shared by the adapter and the tap handlers. The starting intent
     * must carry "data": without it this field is null and getCount fails.
     */
    ArrayList<String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        data = getIntent().getStringArrayListExtra("data");
        ViewPager pager = findViewById(R.id.pager);
        pager.setPageTransformer(true, new DepthPageTransformer());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page object, so identity is the
                // whole match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(DetailActivity.this);
                // Decodes at full size each time a page is built; a file that fails to decode
                // gives a null bitmap and an empty page.
                image.setImageBitmap(BitmapFactory.decodeFile(data.get(position)));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DetailActivity.this, ImageView_Activity.class);
                        // position is final and captured per page, so each page's listener sends
                        // its own index along with the full list.
                        intent.putExtra("filepath", data.toArray(new String[0]));
                        intent.putExtra("position", position);
                        intent.putExtra("path", data.get(position));
                        startActivity(intent);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so the page exists; for example "pos" 1 over three paths opens on
        // the second image.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
