/*
 * Shows the lyrics of one song. onCreate reads the song-number label and title from the starting
 * intent, sets the title on the action bar and title view, and asks xmlParserFunc for the text.
 * xmlParserFunc pull-parses the bundled songslyrics XML resource and returns the lyric of the
 * first entry whose songNo matches.
 */
package apps.joe.vincent.roshan.singpraise;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DisplayLyrics extends AppCompatActivity {
    String songNo;
    ScrollView mScrollView;
    TextView tvSongTitle;
    TextView tvSongLyrics;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_lyrics);

        toolbar = (Toolbar) findViewById(R.id.tool_bar_songlist_activity);
        setSupportActionBar(toolbar);

        Intent in = getIntent();
        // getting attached intent data
        String [] songNos = in.getStringExtra(getString(R.string.index_list_item)).split(": ");
        String songTitle = in.getStringExtra(getString(R.string.index_song_name));
        //set title bar to the chosen song
        getSupportActionBar().setTitle(songTitle);

        try {
            // An IOException or XmlPullParserException skips the rest of this block, so the title
            // and lyrics views stay unfilled.
            String songlyrics = xmlParserFunc(songNos[1]);
            tvSongTitle= (TextView) findViewById(R.id.title);
            tvSongTitle.setText(songTitle);
            tvSongLyrics= (TextView) findViewById(R.id.lyrics);
            tvSongLyrics.setText(songlyrics);
            mScrollView = ((ScrollView)findViewById(R.id.SCROLLER_ID));
            mScrollView.fullScroll(View.FOCUS_DOWN);

        } catch(IOException | XmlPullParserException io){
        }

        toolbar = (Toolbar) findViewById(R.id.tool_bar_songlist_activity);
        setSupportActionBar(toolbar);
    }
    //My XML Parser which uses built-in Android XmlPullParser
    public String xmlParserFunc(String songNo) throws XmlPullParserException,IOException
    {
        XmlResourceParser xpp;
        String lyricsFromXML = "No Lyrics Found";
        String songNoFromXml ="";
        String tagname = "";
        xpp = getResources().getXml(R.xml.songslyrics);
        try {
            xpp.next();
            int eventType = xpp.getEventType ();
            //loop through xml and find SongNo
            while ( eventType!= XmlPullParser.END_DOCUMENT ) {
                if ( eventType== XmlPullParser.START_DOCUMENT )
                    ;
                else if ( eventType== XmlPullParser.END_DOCUMENT )
                    ;
                else if ( eventType== XmlPullParser.START_TAG )
                    tagname = xpp.getName ();
                else if ( eventType== XmlPullParser.TEXT ) {
                    if(tagname!=null) {
                        //get songLyrics
                        if(tagname.equalsIgnoreCase("lyric")){
                            lyricsFromXML = xpp.getText();
                        }
                        //get songNo
                        else if(tagname.equalsIgnoreCase("songNo")){
                            songNoFromXml = xpp.getText();
                        }
                    }
                }else if ( eventType== XmlPullParser.END_TAG ) {
                    if(tagname!=null) {
                        if (tagname.equalsIgnoreCase("lyric")){
                            // The test runs when each lyric element ends, using the last songNo
                            // seen, so within an entry songNo must come before lyric. The
                            // case-insensitive match returns at once.
                            if(lyricsFromXML!=null && songNoFromXml.equalsIgnoreCase(songNo)) {
                                return lyricsFromXML;
                            }
                        // Once the tag is cleared, the enclosing element's end tag, which arrives
                        // before any new start tag, is not tested again.
                        tagname=null;
                         }
                    }
                }
                eventType=xpp.next();
            }
            return "No Lyrics Found";
        } finally {
            // Closes the resource parser on every exit, including a match's early return and
            // thrown exceptions.
            xpp.close();
        }
    }
}
