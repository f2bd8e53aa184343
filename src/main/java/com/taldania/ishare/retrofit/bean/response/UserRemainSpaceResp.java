package com.taldania.ishare.retrofit.bean.response;

/**
 * Response wrapper for the cloud space the user has left, in MB.
 */
public class UserRemainSpaceResp extends BaseBean {

    private double data;

    public double getData() {
        return data;
    }

}
