package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.UserInfo;

/**
 * Response wrapper for the logged-in user's profile.
 */
public class UserInfoResp extends BaseBean {

    private UserInfo data;

    public UserInfo getData() {
        // Returns null when the payload is absent.
        return data;
    }

}
