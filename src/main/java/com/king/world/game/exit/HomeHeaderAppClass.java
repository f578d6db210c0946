package com.king.world.game.exit;

/**
 * One app of the header list read from AppHelper.market_app_url.
 */
public class HomeHeaderAppClass {

    public String app_name;
    public String app_pakage_name;
    public String app_icon_url;
}
