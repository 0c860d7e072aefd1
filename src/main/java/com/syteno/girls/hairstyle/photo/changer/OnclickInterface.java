/*
 * Callback that RVAdapter calls with the tapped card view and its last bound position.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.view.View;

public interface OnclickInterface {
    void ViewOnclick(View v, int i);
}
