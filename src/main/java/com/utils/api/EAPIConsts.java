package com.utils.api;

import com.taldania.ishare.config.ApiConfig;

/**
 * Base URLs of the API.
 */
public class EAPIConsts {

    /**
     * Base of the user scripts (login.php, register.php, …), ending in "/".
     */
    public static String getUserUrl() {
        return ApiConfig.hostUrl;
    }
}
