/*
 * Opens the app on a vertical card list of song categories. onCreate loads the category names from
 * the indexOfSongs string array and pairs each with the drawable at the same index in imageID
 * through createList. It hands the result to CategoryAdapter, whose cards start SongList. The
 * toolbar is then installed as the action bar, and the options menu is inflated from menu_main.
 */
package apps.joe.vincent.roshan.singpraise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView indexListView;
    String[] names;
    Toolbar toolbar;
    /**
     * Drawables in display order: entry i becomes the thumbnail for names[i].
     */
    Integer[] imageID = {R.drawable.all_songs,R.drawable.entrance,R.drawable.response,
            R.drawable.alleluia,R.drawable.offertory,R.drawable.communion,R.drawable.postcommunion,
            R.drawable.recessional,R.drawable.hosanna,R.drawable.lent,R.drawable.easter,
            R.drawable.advent,R.drawable.christmas2,R.drawable.christmas3,
            R.drawable.blessedsacrament,R.drawable.godcreator,R.drawable.sacredheart,
            R.drawable.holyspirit,R.drawable.holyrinity,R.drawable.mary,R.drawable.saints,
            R.drawable.miscellaneous};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //creating our adapter
        RecyclerView recList = (RecyclerView) findViewById(R.id.cardList);
        // Declares that the list's own size does not depend on its contents, so RecyclerView can
        // skip re-measuring itself when items change.
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);
        names = getResources().getStringArray(R.array.indexOfSongs);
        CategoryAdapter ca = new CategoryAdapter(createList(names, imageID));
        recList.setAdapter(ca);

        toolbar = (Toolbar) findViewById(R.id.tool_bar_main_activity);
        setSupportActionBar(toolbar);

    }

    //Used to set our options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        item.getItemId();

        // No item id is matched, so every selection falls through to the default handling.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(MainActivity.this, SongList.class);
        // Passes the category name itself, whereas the cards pass the position as a string.
        mIntent.putExtra(getString(R.string.index_list_item), names[position]);
        startActivity(mIntent);
    }

    private List<CategoryList> createList(String[] names,Integer[] imageID) {

        List<CategoryList> result = new ArrayList<CategoryList>();
        // Loops over names rather than imageID, so extra drawables are ignored, and an imageID
        // shorter than names throws ArrayIndexOutOfBoundsException.
        for (int i=0; i < names.length; i++) {
            CategoryList ci = new CategoryList();
            ci.setmCategory(names[i]);
            ci.setMthumbnail(imageID[i]);
            result.add(ci);
        }

        return result;
    }
}
