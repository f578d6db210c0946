/*
 * Holds app entries, each an icon, name, description and package string, in two static lists that
 * any caller can read or replace through static accessors.
 */
package com.king.world.game.exit;

import java.util.ArrayList;

public class TapToStartActivity {

    public static class AdData {

        /**
         * The getter returns this live list rather than a copy, so items added through it are seen
         * by every other caller.
         */
        public static ArrayList<AdData> arrAdData = new ArrayList<>();

        public static ArrayList<AdData> getArrAdData() {
            return arrAdData;
        }

        /**
         * Replaces the list reference without copying its items; passing null makes later
         * getArrAdData calls return null.
         */
        public static void setArrAdData(ArrayList<AdData> arrAdData) {
            AdData.arrAdData = arrAdData;
        }

        /**
         * A second list kept apart from arrAdData, with the same reference-replacing accessors.
         */
        public static ArrayList<AdData> arrAdDataExit = new ArrayList<>();



        public static ArrayList<AdData> getArrAdDataExit() {
            return arrAdDataExit;
        }

        public static void setArrAdDataExit(ArrayList<AdData> arrAdDataExit) {
            AdData.arrAdDataExit = arrAdDataExit;
        }

        /**
         * All four fields start empty rather than null, so getters return "" until a setter runs.
         */
        String app_icon = "";
        String app_name = "";
        String app_desc = "";
        String package_name = "";

        public String getApp_desc() {
            return app_desc;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setApp_desc(String app_desc) {
            this.app_desc = app_desc;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

    }

}
