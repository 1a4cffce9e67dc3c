package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

/**
 * Settings shared by every screen: the config server's addresses, and the values that
 * SettingsResponseListener stores from its "setting" entry. The addresses point at the config
 * server on this machine; set them to where it runs.
 */
public class AdIds {

	public static String settingsUrl = "http://127.0.0.1:8080/settings";
	public static String appListUrl = "http://127.0.0.1:8080/moreapps";
	public static String webUrl = "http://127.0.0.1:8080/page";

	/**
	 * These are null or false until SettingsResponseListener stores the "setting" entry, so a
	 * screen that reads them earlier has to cope with those defaults.
	 */
	public static String packageName;
	public static boolean flag;
	public static String fbAppId;
	public static String fbNativeId;
	public static String fbBannerId;
	public static String fbInitId;
	public static String interstitialAdUnitId;
	public static String nativeAdUnitId;
	public static String latestVersion;
	public static String updateNote;
	public static String newPackage;
	public static boolean exitWithoutPrompt;
}
