/*
 * Shows the web page whose address arrives in the "link" extra, together with a banner ad.
 * onCreate reads the extra and hands it to displayData before it loads the banner. displayData
 * installs a client that keeps every navigation inside this WebView and swaps the progress bar for
 * the page when loading ends, applies the settings, and loads the link last.
 */
package com.dranonor

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class WebviewActivity : AppCompatActivity() {
    lateinit var link: String

    lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        link = intent.getStringExtra("link")

        displayData(link)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    private fun displayData(link: String) {
        findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {

            // Loading the URL here and returning true keeps link taps inside this view instead of
            // handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // This runs for every page that finishes loading, not just the first, and hiding a bar
            // that is already hidden changes nothing.
            override fun onPageFinished(view: WebView, url: String) {

                findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
                findViewById<WebView>(R.id.webview).visibility = View.VISIBLE


                super.onPageFinished(view, url)
            }
        }

        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true

        findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = false
        findViewById<WebView>(R.id.webview).settings.useWideViewPort = false
        //setting scrolling
        findViewById<WebView>(R.id.webview).isScrollbarFadingEnabled = true

        // A scale of 100 renders the page at 100 percent, which, with wide viewport and overview
        // mode turned off, shows the page at its natural size.
        findViewById<WebView>(R.id.webview).setInitialScale(100)

        //setting zooming
        findViewById<WebView>(R.id.webview).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.webview).settings.displayZoomControls = false

        //cache loading mode
        findViewById<WebView>(R.id.webview).settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        findViewById<WebView>(R.id.webview).settings.setSupportMultipleWindows(false)

        findViewById<WebView>(R.id.webview).settings.javaScriptCanOpenWindowsAutomatically = false
        findViewById<WebView>(R.id.webview).settings.databaseEnabled = true
        findViewById<WebView>(R.id.webview).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.webview).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webview).settings.setAppCacheEnabled(true)
        findViewById<WebView>(R.id.webview).settings.defaultTextEncodingName = "utf-8"

        findViewById<WebView>(R.id.webview).settings.cacheMode = WebSettings.LOAD_DEFAULT


        // The page loads only after the client and settings are in place, so the first page
        // already uses them.
        findViewById<WebView>(R.id.webview).loadUrl(link)
    }
}
