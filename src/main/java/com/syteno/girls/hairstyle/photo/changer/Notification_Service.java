/*
 * Started service that posts at most one random promotional notification, each opening a store
 * listing, and keeps a running flag so later starts do not post more. Every start reads the String
 * extra "extra": "yes" maps to 1 and anything else to 0, and together with isRunning that picks
 * one of four branches. Only the not-running "yes" branch posts, and only when the draw hits a
 * value with a notification; the other branches just reset flags. Binding is refused, and
 * START_NOT_STICKY means a killed service is not recreated on its own.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import java.util.Random;

public class Notification_Service extends Service {

    /**
     * Becomes true once a notification is posted; a "no" start while set, or onDestroy, clears it.
     * While true, a "yes" start posts nothing.
     */
    private boolean isRunning;
    Intent intent1, intent2, intent3, intent4, intent5;
    Intent intent6, intent7, intent8, intent9, intent10, intent11, intent12, intent13;
    Intent intent14, intent15, intent16, intent17, intent18, intent19, intent20, intent21, intent22, intent23, intent24, intent25, intent27;
    /**
     * The onStartCommand parameter named startId shadows this field, so the switch and branch
     * tests read the parameter; only the this.startId writes reach this field.
     */
    private int startId;
    MediaPlayer mMediaPlayer;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start requests.
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fetched before the branches, though only the posting branch uses it.
        final NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each intentN opens one store listing; its number matches the random draw and the icon_N
        // drawable that select it.
        intent18 = new  Intent(Intent.ACTION_VIEW);
        intent18.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.casual.mensuit.photo.changer"));

        intent19 = new  Intent(Intent.ACTION_VIEW);
        intent19.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.army.uniform.photo.changer"));

        intent20 = new  Intent(Intent.ACTION_VIEW);
        intent20.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.horror.zombies.photo.editor2017"));

        intent21 = new  Intent(Intent.ACTION_VIEW);
        intent21.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.booth.tattoo.photo.editor2017"));

        intent22 = new  Intent(Intent.ACTION_VIEW);
        intent22.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.man.hairstyle.photo.editor2017"));

        intent23 = new  Intent(Intent.ACTION_VIEW);
        intent23.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.man.mustache.bread.editor2017"));

        intent24 = new  Intent(Intent.ACTION_VIEW);
        intent24.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.currentaffairs.worlds.newspapers"));

        intent25 = new  Intent(Intent.ACTION_VIEW);
        intent25.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.led.flashlight.torch.free"));

        intent27 = new  Intent(Intent.ACTION_VIEW);
        intent27.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syteno.vpnmaster.free.vpn.unblockproxy"));


        // All request codes are 0, but the intents differ in data URI, so Intent.filterEquals
        // keeps them apart and each yields its own PendingIntent.
        PendingIntent pendingIntent18 = PendingIntent.getActivity(this, 0, intent18, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent19 = PendingIntent.getActivity(this, 0, intent19, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent20 = PendingIntent.getActivity(this, 0, intent20, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent21 = PendingIntent.getActivity(this, 0, intent21, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent22 = PendingIntent.getActivity(this, 0, intent22, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent23 = PendingIntent.getActivity(this, 0, intent23, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent24 = PendingIntent.getActivity(this, 0, intent24, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent25 = PendingIntent.getActivity(this, 0, intent25, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent27 = PendingIntent.getActivity(this, 0, intent27, PendingIntent.FLAG_UPDATE_CURRENT);

        // A start without extras or without a String "extra" fails here or at the switch, since
        // switching on a null String throws NullPointerException.
        String state = intent.getExtras().getString("extra");

        switch (state) {
            case "yes":
                startId = 1;
                break;
            case "no":
                startId = 0;
                break;
            // Any value other than "yes" or "no" is treated like "no".
            default:
                startId = 0;
                break;
        }

        // Not running and a start was requested: post one random promotion
        if(!this.isRunning && startId == 1) {
            // A new Random per start, so draws are independent across starts.
            Random r = new Random();
            // nextInt(11) gives 0 to 10, so the draw is 18 to 28; 26 and 28 have no branch, so
            // about 2 draws in 11 post nothing, leave isRunning false and let the next "yes" try
            // again.
            int randomNumber =r.nextInt(11)+18;


            if (randomNumber==18){
                // Each branch builds its notification only when drawn, from a fixed title, text,
                // icon and the matching PendingIntent.
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Casual Man Suit Photo Editor")
                        .setContentText("Tap for girls suits!")
                        .setSmallIcon(R.drawable.icon_18).setContentIntent(pendingIntent18)
                        .setAutoCancel(true).build();
                // The notification id is the draw minus one (18 gives 17, 27 gives 26); reposting
                // the same promotion replaces the earlier one, and auto-cancel removes it when
                // tapped.
                notificationManager.notify(17, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            else if (randomNumber==19){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Army Suit Photo Editor")
                        .setContentText("Tap for army dress!")
                        .setSmallIcon(R.drawable.icon_19).setContentIntent(pendingIntent19)
                        .setAutoCancel(true).build();
                notificationManager.notify(18, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            else if (randomNumber==20){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Zombie Photo Editor")
                        .setContentText("Tap for zombies changer!")
                        .setSmallIcon(R.drawable.icon_20).setContentIntent(pendingIntent20)
                        .setAutoCancel(true).build();
                notificationManager.notify(19, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            // This if starts a second chain, but every value tested is distinct, so one draw still
            // matches at most one branch.
            if (randomNumber==21){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Tattoo My Photo Editor")
                        .setContentText("Tap for tattoo designs!")
                        .setSmallIcon(R.drawable.icon_21).setContentIntent(pendingIntent21)
                        .setAutoCancel(true).build();
                notificationManager.notify(20, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            else if (randomNumber==22){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Men Hairstyle & Hair Changer")
                        .setContentText("Tap for more hairstyles!")
                        .setSmallIcon(R.drawable.icon_22).setContentIntent(pendingIntent22)
                        .setAutoCancel(true).build();
                notificationManager.notify(21, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            else if (randomNumber==23){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Men Photo Editor (Mustache Beard Hairstyle)")
                        .setContentText("Tap for photo editing!")
                        .setSmallIcon(R.drawable.icon_23).setContentIntent(pendingIntent23)
                        .setAutoCancel(true).build();
                notificationManager.notify(22, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            else if (randomNumber==24){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("World Current Affairs & Newspaper")
                        .setContentText("Tap for more news!")
                        .setSmallIcon(R.drawable.icon_24).setContentIntent(pendingIntent24)
                        .setAutoCancel(true).build();
                notificationManager.notify(23, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            else if (randomNumber==25){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Super Flash Light & LED Torch")
                        .setContentText("Tap for flash light!")
                        .setSmallIcon(R.drawable.icon_25).setContentIntent(pendingIntent25)
                        .setAutoCancel(true).build();
                notificationManager.notify(24, notification);
                this.isRunning = true;
                this.startId = 0;
            }
            else if (randomNumber==27){
                Notification notification = new Notification.Builder(this)
                        .setContentTitle("Bunny Free VPN Proxy : Unblock Sites")
                        .setContentText("Tap for open block sites!")
                        .setSmallIcon(R.drawable.icon_27).setContentIntent(pendingIntent27)
                        .setAutoCancel(true).build();
                notificationManager.notify(26, notification);
                this.isRunning = true;
                this.startId = 0;
            }

            // Not running and a stop was requested
        } else if(!this.isRunning && startId == 0) {

            // isRunning is already false here, so only the startId field is rewritten.
            this.isRunning = false;
            this.startId = 0;

            // Already running and a start was requested
        }else if(this.isRunning && startId == 1) {

            // A repeated "yes" while running posts nothing new.
            this.isRunning = true;
            this.startId = 0;


            // Running and a stop was requested
        }else {
            // Stop the player
            if (this.mMediaPlayer != null) {
                // reset() after stop() returns the player to its Idle state, ready to be set up
                // again.
                this.mMediaPlayer.stop();
                this.mMediaPlayer.reset();
            }

            // Reached only when running and the request maps to 0; clearing the flag lets the next
            // "yes" start post again.
            this.isRunning = false;
            this.startId = 0;


        }

        // If the process is killed, the system does not recreate the service until another
        // explicit start.
        return START_NOT_STICKY;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag lives only in this instance, so a destroyed and restarted service always begins
        // not running.
        this.isRunning = false;
    }
}
