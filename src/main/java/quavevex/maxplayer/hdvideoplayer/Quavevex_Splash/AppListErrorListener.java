package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

class AppListErrorListener implements H.r_2.a_2 {

	final LetsGoActivity activity;

	AppListErrorListener(LetsGoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(H.w_2 error) {

		// Logs only; the list stays empty when the request fails.
		H.x_2.a("", "Error: " + error.getMessage());
	}
}
