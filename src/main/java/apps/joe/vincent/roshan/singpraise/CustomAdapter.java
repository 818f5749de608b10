/*
 * Feeds a ListView from three parallel string arrays, all read at the same position: song titles,
 * page-number labels and song-number labels. getView inflates a row and fills its three text
 * views. Tapping the row starts DisplayLyrics with that row's song-number label and title.
 */
package apps.joe.vincent.roshan.singpraise;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomAdapter extends BaseAdapter {
    Context context;
    String[] songTitleList;
    String[] songPageNosList;
    String[] songSongNosList;
    int[] imageId;
    /**
     * Static, so each new adapter replaces the inflater that getView uses in every instance.
     */
    private static LayoutInflater inflater = null;
    public CustomAdapter(SongList songListActivity, String[] songTitleFromXML, String[] songPageNoFromXML, String[] songNoFromXML) {
        songTitleList = songTitleFromXML;
        songPageNosList = songPageNoFromXML;
        songSongNosList = songNoFromXML;
        context = songListActivity;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only the title array's length counts, so the page and song-number arrays must be at least as
     * long or getView throws on the trailing rows.
     */
    public int getCount() {
        return songTitleList.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        // A fresh row and Holder are built on every call, and convertView is not consulted.
        View rowView = inflater.inflate(R.layout.list_single, null);
        holder.title  =(TextView) rowView.findViewById(R.id.songTitle);
        holder.pageNo =(TextView) rowView.findViewById(R.id.songPageNo);
        holder.songNo =(TextView) rowView.findViewById(R.id.songNo);

        holder.title.setText(songTitleList[position]);
        holder.pageNo.setText(songPageNosList[position]);
        holder.songNo.setText(songSongNosList[position]);


        rowView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DisplayLyrics.class);
                // passing current item clicked to the intent
                intent.putExtra("Index List Item", songSongNosList[position]);
                intent.putExtra("Index Song Name", songTitleList[position]);
                // launching the intent
                v.getContext().startActivity(intent);
            }
        });

        return rowView;
    }

    public class Holder {
        TextView title;
        TextView pageNo;
        TextView songNo;
    }
}
