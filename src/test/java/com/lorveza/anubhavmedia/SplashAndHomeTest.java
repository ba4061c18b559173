package com.lorveza.anubhavmedia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SplashAndHomeTest {
    @Test
    public void startsHomeAfterFiveSecondsAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 4900 ms plus the 100 ms below make exactly 5000 ms: not finishing just before, and both
        // started and finishing at that mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivityhome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeListsTheArticlesAndOpensTheTappedOne() throws Exception {
        Start.backend();
        MainActivityhome home = Robolectric.buildActivity(MainActivityhome.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.listView);
        // The adapter is set only when the Volley response is handled, so the main looper is idled
        // until it appears.
        Start.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row for position 1.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Pruning Roses", ((TextView) row.findViewById(R.id.textViewname)).getText().toString());
        assertEquals("Flowers", ((TextView) row.findViewById(R.id.textViewunreadmsg)).getText().toString());
        // Position 1 selects nid.get(1), which must be "2" for the second article.
        list.performItemClick(row, 1, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(detail_chapter.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("nid"));
    }
}
