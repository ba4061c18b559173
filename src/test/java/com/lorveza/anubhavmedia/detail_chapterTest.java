/*
 * Opens detail_chapter with an article id under "nid" or "postid", waits for its progress dialog
 * to close, then checks the title, the WebView page, sharing and back. open assumes a dialog is
 * shown while the article loads, since it waits on the latest one.
 */
package com.lorveza.anubhavmedia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class detail_chapterTest {
    private static detail_chapter open(String extra, String id) throws Exception {
        Start.backend();
        detail_chapter activity = Robolectric.buildActivity(detail_chapter.class,
                new Intent().putExtra(extra, id)).setup().get();
        // Idles the main looper until the dialog is gone, for up to 10 s.
        Start.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String page(detail_chapter activity) {
        // The data of the last loadDataWithBaseURL call; null when the page was never loaded.
        return shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheArticleOfTheNidOrOfTheNotificationsPostid() throws Exception {
        detail_chapter article = open("nid", "2");
        assertEquals("Pruning Roses", article.getTitle().toString());
        assertTrue(page(article).contains("Prune roses"));
        // A second activity is built; postid "1" must give the first article's heading as title.
        assertEquals("Growing Tomatoes", open("postid", "1").getTitle().toString());
    }

    @Test
    public void unknownIdEndsWithoutCrashAndKeepsTheTitle() throws Exception {
        detail_chapter article = open("nid", "99");
        // With no matching article the title keeps its starting value and no page is loaded.
        assertEquals("Gardening", article.getTitle().toString());
        assertNull(page(article));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharesTheHeading() throws Exception {
        detail_chapter article = open("nid", "1");
        shadowOf(article).clickMenuItem(R.id.action_share);
        // The started activity is a chooser; the ACTION_SEND intent is carried in its
        // EXTRA_INTENT.
        Intent sent = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text begins with the heading directly followed by ":Read This".
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Growing Tomatoes:Read This"));
    }

    @Test
    public void backLeavesTheArticle() throws Exception {
        detail_chapter article = open("nid", "1");
        article.onBackPressed();
        assertTrue(article.isFinishing());
    }
}
