/*
 * Splash screen that waits three seconds on a background thread, then opens Activity_Start and
 * closes itself; pausing finishes it, so leaving early cancels the hand-off.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SP_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Thread thread = new Thread(){
            public void run(){
                try {
                    // Sleeping on a worker thread keeps the UI thread free to draw the splash
                    // layout.
                    sleep(3000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the wait short; the finally block still hands over.
                    e.printStackTrace();
                }
                finally {
                    // A splash the user already left (onPause finished it) hands over to nothing.
                    if (!isFinishing()) {
                        startActivity(new Intent(SP_Activity.this, Activity_Start.class));
                        finish();
                    }
                }
            }
        };
        thread.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
