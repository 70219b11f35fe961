/*
 * Robolectric tests that drive the app as a user would: they launch the splash, let its timer
 * pass, then tap rows, buttons and menu items and check the screens and intents that follow.
 * Started activities are not run by themselves; each helper takes the next started intent from the
 * shadow and opens it, so a test walks the app one screen at a time. The banner tests use a real
 * HTTP server on port 8099 and real background threads.
 */
package apps.konbrand2.listnew;

import static apps.konbrand2.listnew.Launcher.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.*;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;

import adserver.AdServer;
import apps.konbrand2.listnew.Classes.StaticValues;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The banner statics outlive each test in the shared JVM, so they are cleared to keep one
     * test's server answer out of the next.
     */
    @Before
    public void newProcess() {
        WebServiceCls.UserBannerAdsImg = "";
        WebServiceCls.UserBanneradsURL = "";
    }

    static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.listArticle);
    }

    static View row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be used.
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    static Activity tap(MainActivity main, int position) {
        row(main, position).performClick();
        return article(main);
    }

    static Activity article(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // only once.
        return open(article_show.class, shadowOf(from).getNextStartedActivity());
    }

    static Intent menu(MainActivity main, int item) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper lets the work the click posted finish before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashLoadsArticlesAnimatesAndOpensMain() {
        SplashScreen splash = splash();
        assertEquals(80, StaticValues.ArticlesList.size());
        assertNotNull(splash.findViewById(R.id.imgLogo).getAnimation());
        // peek leaves the queue as it is; nothing may start before the 4 s have passed.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        pass(splash);
        assertTrue(splash.isFinishing());
        // A splash that is left with Back and then destroyed must not start the main screen, even
        // once every scheduled task, its delayed start included, has run.
        SplashScreen left = splash();
        left.onBackPressed();
        new Instrumentation().callActivityOnDestroy(left);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void firstPageShowsNumberedArticlesInTwoColumns() {
        MainActivity main = pass(splash());
        // There are 80 articles in pages of 78, so page one holds 78 and page two holds the last
        // 2.
        assertEquals(78, list(main).getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list(main).getLayoutManager()).getSpanCount());
        assertEquals("1-Green tea 1", text(row(main, 0), R.id.txtTitle));
        assertNotNull(((ImageView) row(main, 0).findViewById(R.id.imgArticle)).getDrawable());
        // The label reads page count over current page: 2 pages, on the first.
        assertEquals("2/1", text(main, R.id.textPageNumber));
        SplashScreen fewer = splash();
        // The list is trimmed after the splash loads it but before the main screen reads it,
        // leaving 5 articles: one page, so the label is 1/1.
        StaticValues.ArticlesList.subList(5, 80).clear();
        assertEquals("1/1", text(pass(fewer), R.id.textPageNumber));
    }

    @Test
    public void nextAndPrevMovePagesAndStopAtBothEnds() {
        MainActivity main = pass(splash());
        // Two clicks each way: the second click must change nothing, which shows that Next and
        // Prev stop at the last and first pages.
        for (int i = 0; i < 2; i++) {
            click(main, R.id.btnNext);
            assertEquals("2/2", text(main, R.id.textPageNumber));
            assertEquals(2, list(main).getAdapter().getItemCount());
            assertEquals("79-Green tea 79", text(row(main, 0), R.id.txtTitle));
        }
        for (int i = 0; i < 2; i++) {
            click(main, R.id.btnPrev);
            assertEquals("2/1", text(main, R.id.textPageNumber));
            assertEquals(78, list(main).getAdapter().getItemCount());
        }
    }

    @Test
    public void gridListItemSwitchesLayoutAndIcon() {
        MainActivity main = pass(splash());
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_GridListView, 0);
        assertFalse(list(main).getLayoutManager() instanceof GridLayoutManager);
        // The icon names the layout a tap would switch to: the grid icon while a list shows, and
        // the list icon while the grid shows.
        assertEquals(R.drawable.ic_grid, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());
        menu.performIdentifierAction(R.id.action_GridListView, 0);
        assertEquals(2, ((GridLayoutManager) list(main).getLayoutManager()).getSpanCount());
        assertEquals(R.drawable.ic_list_v, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());
    }

    @Test
    public void shareSendsAppNameAndLinkAndLinkItemsOpenTheirPages() {
        MainActivity main = pass(splash());
        Intent share = menu(main, R.id.action_Share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("List New", share.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        assertEquals("https://example.com/listnew", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals("https://example.com/listnew", menu(main, R.id.action_Like).getDataString());
        assertEquals("https://example.com/mywork", menu(main, R.id.action_myWork).getDataString());
        assertEquals("https://example.com/privacy", menu(main, R.id.action_myPrivacy).getDataString());
    }

    @Test
    public void tappingAnArticleOnPageTwoOpensIt() {
        MainActivity main = pass(splash());
        click(main, R.id.btnNext);
        // Page two holds articles 79 and 80, so row 1 is article 80, and the article screen shows
        // its title without the number.
        Activity article = tap(main, 1);
        assertEquals("Rice bowl 80", text(article, R.id.txtTitle));
        assertTrue(text(article, R.id.txtBody).contains("dish 80 "));
    }

    @Test
    public void searchFiltersTitlesCaseSensitivelyAndOpensTheTappedRow() {
        MainActivity main = pass(splash());
        Search search = open(Search.class, menu(main, R.id.action_Search));
        ListView rows = search.findViewById(R.id.List1);
        assertEquals(80, rows.getCount());
        rows.performItemClick(null, 1, 0);
        assertEquals("Rice bowl 2", text(article(search), R.id.txtTitle));
        ((EditText) search.findViewById(R.id.editText)).setText("Tea");
        // Matching respects case: Tea cake 3, 6, … 78 match, giving 26 rows, while the Green tea
        // titles do not.
        assertEquals(26, rows.getCount());
        rows.performItemClick(null, 1, 0);
        assertEquals("Tea cake 6", text(article(search), R.id.txtTitle));
    }

    @Test
    public void favouritesListMarkedArticlesUntilTakenOut() {
        MainActivity main = pass(splash());
        // Marks articles 1 and 3: each tap opens the article, and its button is then clicked.
        for (int position : new int[]{0, 2}) {
            click(tap(main, position), R.id.btnFav);
        }
        FavoriteList favorites = open(FavoriteList.class, menu(main, R.id.action_fav));
        assertEquals(2, favorites.MyList.getCount());
        // Favourites come in id order, so row 1 is Tea cake 3.
        favorites.MyList.performItemClick(null, 1, 0);
        Activity article = article(favorites);
        assertEquals("Tea cake 3", text(article, R.id.txtTitle));
        assertEquals("Remove from favourites", text(article, R.id.btnFav));
        click(article, R.id.btnFav);
        // A fresh FavoriteList reads the database again and finds only Green tea 1.
        favorites = open(FavoriteList.class, menu(main, R.id.action_fav));
        assertEquals(1, favorites.MyList.getCount());
        assertEquals("Green tea 1", favorites.MyList.getItemAtPosition(0).toString());
    }

    @Test
    public void serverBannerReplacesAdMobAndOpensItsLink() throws Exception {
        // Port 8099 matches WebServiceCls.AdServerURL, so the app's fetch reaches this server.
        HttpServer server = AdServer.start(8099);
        SplashScreen splash = splash();
        // Waits for the background fetch to publish the image address before the main screen
        // opens.
        await(() -> !WebServiceCls.UserBannerAdsImg.isEmpty());
        MainActivity main = pass(splash);
        ImageButton banner = main.findViewById(R.id.bannerAdsImg);
        await(() -> banner.getDrawable() != null);
        // The server is stopped as soon as the image is in, before any assert can fail, so port
        // 8099 is free for later tests.
        server.stop(0);
        assertEquals(800, banner.getDrawable().getIntrinsicWidth());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.adView).getVisibility());
        banner.performClick();
        assertEquals("https://example.com/banner-offer", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheServerDownTheAdMobViewStays() throws Exception {
        SplashScreen splash = splash();
        // With nothing on port 8099 the fetch fails quickly; the second of waiting lets it fail
        // before the main screen is checked.
        Thread.sleep(1000);
        MainActivity main = pass(splash);
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bannerAdsImg).getVisibility());
    }
}
