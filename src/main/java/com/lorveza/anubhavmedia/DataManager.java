/*
 * Holds app-wide settings as mutable static fields that any class can read or reassign: quiz
 * counters, store and backend URLs, share text and ad unit ids. detail_chapter reads admobid and
 * admob_interstitial from here.
 */
package com.lorveza.anubhavmedia;

public class DataManager {
    public static String timer = "30";
    public static int mistake = 3;
    public static int noofquestions = 10;
    public static int ratecounter = 5;
    public static int addcounter = 7;
    public static String appurl = "http://market.android.com/details?id=com.lorveza.anubhavmedia";
    public static String email = "admin@publisher.example";
    public static String admobid = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Built once when the class is initialised, so a later change to appurl does not change this
     * text.
     */
    public static String share = "You can download Gardening App from : "+appurl;
    public static String status = "";
    public static String app_title = "Gardening";
    public static String url = "http://backend.example/gardening/";
    public static String photourl = "http://backend.example/gardening/";
    public static String serverurl = "http://backend.example/gardening";
    public static String admob_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String admob_interstitial = "ca-app-pub-0000000000000000/0000000001";

}
