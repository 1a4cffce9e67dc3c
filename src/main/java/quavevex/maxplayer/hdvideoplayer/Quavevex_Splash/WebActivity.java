/*
 * Opens a full-screen WebView on the shared AdIds.webUrl, with ExternalLinkWebViewClient set
 * before loading so that the first page's links go through it too.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page at AdIds.webUrl; ExternalLinkWebViewClient sends non-web links out.
 */
public class WebActivity extends AppCompatActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.setWebViewClient(new ExternalLinkWebViewClient(this));
		webView.loadUrl(AdIds.webUrl);
	}
}
