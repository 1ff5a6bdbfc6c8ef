package com.braleza.threedmirroreffect.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The app catalog lists the home and exit screens show, as parallel lists (index i names one app
 * in each), and the device token of the push registration.
 */
public class AppDataStore {
    public static List<String> iconUrls = new ArrayList<>();
    public static List<String> appNames = new ArrayList<>();
    /** Links of the exit screen's apps. */
    public static List<String> appLinks = new ArrayList<>();
    /** Links of the home screen's apps. */
    public static List<String> storeUrls = new ArrayList<>();
    public static String acLink;
    public static String deviceToken;
}
