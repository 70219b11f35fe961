/*
 * Shows one article, fetched by the id in the NumberX string extra, and toggles its favourite
 * flag. A click flips the flag on the loaded copy, writes it to the database, then relabels the
 * button from that copy.
 */
package apps.konbrand2.listnew;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import apps.konbrand2.listnew.Classes.Articles;
import apps.konbrand2.listnew.Classes.GeneralCls;
import apps.konbrand2.listnew.Classes.StaticValues;

public class article_show extends AppCompatActivity {

    Articles article;
    Button btnFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_show);

        // An id with no matching row makes GetArticleByID throw, so this screen needs an existing
        // id.
        article = StaticValues.myDbHelper.GetArticleByID(getIntent().getStringExtra("NumberX"));
        ((TextView) findViewById(R.id.txtTitle)).setText(article.articleTitle);
        ((ImageView) findViewById(R.id.imgArticle)).setImageBitmap(GeneralCls.getBitmapFromAssets(this, article.articleImg));
        ((TextView) findViewById(R.id.txtBody)).setText(article.articleBody);

        btnFav = findViewById(R.id.btnFav);
        ShowFavorite();
        btnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                article.articleFav = !article.articleFav;
                StaticValues.myDbHelper.SetFavorite(article.articleID, article.articleFav);
                ShowFavorite();
            }
        });
    }

    private void ShowFavorite() {
        // For example, a favourite shows fav_remove, which the tests read as "Remove from
        // favourites".
        btnFav.setText(article.articleFav ? R.string.fav_remove : R.string.fav_add);
    }
}
