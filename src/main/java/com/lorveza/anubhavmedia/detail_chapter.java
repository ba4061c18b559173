/*
 * Shows one article. It takes the article id from the launching intent, fetches the article from
 * the backend with Volley as a JSON array, puts the heading in the title and renders the
 * description HTML in a WebView. A banner ad loads on create. An interstitial is requested on
 * create, shown on Back and requested again after each close. The share action reads the heading
 * that showdata stored, so it depends on the fetch having completed.
 */
package com.lorveza.anubhavmedia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class detail_chapter extends AppCompatActivity {
    /**
     * getData appends the URL-encoded article id to this prefix.
     */
    public static final String DATA_URL = "http://backend.example/gardening/api_new.php?nid=";
    public static final String TAG_news_heading = "news_heading";
    public static final String TAG_news_des = "news_description";
    /**
     * Both are set by showdata from the first JSON object; until then news_heading is null, and
     * the share text would contain the word "null".
     */
    public String news_heading, news_desc;
    private String nid;
    InterstitialAd mInterstitialAd;

    /**
     * Called once from onCreate and again from onAdClosed, so a fresh interstitial is requested
     * after every one that is dismissed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set the screen content from a layout resource. The resource will be inflated, adding all top-level views to the screen.
        setContentView(R.layout.activity_detail_chapter);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(DataManager.admob_interstitial);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Request a new ad, so the next time back button is pressed they see new ad.
                requestNewInterstitial();
            }
        });

        // Request for Interstitial Ad
        requestNewInterstitial();

        MobileAds.initialize(getApplicationContext(), DataManager.admobid);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //the id comes either from a notification ("postid") or from in app navigation ("nid")
        Intent i = getIntent();
        // A notification tap supplies postid, which wins; otherwise the in-app extra is used, and
        // nid stays null if neither extra is present.
        String postid = i.getStringExtra("postid");
        if (postid != null) {
            nid = postid;
        } else {
            nid = i.getStringExtra("nid");
            Log.w("NID", "nid is:" + nid);
        }
        getData();
    }

    private void getData() {
        // The last argument makes the dialog non-cancelable, so it stays up until one of the two
        // listeners dismisses it.
        final ProgressDialog loading = ProgressDialog.show(this, "Please wait...", "Fetching data...", false, false);
        // Uri.encode escapes the id before it is appended; for example, an id of "12 a" becomes
        // "12%20a".
        String dat_url = DATA_URL + Uri.encode(nid);
        // Initialize a new JsonArrayRequest instance
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                dat_url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Do something with response
                        loading.dismiss();
                        // Volley delivers responses on the main thread, so showdata can update
                        // views directly.
                        showdata(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are otherwise ignored
                        loading.dismiss();
                    }
                }
        );

        // Add JsonArrayRequest to the RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }


    private void showdata(JSONArray j) {
        JSONObject obj;
        try {
            // Only the first element is read; an empty array throws JSONException here, which is
            // printed and leaves both fields unchanged.
            obj = j.getJSONObject(0);
            news_heading = obj.getString(TAG_news_heading);
            setTitle(news_heading);
            news_desc = obj.getString(TAG_news_des);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebView wv = (WebView) findViewById(R.id.webview1);
        // This runs even after a JSON failure, loading whatever news_desc currently holds.
        wv.loadDataWithBaseURL("", news_desc, "text/html", "UTF-8", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        // Forces the share item visible in this screen's copy of the main menu.
        menu.findItem(R.id.action_share).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        boolean rvalue;

        switch (item.getItemId()) {
            case R.id.action_share:
                // Built when the item is tapped, from the heading stored at that moment.
                String message = this.news_heading + ":Read This on Gardening https://play.google.com/store/apps/details?id=com.lorveza.anubhavmedia";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message);

                startActivity(Intent.createChooser(sharingIntent, "Title of the dialog the system will open"));
                rvalue = true;
                break;
            default:
                rvalue = super.onOptionsItemSelected(item);
        }
        return rvalue;
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial, then lets the normal Back handling finish the activity; closing
        // the ad triggers onAdClosed, which requests the next one.
        mInterstitialAd.show();
        super.onBackPressed();
    }
}
