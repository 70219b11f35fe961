/*
 * One article as DataBaseHelper builds it from a table row: its id, title, image asset name, body
 * and favourite flag, all public and changeable in place.
 */
package apps.konbrand2.listnew.Classes;

public class Articles {
    public int articleID;
    public String articleTitle;
    public String articleImg;
    public String articleBody;
    public boolean articleFav;

    public Articles(int articleID, String articleTitle, String articleImg, String articleBody, boolean articleFav) {
        this.articleID = articleID;
        this.articleTitle = articleTitle;
        this.articleImg = articleImg;
        this.articleBody = articleBody;
        this.articleFav = articleFav;
    }

    @Override
    public String toString() {
        // ArrayAdapter shows each item's toString as its row text, so lists of Articles show bare
        // titles.
        return articleTitle;
    }
}
