/*
 * Builds its layout in code rather than from resources: a vertical column with a padded title bar
 * on top and a web view below it. The color falls back to black when the extra is missing. Links
 * open inside the view because a WebViewClient is set.
 */
package app.ezhealth.common.core.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The privacy policy page: shows the "url" extra in a web view under a bar with the "title"
 * extra, drawn in the "color" extra ("dark" picks light text on it).
 */
class PolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val color = intent.getIntExtra("color", Color.BLACK)
        val dark = intent.getBooleanExtra("dark", false)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val titleView = TextView(this)
        titleView.text = intent.getStringExtra("title") ?: ""
        titleView.textSize = 18f
        titleView.gravity = Gravity.CENTER_VERTICAL
        titleView.setTextColor(if (dark) Color.WHITE else color)
        titleView.setBackgroundColor(if (dark) color else Color.WHITE)
        // 16 dp converted to pixels: at density 2.0 this gives 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        // Height 0 with weight 1 lets the web view take all the height the title bar leaves.
        root.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
