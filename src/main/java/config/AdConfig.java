package config;

/**
 * Which ad network each placement uses, and the ad unit ids. Exactly one of the four modes is on.
 * The fields are not final so that the mode can be switched at run time.
 */
public final class AdConfig {
    /** Only AdMob ads. */
    public static boolean admobOnly = true;
    /** Only Facebook Audience Network ads. */
    public static boolean facebookOnly = false;
    /** AdMob first; Facebook when AdMob has no fill. */
    public static boolean admobWithFacebookFallback = false;
    /** Facebook first; AdMob when Facebook has no fill. */
    public static boolean facebookWithAdmobFallback = false;

    public static String admobBannerId = "admob-banner";
    public static String admobInterstitialId = "admob-interstitial";
    public static String appOpenId = "admob-app-open";
    public static String facebookNativeBannerId = "facebook-native-banner";
    public static String facebookNativeId = "facebook-native";
    public static String fbInterstitialId = "facebook-interstitial";
    public static String agreementNativeAdId = "facebook-native-agreement";
    public static String privacyNativeAdId = "facebook-native-privacy";

    private AdConfig() {
    }
}
