/*
 * Lists the favourite articles by title and opens article_show for the one tapped. The list is
 * read again on every resume, and the click handler indexes that same list, so adapter positions
 * and FavoriteArticles stay in step.
 */
package apps.konbrand2.listnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import apps.konbrand2.listnew.Classes.Articles;
import apps.konbrand2.listnew.Classes.StaticValues;

import java.util.ArrayList;

public class FavoriteList extends AppCompatActivity {

    ListView MyList;
    ArrayList<Articles> FavoriteArticles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare ListView is the whole content of the screen, with no layout resource.
        MyList = new ListView(this);
        setContentView(MyList);

        MyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent NextActivity = new Intent(FavoriteList.this, article_show.class);
                // The id goes as a string under NumberX, the same key and type that article_show
                // reads with getStringExtra.
                NextActivity.putExtra("NumberX", "" + FavoriteArticles.get(position).articleID);
                startActivity(NextActivity);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, after an article may have been taken out.
        FavoriteArticles = StaticValues.myDbHelper.GetFavorites();
        // Rows come in id order and show each title, so favourites 1 and 3 list as Green tea 1,
        // then Tea cake 3.
        MyList.setAdapter(new ArrayAdapter<Articles>(this, android.R.layout.simple_list_item_1, FavoriteArticles));
    }
}
