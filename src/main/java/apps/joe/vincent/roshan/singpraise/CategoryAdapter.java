/*
 * Binds a list of category entries to cards in a RecyclerView. Each card shows the entry's name
 * and thumbnail, and tapping the thumbnail starts SongList with the card's position as a decimal
 * string. CategoryViewHolder looks up the two views once per inflated card, and onBindViewHolder
 * fills them for whichever entry sits at the given position.
 */
package apps.joe.vincent.roshan.singpraise;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CategoryAdapter extends
        RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read it directly, so its
     * order decides which position each card reports.
     */
    private List<CategoryList> categoryList;

    public CategoryAdapter( List<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, final int position) {
        CategoryList ci = categoryList.get(position);
        categoryViewHolder.vCategory.setText(ci.getmCategory());
        categoryViewHolder.vthumbnail.setImageResource(ci.getMthumbnail());

        categoryViewHolder.vthumbnail.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                // SongList parses this string back to an int and indexes its own copy of the
                // category names with it, so position 2 picks the third name. This list's order
                // must therefore match that array.
                Intent intent = new Intent(v.getContext(), SongList.class);
                // passing current item clicked to the intent
                intent.putExtra("Index List Item", String.valueOf(position));
                // launching the intent
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.main_card_view, viewGroup, false);

        return new CategoryViewHolder(itemView);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        protected TextView vCategoryDesc;
        protected TextView vCategory;
        protected ImageView vthumbnail;
        public CategoryList ci;
        public CategoryViewHolder(View v) {
            super(v);
            vCategory =  (TextView) v.findViewById(R.id.category);
            vthumbnail =  (ImageView)v.findViewById(R.id.img_thumbnail);

        }
    }
}
