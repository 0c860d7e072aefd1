/*
 * Holds one int that RVAdapter passes to setImageResource as a drawable id.
 */
package com.syteno.girls.hairstyle.photo.changer;

public class Application {
    int id;
    Application(int id) {
        this.id = id;
    }
    int getDrawable() {
        return this.id;
    }
}
