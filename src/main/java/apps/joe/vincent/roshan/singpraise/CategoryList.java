/*
 * Holds one category card's data: its name text and an int drawable resource id, which
 * CategoryAdapter reads when it binds a card.
 */
package apps.joe.vincent.roshan.singpraise;

public class CategoryList {

    protected  String mCategory;
    protected  String mCategory_desc;
    protected  int mthumbnail;

    public CategoryList() {

    }

    public String getmCategory() {
        return mCategory;
    }

    public void setmCategory(String category) {
        this.mCategory = category;
    }

    public int getMthumbnail() {
        return mthumbnail;
    }

    public void setMthumbnail(int thumbnail) {
        this.mthumbnail = thumbnail;
    }
}
