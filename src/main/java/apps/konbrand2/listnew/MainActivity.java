/*
 * Shows the articles in the shared StaticValues.ArticlesList in a RecyclerView, one page at a
 * time, with Next and Prev buttons that slide a window of PageSize items over the list and a label
 * showing total and current page. Each time the window moves, SetData rebuilds the row models for
 * that window, and tapping a row opens article_show with the article id passed as the "NumberX"
 * string extra. The options menu switches between a two-column grid and a single-column list, and
 * starts the share, search, favorites and link-viewing screens. An AdMob banner loads at start. It
 * is hidden in favour of an image banner when WebServiceCls holds an image URL longer than five
 * characters.
 */
package apps.konbrand2.listnew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import apps.konbrand2.listnew.Classes.GeneralCls;
import apps.konbrand2.listnew.Classes.StaticValues;
import apps.konbrand2.listnew.ListView.DataModel;
import apps.konbrand2.listnew.adapters.RecyclerViewAdpater;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private AdView adView;
    ImageButton bannerAdsImg;

    /**
     * The visible window is the half-open range [IndexFrom, IndexTo); it starts as the first page,
     * so IndexTo begins equal to PageSize, or the list size if smaller.
     */
    int IndexFrom = 0;
    int IndexTo = 78;
    /**
     * Total page count, set once in onCreate by rounding list size divided by PageSize up to the
     * next whole number.
     */
    int AllPages = 0;
    /**
     * One-based page number, moved in step with the window by the Next and Prev handlers.
     */
    int CurrentPage = 1;
    /**
     * Step by which the window moves on each Next or Prev press; also the divisor for AllPages.
     */
    int PageSize = 78;

    Button btnNext, btnPrev;
    TextView txtPages;

    /**
     * Starts true to match the two-column GridLayoutManager set in onCreate; the menu handler
     * flips it together with the layout manager.
     */
    Boolean IsGridView = true;
    MenuItem GridList_menuItem;

    RecyclerView.LayoutManager layoutManager;

    //view objects =============================================
    RecyclerView RecyclerViewArticle;
    /**
     * Rows for the current page only; the adapter receives this list at construction and SetData
     * clears and refills it in place.
     */
    final ArrayList<DataModel> dataModels = new ArrayList<>();
    RecyclerViewAdpater recyclerViewAdpater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);

       //----------------ArticleListView-----------------
        RecyclerViewArticle=findViewById(R.id.listArticle);

        recyclerViewAdpater = new RecyclerViewAdpater(dataModels);

        layoutManager= new GridLayoutManager(this, 2);
        RecyclerViewArticle.setLayoutManager(layoutManager);

        recyclerViewAdpater.setOnItemClickListener(new RecyclerViewAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DataModel model) {

                Intent NextActivity = new Intent(MainActivity.this, article_show.class);
                NextActivity.putExtra("NumberX", "" + model.getArticleID());
                startActivity(NextActivity);
            }
        });

        // Clamps the first window so a short list is not read past its end; with 50 articles
        // IndexTo becomes 50, not 78.
        IndexTo = Math.min(PageSize, StaticValues.ArticlesList.size());
        SetData();

        //------------------------------------------------
        btnNext=findViewById(R.id.btnNext);
        btnPrev=findViewById(R.id.btnPrev);
        txtPages=findViewById(R.id.textPageNumber);

        Log.d("**Titles.length",""+StaticValues.ArticlesList.size());
        Log.d("**PageSize",""+PageSize);
        Log.d("** mode",""+(float)(StaticValues.ArticlesList.size() / PageSize));

        // Rounds the page count up when a partial last page exists; for 200 articles, 200 % 78 =
        // 44 > 0, so AllPages = 200 / 78 + 1 = 3.
        if (StaticValues.ArticlesList.size()%PageSize  > 0){
            AllPages=(StaticValues.ArticlesList.size() / PageSize + 1);
        }
        else
        {
            AllPages=(StaticValues.ArticlesList.size() / PageSize );
        }

        // The label shows total first, then current, so the first page of 200 articles reads
        // "3/1".
        txtPages.setText(AllPages+"/"+CurrentPage);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances only while items remain past the window; the new end is clamped to the
                // list size, so 200 articles go 0..78, then 78..156, then 156..200.
                if (IndexTo < StaticValues.ArticlesList.size())
                {
                    IndexFrom =(IndexTo);
                    IndexTo = IndexTo+PageSize;
                    if(IndexTo > StaticValues.ArticlesList.size())
                    {
                        IndexTo=StaticValues.ArticlesList.size();
                    }

                    SetData();
                    CurrentPage++;
                    txtPages.setText(AllPages+"/"+CurrentPage);
                }
                }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves back only when not on the first page; the old start becomes the new end
                // and the start drops by PageSize, floored at 0, so 156..200 becomes 78..156.
                if (IndexFrom > 0)
                {
                    IndexTo =(IndexFrom);
                    IndexFrom = IndexFrom-PageSize;
                    if(IndexFrom < 0 )
                    {
                        IndexFrom=0;
                    }

                    SetData();
                    CurrentPage--;
                    txtPages.setText(AllPages+"/"+CurrentPage);
                }
            }
        });
