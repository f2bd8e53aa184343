package com.umeng.message;

/**
 * Stand-in for Umeng push (a vendor SDK, outside service): the callback type of alias requests.
 */
public class UTrack {

    public interface ICallBack {

        void onMessage(boolean isSuccess, String message);
    }
}
