package com.lorveza.anubhavmedia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Notification receive(Intent message) throws Exception {
        // Flags 0 and startId 1; the messaging stub calls onMessageReceived on its own thread, so
        // the notification is not there yet when this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Start.until(() -> shadowOf(manager).getNotification(0) != null);
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messagePostsANotificationThatOpensTheArticle() throws Exception {
        Start.backend();
        Notification n = receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("ntitle", "New article")
                .putExtra("nmessage", "Roses").putExtra("pid", "2").putExtra("imgurl", DataManager.photourl + "picture.png"));
        assertEquals("New article", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Roses", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The tapped notification's PendingIntent holds an Intent; resolving it must name
        // detail_chapter.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(detail_chapter.class.getName(), context.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // The article id travels as "postid", not "nid"; detail_chapter reads either.
        assertEquals("2", tap.getStringExtra("postid"));
    }

    @Test
    public void messageWithoutPicturePostsItsNotification() throws Exception {
        // No imgurl and no backend: the notification must still be posted with its text.
        Notification n = receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("ntitle", "T").putExtra("nmessage", "M"));
        assertEquals("M", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tokenRefreshIsReported() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // The log line must be the first one written under that tag.
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