//------------- Initialise admob ads ----------------------------------------------------
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Runs after the AdMob request so that, when an image banner is available, it can hide the
        // already loaded AdView.
        SetUp_ExtraAds();
//------------------------------------------------------------------------------
    }

    /**
     * Requests ad data from the server only when online and no image URL is held yet. If an image
     * URL longer than five characters is already held, it shows that image through Picasso and
     * makes the AdView invisible while keeping its space in the layout.
     */
    private void SetUp_ExtraAds() { //SetUp Extra_Ads

        bannerAdsImg=findViewById(R.id.bannerAdsImg);

        if (GeneralCls.isOnline(MainActivity.this)){
            if (WebServiceCls.UserBannerAdsImg.length() < 2 ) {
                new WebServiceCls().StartService(StaticValues.PACKAGE_NAME);//when online get ads from server
            }
        }

        //set up banner Ads
        if (WebServiceCls.UserBannerAdsImg != null && WebServiceCls.UserBannerAdsImg.length() > 5 ){
            bannerAdsImg.setVisibility(View.VISIBLE);
            adView.setVisibility(View.INVISIBLE);
            GeneralCls.LoadAdsImgFromURL_Picasso(MainActivity.this, bannerAdsImg, WebServiceCls.UserBannerAdsImg, 800);
        }
    }


    /**
     * Rebuilds dataModels for the half-open window [IndexFrom, IndexTo) and labels each title with
     * its one-based position in the whole list, so index 78 becomes "79-" plus the title.
     */
    private void SetData() {

        dataModels.clear();
        for (int i = IndexFrom; i < IndexTo; i++)
        {
            // Each row's image is decoded from assets here on every page change, so a page costs
            // up to PageSize bitmap loads.
            Bitmap bmp = GeneralCls.getBitmapFromAssets(this,StaticValues.ArticlesList.get(i).articleImg);
            dataModels.add(new DataModel(StaticValues.ArticlesList.get(i).articleID, (i+1)+"-"+StaticValues.ArticlesList.get(i).articleTitle,bmp));

        }

        // Setting the adapter again makes the RecyclerView drop its old views and bind the
        // refilled list from the start.
        RecyclerViewArticle.setAdapter(recyclerViewAdpater);
    }

    private Menu menu1;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu1 = menu;
        // Keeps the first menu item so the layout toggle can change its icon later;
        // onOptionsItemSelected relies on this running first.
        GridList_menuItem = menu1.getItem(0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Swaps the layout manager and icon together, so IsGridView, the icon and the on-screen
        // layout stay in agreement.
        if (id == R.id.action_GridListView) {
            if (IsGridView){
                IsGridView = false;
                GridList_menuItem.setIcon(R.drawable.ic_grid);
                layoutManager = new LinearLayoutManager(this);
            }
            else{
                IsGridView = true;
                GridList_menuItem.setIcon(R.drawable.ic_list_v);
                layoutManager= new GridLayoutManager(this, 2);
            }
            RecyclerViewArticle.setLayoutManager(layoutManager);
        }
        else if (id == R.id.action_Share) {

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.ShareContent));
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        }
        else if (id == R.id.action_Like) {
            // Opens the ShareContent string as a URI in whatever app handles a view intent for it.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.ShareContent))));
        }
        else if (id == R.id.action_myWork) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.MyWork))));
        }
        else if (id == R.id.action_Search) {
            startActivity(new Intent(this, Search.class));
        }
        else if (id == R.id.action_myPrivacy) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.PrivacyPolicyLnk))));
        }
        else if (id == R.id.action_fav) {

            MainActivity.this.startActivity(new Intent(MainActivity.this, FavoriteList.class));
        }

        // Every branch falls through to the superclass, so its return value is what the menu gets.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the banner's target URL only when it is longer than two characters. Any exception,
     * such as no app being able to open the URL, is swallowed, so the tap then does nothing.
     */
    public void SetBannerAds_Click(View view) { //handle banner Ads image button
        if (view.getId() == R.id.bannerAdsImg) {
            try {
                String MYurl = WebServiceCls.UserBanneradsURL;
                if (MYurl != null && MYurl.length() > 2) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MYurl)));
                }
            } catch (Exception e) {
            }
        }
    }
}
