/*
 * Feeds three parallel string lists into list_row views, one row per index, showing the heading,
 * id and category found at that index. The heading list alone decides the row count and what
 * getItem returns. The id and category lists must therefore be at least as long as the heading
 * list, or getView throws for the missing index.
 */
package com.lorveza.anubhavmedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter
{
    private ArrayList<String> category_name = null;
    private ArrayList<String> news_heading = null;
    private ArrayList<String> nid= null;

    private Context context;
    LayoutInflater inflater;
    /**
     * The lists are kept as given, without copying, so rows show whatever the caller's lists hold
     * when each row is drawn.
     */
    public ListViewAdapter(Context context, ArrayList<String> news_heading , ArrayList<String> nid , ArrayList<String> category_name)
    {
        this.context = context;
        this.news_heading = news_heading;
        this.category_name= category_name;
        this.nid= nid;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return news_heading.size();
    }

    @Override
    public Object getItem(int i) {
        return news_heading.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A new row is inflated on every call, and the view passed in for reuse is ignored.
        view = inflater.inflate(R.layout.list_row, null);
        TextView tx= (TextView) view.findViewById(R.id.textViewname);
        TextView tx1= (TextView) view.findViewById(R.id.textViewid);
        TextView tx2= (TextView) view.findViewById(R.id.textViewunreadmsg);
        // The category goes into the view with id textViewunreadmsg, and the id goes into
        // textViewid.
        tx2.setText(category_name.get(i));
        tx.setText(news_heading.get(i));
        tx1.setText(nid.get(i));
        return view;
    }

}
