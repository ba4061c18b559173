/*
 * Turns each incoming Firebase data message into a system notification. It reads the title, text,
 * post id and image URL from the payload and downloads the image synchronously. It then posts a
 * big-picture notification whose tap opens the activity registered for the action string, carrying
 * the post id. That id travels under the extra "postid", which detail_chapter reads in preference
 * to "nid".
 */
package com.lorveza.anubhavmedia;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService{
    private static final String TAG = "FirebaseMessageService";
    /**
     * Holds the image from the most recent message and is overwritten each time one arrives.
     */
    Bitmap bitmap;

    //this method will be called
    //when the message is received
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Create notification
        String ntitle = remoteMessage.getData().get("ntitle");
        String nmessage = remoteMessage.getData().get("nmessage");
        String postid = remoteMessage.getData().get("pid");
        String imgurl = remoteMessage.getData().get("imgurl");

        // Blocks until the download ends; on any failure this is null, and that null is passed as
        // both the large icon and the big picture.
        bitmap = getBitmapfromUrl(imgurl);
        String click_action="com.lorveza.app.TARGET_NOTIFICATION";
        Intent intent= new Intent(click_action);
        intent.putExtra("postid", postid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each new message overwrite the extras of
        // the previous pending intent, and FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingintent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT| PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(this);
        notificationbuilder.setContentTitle(ntitle);
        notificationbuilder.setContentText(nmessage);
        notificationbuilder.setSmallIcon(R.drawable.ic_launcher).setLargeIcon(bitmap);
        notificationbuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(nmessage));
        notificationbuilder.setAutoCancel(true);
        notificationbuilder.setContentIntent(pendingintent);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every message uses notification id 0, so a new one replaces the one already shown
        // instead of stacking.
        notificationManager.notify(0, notificationbuilder.build());
    }
    /**
     * Returns the decoded image, or null when the URL is null or malformed, the connection fails,
     * or the stream cannot be decoded; exceptions are printed, not rethrown.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url= new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}
