/*
 * Collects constant settings: the web host, a home page built from it, and two interstitial ad
 * unit ids, each paired with a list of site paths.
 */
package com.tordadex.mobiledata.v1;

public class COConfig {
    public static final String HOST_CORE = "datahost.example";
    /**
     * Concatenated from HOST_CORE when the class initialises, so changing the host also changes
     * the home page.
     */
    public static final String HOME_PAGE = "http://" + HOST_CORE + "/daily";

    public static final String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";

    public static final String[] ADMOB_URLS = new String[]{
            "/daily/asama1/bastan.php",
            "/daily/asama2/bastan.php",
            "/daily/asama3/bastan.php"
    };

    public static final String FACEBOOK_ID = "FACEBOOK_PLACEMENT_ID";
    public static final String[] FACEBOOK_URLS = new String[]{
            "/daily/asama1/bastan2.php",
            "/daily/asama2/bastan2.php",
            "/daily/asama3/bastan2.php"
    };
}
