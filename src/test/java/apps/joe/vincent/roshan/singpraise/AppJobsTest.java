/*
 * Robolectric tests that walk the app's three screens: MainActivity's category cards, SongList's
 * rows and DisplayLyrics' text. Each step clicks a view, takes the Intent the shadow recorded from
 * that click, checks its target class and launches that class with the same Intent, so extras pass
 * between screens just as they would on a device. The launch helper idles the main looper after
 * setup so posted layout and adapter work has finished before anything is read. The last lyrics
 * test also uses reflection on framework resources to check that the XML parsers the screen opened
 * were closed.
 */
package apps.joe.vincent.roshan.singpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three screens, joined through the click listeners and the Intents they start. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; a null Intent is allowed, which is how
        // MainActivity is started here.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs any messages posted during setup, such as RecyclerView and ListView layout,
        // so views and view holders exist when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the thumbnail of card {@code position} and opens the SongList it starts. */
    private static SongList openCategory(int position) {
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView cards = main.findViewById(R.id.cardList);
        // Scrolling first and idling lays out the target card; without it,
        // findViewHolderForAdapterPosition returns null for a position that was never bound, such
        // as 11.
        cards.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.img_thumbnail).performClick();
        // The shadow only records the Intent and starts nothing, so the next line checks the
        // target and the one after launches it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SongList.class.getName(), intent.getComponent().getClassName());
        return launch(SongList.class, intent);
    }

    private static String row(ListView songs, int position) {
        // A null convertView makes the adapter inflate a fresh row, so rows that were never laid
        // out, such as position 5, can still be read.
        View row = songs.getAdapter().getView(position, null, songs);
        // Joins title, page and song number with " | ", e.g. "Come, Gather In | Page No : 1 | Song
        // No : 1".
        return ((TextView) row.findViewById(R.id.songTitle)).getText() + " | "
                + ((TextView) row.findViewById(R.id.songPageNo)).getText() + " | "
                + ((TextView) row.findViewById(R.id.songNo)).getText();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones, so a missing name throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Parsers of res/xml/{@code file} left open, read off the framework's cache of XML blocks. */
    private static int openParsers(Activity activity, String file) throws Exception {
        Object resources = field(activity.getResources(), "mResourcesImpl");
        String[] files = (String[]) field(resources, "mCachedXmlBlockFiles");
        Object[] blocks = (Object[]) field(resources, "mCachedXmlBlocks");
        for (int i = 0; i < files.length; i++) {
            // The cache stores full paths, so the file is matched by its "/name" suffix; empty
            // cache slots are null.
            if (files[i] != null && files[i].endsWith("/" + file)) {
                // Subtracting the cache's own reference leaves 0 only when every parser opened on
                // this file has been closed.
                return (Integer) field(blocks[i], "mOpenCount") - 1; // the cache holds one
            }
        }
        throw new AssertionError(file + " is not in the cache");
    }

    @Test
    public void startShowsCategoryCardsUnderItsToolbar() {
        MainActivity main = launch(MainActivity.class, null);
        Toolbar toolbar = main.findViewById(R.id.tool_bar_main_activity);
        assertEquals("Hymn Book", toolbar.getTitle());
        assertTrue(main.onCreateOptionsMenu(toolbar.getMenu()));

        RecyclerView cards = main.findViewById(R.id.cardList);
        // 22 category cards; position 0 is "All Songs" and position 1 is "Entrance".
        assertEquals(22, cards.getAdapter().getItemCount());
        View first = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("All Songs", ((TextView) first.findViewById(R.id.category)).getText().toString());
        ImageView thumbnail = first.findViewById(R.id.img_thumbnail);
        assertEquals(R.drawable.all_songs, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cardThumbnailListsThatCategorysSongs() {
        SongList songList = openCategory(1);
        assertEquals("Entrance", songList.getSupportActionBar().getTitle());
        assertTrue(songList.onCreateOptionsMenu(
                ((Toolbar) songList.findViewById(R.id.tool_bar_songlist_activity)).getMenu()));

        ListView songs = songList.findViewById(R.id.songListView1);
        assertEquals(2, songs.getAdapter().getCount());
        assertEquals("Come, Gather In | Page No : 1 | Song No : 1", row(songs, 0));
        assertEquals("We Walk Into Your House | Page No : 2 | Song No : 2", row(songs, 1));
    }

    @Test
    public void allSongsListsEverySong() {
        ListView songs = openCategory(0).findViewById(R.id.songListView1);
        assertEquals(6, songs.getAdapter().getCount());
        assertEquals("The Stone Is Rolled Away | Page No : 25 | Song No : 6", row(songs, 5));
    }

    @Test
    public void songRowShowsItsLyrics() throws Exception {
        SongList songList = openCategory(11);
        ListView songs = songList.findViewById(R.id.songListView1);
        // Row 0 exists as a child only because launch idled the looper after setup.
        songs.getChildAt(0).performClick();
        Intent intent = shadowOf(songList).getNextStartedActivity();
        assertEquals(DisplayLyrics.class.getName(), intent.getComponent().getClassName());

        DisplayLyrics lyrics = launch(DisplayLyrics.class, intent);
        assertEquals("Wait for the Light", lyrics.getSupportActionBar().getTitle());
        assertEquals("Wait for the Light", text(lyrics, R.id.title));
        assertEquals("The nights grow long, the candles few,\nyet still we watch and wait;\n"
                + "a light is coming, small and new,\nto shine at every gate.", text(lyrics, R.id.lyrics));

        // A second lookup is run before the count, so a parser left open by either this call or
        // onCreate would show up as a nonzero count.
        lyrics.xmlParserFunc("3");
        assertEquals(0, openParsers(lyrics, "songslyrics.xml"));
    }

    @Test
    public void songNumberWithoutLyricShowsNoLyricsFound() {
        // The song number extra has the same "Song No : n" form as a row's text; 99 matches no
        // song in the data.
        Intent intent = new Intent()
                .putExtra("Index List Item", "Song No : 99")
                .putExtra("Index Song Name", "Unwritten");
        DisplayLyrics lyrics = launch(DisplayLyrics.class, intent);
        assertEquals("No Lyrics Found", text(lyrics, R.id.lyrics));
    }
}
