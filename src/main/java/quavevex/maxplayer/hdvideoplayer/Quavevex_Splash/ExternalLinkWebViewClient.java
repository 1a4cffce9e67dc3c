package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Keeps http and https links inside the WebView and hands every other scheme to an outside app.
 */
class ExternalLinkWebViewClient extends WebViewClient {
	final WebActivity activity;

	 ExternalLinkWebViewClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Any non-web scheme is sent out through ACTION_VIEW; returning true stops the WebView
		// from loading it itself, also when no app takes it.
		if (!url.startsWith("http:") && !url.startsWith("https:")) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				activity.startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return false;
	}


}
