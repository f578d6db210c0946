package com.king.world.game.exit;

/**
 * Shared settings of the exit library: the font files under assets, the store page prefix and
 * the cross-promotion feed addresses. The feed addresses point at the feed stand-in
 * (stubs/feed) on this machine; a run or test may point them elsewhere.
 */
public class AppHelper {

    public static String roboto_font_path = "fonts/Roboto-Regular.ttf";
    public static String font_path = "fonts/app_font.ttf";

    public static String rate_url = "https://play.google.com/store/apps/details?id=";

    // POSTed with the form field packagename; answers {"data":[...]} for the more-apps grid.
    public static String home_static_url = "http://localhost:8765/home_static";
    // Read with a GET; answers the same kind of list for the header app.
    public static String market_app_url = "http://localhost:8765/market_app";
}
