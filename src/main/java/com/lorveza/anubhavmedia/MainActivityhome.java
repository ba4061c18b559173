/*
 * Loads a JSON array of articles from DataManager.url + "api_new.php" with Volley and shows it as
 * a list, opening detail_chapter for the tapped row. onCreate sets the view and the click listener
 * before getData, so listView is assigned by the time the response arrives. showdata appends each
 * article's heading, nid and category name to three parallel lists and hands them to a
 * ListViewAdapter.
 */
package com.lorveza.anubhavmedia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivityhome extends AppCompatActivity {
    /**
     * Parallel lists: index i in each holds a field of the i-th article, so a row position indexes
     * nid directly.
     */
    private ArrayList<String> news_heading = new ArrayList<String>();
    private ArrayList<String> nid = new ArrayList<String>();
    private ArrayList<String> category_name = new ArrayList<String>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activityhome);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivityhome.this, detail_chapter.class);
                // This works only because the adapter was built from these same lists in the same
                // order; row 1 gives nid.get(1).
                i.putExtra("nid", nid.get(position));
                startActivity(i);
            }
        });
        getData();
    }

    private void getData() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                DataManager.url + "api_new.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        showdata(response);
                    }
                },
                null
        );
        // A new request queue is made per call, and Volley delivers onResponse on the main thread,
        // where showdata may touch listView.
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    private void showdata(JSONArray j) {
        try {
            // A missing key makes getString throw, which ends the loop; the articles read before
            // it stay in the lists and are still shown.
            for (int i = 0; i < j.length(); i++) {
                JSONObject obj = j.getJSONObject(i);
                news_heading.add(obj.getString("news_heading"));
                nid.add(obj.getString("nid"));
                category_name.add(obj.getString("category_name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lists are appended to, never cleared, so a three-object response gives three rows on
        // the first call.
        listView.setAdapter(new ListViewAdapter(this, news_heading, nid, category_name));
    }
}
