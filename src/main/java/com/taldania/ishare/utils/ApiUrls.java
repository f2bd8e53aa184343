package com.taldania.ishare.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Ids of the recommendation configs (page ids) that the screens ask the server for.
 */
public class ApiUrls {

    /** The app-wide config asked for at start. */
    public static final List<String> recommendConfigUrl = Arrays.asList("AA_M_APP_config");
    /** The home page of the main library: its banners, top bar and hot list, as its screen splits them. */
    public static final List<String> mainHomeConfigId = Arrays.asList("AA_M_H_topbanner", "AA_M_H_midbanner", "AI_M_H_topbar", "Q_M_FD_hot_home");
    /** The home page of the office library. */
    public static final List<String> officeHomeConfigId = Arrays.asList("AA_O_H_topbanner", "AA_O_H_midbanner", "AI_O_H_topbar", "Y_O_FD_hot");
    /** The banner of the desk tab. */
    public static final List<String> DESKTOP_RECOMMEND = Arrays.asList("AA_M_DESK_banner");
    /** The banner of the collection page. */
    public static final List<String> COLLECTION_RECOMMEND = Arrays.asList("AA_M_COLL_banner");
}
