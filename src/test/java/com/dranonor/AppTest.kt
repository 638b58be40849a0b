/*
 * Robolectric tests drive the app from its launch intent through the home grid and into the web
 * page screen. launch builds HomeActivity from the manifest's launch intent. tile reaches a grid
 * cell's binding through its view holder, and openedPage taps a cell and reads back the intent the
 * activity started. Started intents are taken from the shadow's queue in order, so a null at the
 * end shows that nothing more was started. The store tests call goPlayStore directly and check the
 * data URI of what it starts.
 */
package com.dranonor

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranonor.databinding.RowHomeBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Robolectric's application for the test; its package manager holds the manifest's activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the app as a phone's launcher does: from the manifest's MAIN/LAUNCHER intent. */
    private fun launch(): HomeActivity {
        // The non-null assertion makes a manifest with no launcher activity fail here, not later.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, launcher.component!!.className)
        // setup runs create, start, resume and visible in order, so the grid is laid out and its
        // view holders exist.
        return Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get()
    }

    private fun tile(home: HomeActivity, position: Int): RowHomeBinding {
        val grid = home.findViewById<RecyclerView>(R.id.rvHome)
        // A position with no laid-out holder gives null and fails the cast.
        return (grid.findViewHolderForAdapterPosition(position) as AdapterHome.MyViewHolder).binding
    }

    /** Taps a tile and returns the intent that HomeActivity started for WebviewActivity. */
    private fun openedPage(home: HomeActivity, position: Int): Intent {
        // The tap is only recorded by Robolectric, so the next step can read the intent without a
        // second activity running.
        tile(home, position).llMain.performClick()
        // Takes the oldest recorded start off the queue, so each call uses up one intent.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, started.component!!.className)
        return started
    }

    @Test
    fun launcherStartsHomeWithFourTilesInTwoColumns() {
        val home = launch()
        // Titles are read from the bound views in position order, so they check what the adapter
        // set.
        val titles = (0 until 4).map { tile(home, it).tvTitle.text.toString() }
        assertEquals(listOf("11:55 AM", "Old Results", "Lucky Number", "Privacy policy"), titles)
        // Two spans with four tiles give two rows of two.
        assertEquals(2, (home.findViewById<RecyclerView>(R.id.rvHome).layoutManager as GridLayoutManager).spanCount)
        println("HomeActivity shows its tiles: $titles")
    }

    @Test
    fun tileStylesFollowPosition() {
        val home = launch()
        listOf(
            R.drawable.bg_technology_rounded to R.color.goal_create_text_color,
            R.drawable.bg_science_rounded to R.color.journal_create_text_color,
            R.drawable.bg_six to R.color.colorWater2,
            R.drawable.bg_business_rounded to R.color.badge_text_color
        ).forEachIndexed { position, (background, text) ->
            val binding = tile(home, position)
            // createdFromResId ties the loaded drawable back to its resource; forEachIndexed makes
            // the list index the tile position.
            assertEquals(background, shadowOf(binding.llMain.background).createdFromResId)
            assertEquals(home.getColor(text), binding.tvTitle.currentTextColor)
        }
    }

    @Test
    fun resultAndPrivacyTilesOpenTheirPagesWithNoAdLoaded() {
        val home = launch()
        // Each tap takes its own intent off the queue. Position 2 is skipped because it shows a
        // toast instead of opening a page.
        assertEquals("https://lottery-news.example/2019/10/1155-am.html", openedPage(home, 0).getStringExtra("link"))
        assertEquals(
            "https://lottery-news.example/2019/08/old-result-1155-am.html?m=1",
            openedPage(home, 1).getStringExtra("link")
        )
        assertEquals("https://privacy.example/privacy-policy/", openedPage(home, 3).getStringExtra("link"))
        // Three taps took three intents, and null here means no further activity was started.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun luckyNumberTileShowsLongToastFrom0To999() {
        val home = launch()
        tile(home, 2).llMain.performClick()
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // toInt throws on text that is not a number, so a non-numeric toast fails the test.
        assertTrue(ShadowToast.getTextOfLatestToast().toInt() in 0..999)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun webviewLoadsLinkAndShowsPageOnceFinished() {
        val intent = openedPage(launch(), 3)
        // Built from the exact intent HomeActivity started, so the link extra is the one the tile
        // passed.
        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        val spinner = page.findViewById<ProgressBar>(R.id.pb)
        assertEquals(intent.getStringExtra("link"), shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(WebSettings.LOAD_DEFAULT, webView.settings.cacheMode)
        assertEquals(View.VISIBLE, spinner.visibility)
        // Checks only that the web view is not shown while loading, whether it is INVISIBLE or
        // GONE.
        assertNotEquals(View.VISIBLE, webView.visibility)

        // Robolectric loads no real page, so the finish callback is called by hand to swap the
        // spinner for the page.
        webView.webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, spinner.visibility)
        assertEquals(View.VISIBLE, webView.visibility)

        val followed = "https://privacy.example/contact/"
        // A true result means the client handled the link itself, and the next check shows it
        // loaded it in the same web view.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, followed))
        assertEquals(followed, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun goPlayStoreOpensHttpsStorePage() {
        val home = launch()
        // By default Robolectric does not check whether any activity can handle an intent, so the
        // https intent starts as it is.
        home.goPlayStore()
        assertEquals("https://play.google.com/store/apps/details?id=com.dranonor", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun goPlayStoreFallsBackToMarketWhenNoAppOpensHttps() {
        val home = launch()
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dranonor"))
        // A stand-alone activity entry registered for the market intent only.
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(market, store)
        // With checking on, an intent that no activity resolves cannot be started. The https
        // intent has no handler here, so only the market intent can start.
        shadowOf(app).checkActivities(true)
        home.goPlayStore()
        assertEquals(market.dataString, shadowOf(home).nextStartedActivity.dataString)
    }
}
