package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.LoginInfo;

/**
 * Response wrapper for a login: the tokens of the new session.
 */
public class LoginResp extends BaseBean {

    private LoginInfo data;

    public LoginInfo getData() {
        // Returns null when the payload is absent.
        return data;
    }

}
