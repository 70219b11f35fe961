/*
 * Lists article titles from StaticValues.ArticlesList and narrows them as the user types, keeping
 * the matching Articles in SearchResultList. On each text change it scans the whole list for
 * titles containing the typed text and rebuilds the ListView adapter from those titles. Tapping a
 * row opens article_show with the chosen article's id as the "NumberX" extra.
 */
package apps.konbrand2.listnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import apps.konbrand2.listnew.Classes.Articles;
import apps.konbrand2.listnew.Classes.StaticValues;

import java.util.ArrayList;

public class Search extends AppCompatActivity {

    TextView tvXml;

    EditText et;
    Button btn;
    ListView MyList;
    ArrayAdapter arrayAdapter;

    ArrayList<Articles> SearchResultList = new ArrayList<Articles>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle(R.string.action_search);

        // Shows every title before any typing; SearchResultList is still empty here, which the
        // click handler uses to map positions to the full list.
        LoadList(ConvertArticlesToList(StaticValues.ArticlesList));

        et = findViewById(R.id.editText);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The filter is a case-sensitive substring match on the title, and the result list
                // is cleared first so each keystroke starts from the whole list.
                if (!s.equals("")) {
                    SearchResultList.clear();
                    for (int i = 0; i < StaticValues.ArticlesList.size(); i++) {
                        if (StaticValues.ArticlesList.get(i).articleTitle.contains(s)) {
                            SearchResultList.add(StaticValues.ArticlesList.get(i));
                        }
                    }
                    LoadList(ConvertArticlesToList(SearchResultList));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void LoadList(String[] titles) {
        try {
            // create list view --------------------------------------
            MyList = findViewById(R.id.List1);
            // A new adapter and click listener are made on every call, replacing the previous ones
            // on the same ListView.
            arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,titles);

            // set Adapter ListView --------------------------------------
            MyList.setAdapter(arrayAdapter);

            MyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent NextActivity = new Intent(Search.this, article_show.class);
                    // Positions map to SearchResultList when it has entries, otherwise to the full
                    // list, matching whichever titles LoadList was last given in the same order.
                    NextActivity.putExtra("NumberX", "" +(( SearchResultList.size() > 0) ? SearchResultList.get(position).articleID:StaticValues.ArticlesList.get(position).articleID));
                    startActivity(NextActivity);
                }
            });

        } catch (Exception e) {
            // Any failure while building the list is reported as a long toast with the exception
            // message, not thrown.
            Toast.makeText(this, ("Read File :" + e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies titles in list order, so array index i matches articlesList index i for the click
     * mapping.
     */
    private String[] ConvertArticlesToList(ArrayList<Articles> articlesList) {

        String[] TitleList = new String[articlesList.size()];
        for (int i = 0; i < articlesList.size(); i++) {
            TitleList[i] = articlesList.get(i).articleTitle;
        }
        return TitleList;
    }
}
