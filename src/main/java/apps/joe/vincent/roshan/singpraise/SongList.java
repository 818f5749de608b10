/*
 * Lists the songs of one category. onCreate turns the intent extra back into an index into the
 * indexOfSongs array and uses that category name as the action-bar title. It then runs three
 * passes over the bundled songsindex XML resource, one each for titles, page-number labels and
 * song-number labels. The three lists become arrays handed to CustomAdapter, which shows one row
 * per title and opens DisplayLyrics on a tap. The passes share one scheme: remember the latest
 * start tag, keep the text of the fields of interest, and decide whether to keep an entry when its
 * category element ends.
 */
package apps.joe.vincent.roshan.singpraise;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SongList extends AppCompatActivity implements AdapterView.OnItemClickListener {
    String xmlFileName = "";
    ListView songListView;
    String[] SongNames;
    Toolbar toolbar;
    ArrayAdapter<String> newAdapter;
    List<String> categorySongTitles = null;
    List<String> categorySongPageNos = null;
    List<String> categorySongNos = null;
    String[] names;
    String[] songTitleFromXML;
    String[] songPageNoFromXML;
    String[] songNoFromXML;

    private static final String TAG = SongList.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songlist);

        names = getResources().getStringArray(R.array.indexOfSongs);
        toolbar = (Toolbar) findViewById(R.id.tool_bar_songlist_activity);
        setSupportActionBar(toolbar);



        Intent in = getIntent();
        // getting attached intent data
        String taggedposition = in.getStringExtra(getString(R.string.index_list_item));
        // The extra is the card position as decimal text, for example "2" for the third card,
        // which makes names[2] the category. Text that is not an integer throws
        // NumberFormatException here, and a value outside the array throws on the next lookup.
        int position = Integer.parseInt(taggedposition);
        //set title bar based on the chosen category
        getSupportActionBar().setTitle(names[position]);
        // remember the category selected from the category list
        xmlFileName = names[position];

        try {
            // Each pass reopens and rescans the whole resource. CustomAdapter reads all three
            // results at the same position, which relies on them being built from the same entries
            // in the same order.
            categorySongTitles = xmlParserFunc(names[position]);
            categorySongPageNos = xmlParserFuncPageNo(names[position]);
            categorySongNos = xmlParserFuncSongNo(names[position]);

            // toArray fills the pre-sized array and returns it, because the array is exactly the
            // list's size.
            songTitleFromXML = new String [categorySongTitles.size()];
            songTitleFromXML =  categorySongTitles.toArray(songTitleFromXML);

            songPageNoFromXML = new String [categorySongPageNos.size()];
            songPageNoFromXML =  categorySongPageNos.toArray(songPageNoFromXML);

            songNoFromXML = new String [categorySongNos.size()];
            songNoFromXML =  categorySongNos.toArray(songNoFromXML);
            //create the adapter and set it to our listview
            songListView = (ListView) findViewById(R.id.songListView1);
            songListView.setAdapter(new CustomAdapter(this, songTitleFromXML, songPageNoFromXML, songNoFromXML));

        } catch(IOException | XmlPullParserException io){
        }
    }

    //Used to set our options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_songlist, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Row taps are handled by the click listener CustomAdapter puts on each row, not here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    //My XML Parser which uses built-in Android XmlPullParser
    public List<String> xmlParserFunc(String categoryName) throws XmlPullParserException,IOException
    {
        List<String> songTitleList = new ArrayList<String>();
        XmlResourceParser xpp;
        String songTitleFromXml ="";
        String categoryFromXml ="";
        String tagname = "";
            xpp = getResources().getXml(R.xml.songsindex);
            // The first next() moves off the start-of-document event before the loop reads the
            // event type.
            xpp.next();
            int eventType = xpp.getEventType ();
            //loop through xml and find SongTitle
            while ( eventType!= XmlPullParser.END_DOCUMENT ) {
                if ( eventType== XmlPullParser.START_DOCUMENT )
                    System.out.println ( "Start document" );
                else if ( eventType== XmlPullParser.END_DOCUMENT )
                    System.out.println ( "End document" );
                else if ( eventType== XmlPullParser.START_TAG )
                    tagname = xpp.getName ();
                else if ( eventType== XmlPullParser.TEXT ) {
                    if(tagname!=null) {
                        //get songTitle
                        if(tagname.equalsIgnoreCase("songTitle")){
                            songTitleFromXml = xpp.getText();
                        }
                        //get category
                        else if(tagname.equalsIgnoreCase("category")){
                            categoryFromXml = xpp.getText();
                        }
                    }
                }else if ( eventType== XmlPullParser.END_TAG ) {
                    if(tagname!=null) {
                        // An entry is kept when its category element closes, using the last title
                        // seen, so within each entry songTitle must come before category. It is
                        // added when the category text matches the requested name ignoring case,
                        // or for any category when the requested name is "All Songs".
                        if (tagname.equalsIgnoreCase("category")){
                            if(songTitleFromXml!=null &&  categoryFromXml.equalsIgnoreCase(categoryName)) {
                                songTitleList.add(songTitleFromXml);
                            }else if(songTitleFromXml!=null &&  categoryName.equalsIgnoreCase("All Songs")) {
                                songTitleList.add(songTitleFromXml);
                            }
                            // Clearing the tag means the enclosing element's end tag, which
                            // follows before any new start tag, does not add the same entry a
                            // second time.
                            tagname=null;
                        }
                     }
                }
                eventType=xpp.next();
            }
            // Empty when no entry matches; titles appear in document order.
            return songTitleList;
    }

    //My XML Parser which uses built-in Android XmlPullParser
    public List<String> xmlParserFuncSongNo(String categoryName) throws XmlPullParserException,IOException
    {
        List<String> songNoList = new ArrayList<String>();
        XmlResourceParser xpp;
        String songNoLabel ="";
        String categoryFromXml ="";
        String tagname = "";
        xpp = getResources().getXml(R.xml.songsindex);
        xpp.next();
        int eventType = xpp.getEventType ();
        //loop through xml and find SongNo
        while ( eventType!= XmlPullParser.END_DOCUMENT ) {
            if ( eventType== XmlPullParser.START_DOCUMENT )
                System.out.println ( "Start document" );
            else if ( eventType== XmlPullParser.END_DOCUMENT )
                System.out.println ( "End document" );
            else if ( eventType== XmlPullParser.START_TAG )
                tagname = xpp.getName ();
            else if ( eventType== XmlPullParser.TEXT ) {
                if(tagname!=null) {
                    //get songNo
                    if(tagname.equalsIgnoreCase("songNo")){
                        // For songNo text "12" the label is "Song No : 12"; DisplayLyrics later
                        // splits this on ": " to recover "12". An entry without a songNo keeps the
                        // previous entry's label, because the variable is not reset between
                        // entries.
                        songNoLabel = "Song No : "+xpp.getText();
                    }
                    //get category
                    else if(tagname.equalsIgnoreCase("category")){
                        categoryFromXml = xpp.getText();
                    }
                }
            }else if ( eventType== XmlPullParser.END_TAG ) {
                if(tagname!=null) {
                    if (tagname.equalsIgnoreCase("category")){
                        // Same keep rule as xmlParserFunc, with the checks in the other order:
                        // "All Songs" keeps every entry, and otherwise the category must match
                        // ignoring case. The null check cannot fail, because the label is built by
                        // concatenation.
                        if(categoryName.equalsIgnoreCase("All Songs")){
                            if(songNoLabel!=null) {
                                songNoList.add(songNoLabel);
                            }
                        }else if(songNoLabel!=null &&  categoryFromXml.equalsIgnoreCase(categoryName)) {
                            songNoList.add(songNoLabel);
                        }
                        // Cleared for the same reason as in xmlParserFunc: the enclosing end tag
                        // must not add the entry again.
                        tagname=null;
                    }
                }
            }
            eventType=xpp.next();
        }
        return songNoList;
    }

    //My XML Parser which uses built-in Android XmlPullParser
    public List<String> xmlParserFuncPageNo(String categoryName) throws XmlPullParserException,IOException
    {
        List<String> pageNoList = new ArrayList<String>();
        XmlResourceParser xpp;
        String pageNoLabel ="";
        String categoryFromXml ="";
        String tagname = "";
        xpp = getResources().getXml(R.xml.songsindex);
        xpp.next();
        int eventType = xpp.getEventType ();
        //loop through xml and find PageNo
        while ( eventType!= XmlPullParser.END_DOCUMENT ) {
            if ( eventType== XmlPullParser.START_DOCUMENT )
                System.out.println ( "Start document" );
            else if ( eventType== XmlPullParser.END_DOCUMENT )
                System.out.println ( "End document" );
            else if ( eventType== XmlPullParser.START_TAG )
                tagname = xpp.getName ();
            else if ( eventType== XmlPullParser.TEXT ) {
                if(tagname!=null) {
                    //get pageNo
                    if(tagname.equalsIgnoreCase("pageNo")){
                        // For pageNo text "37" the label is "Page No : 37". An entry lacking a
                        // pageNo repeats the previous entry's label, since the variable carries
                        // over.
                        pageNoLabel = "Page No : "+xpp.getText();
                    }
                    //get category
                    else if(tagname.equalsIgnoreCase("category")){
                        categoryFromXml = xpp.getText();
                    }
                }
            }else if ( eventType== XmlPullParser.END_TAG ) {
                if(tagname!=null) {
                    if (tagname.equalsIgnoreCase("category")){
                        // Uses the same keep rule as the song-number pass, which CustomAdapter's
                        // shared indexing relies on.
                        if(categoryName.equalsIgnoreCase("All Songs")){
                            if(pageNoLabel!=null) {
                                pageNoList.add(pageNoLabel);
                            }
                        }else if(pageNoLabel!=null &&  categoryFromXml.equalsIgnoreCase(categoryName)) {
                            pageNoList.add(pageNoLabel);
                        }
                        tagname=null;
                    }
                }
            }
            eventType=xpp.next();
        }
        // Holds one label per kept entry, in document order.
        return pageNoList;
    }

}
