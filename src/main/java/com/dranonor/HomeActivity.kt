/*
 * Shows the home screen: a two-column grid of four fixed menu tiles, a banner ad, and an
 * interstitial ad that is kept loaded for reuse. onCreate fills the list, then builds the adapter
 * with this activity as both context and click listener, so taps come back to onListItemClicked.
 * That method maps each position to an action: the first two show the interstitial if one is ready
 * and open a web page in WebviewActivity, the third shows a random number, and the fourth opens
 * the privacy page with no ad.
 */
package com.dranonor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import java.util.ArrayList
import java.util.Random

class HomeActivity : AppCompatActivity(), OnCustomClickListener {

    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView: AdView
    private val list: MutableList<String> = ArrayList()
    lateinit var adapterHome: AdapterHome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)




        mAdView = findViewById(R.id.adView)
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // use an activity context to get the interstitial ad instance
        mInterstitialAd = InterstitialAd(this)
        // The ad unit id comes from a string resource and must be set before loadAd is called.
        mInterstitialAd.adUnitId = getString(R.string.int1)

        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // A shown interstitial can't be shown again: load the next one once it is closed.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }


        // The list is filled before the adapter is built, because the adapter reads this same list
        // and the grid takes its item count from it.
        addData()
        adapterHome = AdapterHome(this, list, this)
        findViewById<RecyclerView>(R.id.rvHome).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rvHome).adapter = adapterHome

        adapterHome.notifyDataSetChanged()
    }

    private fun addData() {
        list.add("11:55 AM")
        list.add("Old Results")
        list.add("Lucky Number")
        list.add("Privacy policy")
    }

    override fun onListItemClicked(position: Int) {
        when (position) {
            0 -> {
                // The ad is shown only if it has loaded. The web page starts either way, so a
                // missing ad never blocks navigation.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show();
                }
                val intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra("link", "https://lottery-news.example/2019/10/1155-am.html")
                startActivity(intent)
            }
            1 -> {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show();
                }
                val intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra(
                    "link",
                    "https://lottery-news.example/2019/08/old-result-1155-am.html?m=1"
                )
                startActivity(intent)
            }
            2 -> {
                val rnd = Random()
                val range = 1000
                // nextInt(1000) returns a value from 0 to 999 inclusive, which is shown as plain
                // text in a long toast.
                val number = rnd.nextInt(range)

               Toast.makeText(this,number.toString(),Toast.LENGTH_LONG).show();

            }
            3 -> {
                val intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra("link", "https://privacy.example/privacy-policy/")
                startActivity(intent)
            }
        }
    }

    /**
     * Opens this app's store listing through a web URL first, and retries with the market scheme
     * if no activity can handle that URL.
     */
    fun goPlayStore() {
        val appPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=$appPackageName"
                    )
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        }
    }
}
