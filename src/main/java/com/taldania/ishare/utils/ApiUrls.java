package com.taldania.ishare.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Ids of the recommendation configs (page ids) that the screens ask the server for.
 */
public class ApiUrls {

    /** The app-wide config asked for at start. */
    public static final List<String> recommendConfigUrl = Arrays.asList("AA_M_APP_config");
    /** The home page of the main library. */
    public static final String mainHomeConfigId = "AA_M_H_topbanner";
    /** The home page of the office library. */
    public static final String officeHomeConfigId = "AA_O_H_topbanner";
    /** The banner of the desk tab. */
    public static final List<String> DESKTOP_RECOMMEND = Arrays.asList("AA_M_DESK_banner");
    /** The banner of the collection page. */
    public static final List<String> COLLECTION_RECOMMEND = Arrays.asList("AA_M_COLL_banner");
}
