/*
 * Records one user action event: the action name, time, context, device, item and item-set ids,
 * lib, and request, scene and user ids. All nine String fields are null-safe, turning null into ""
 * on both read and write, while actionTime is a long that starts at 0. The setters can be called
 * in any order, and nothing checks that the fields fit together.
 */
package com.taldania.ishare.retrofit.bean.model;

public class UserActions {
    private String action;
    /**
     * A new object reads 0 here until the setter is called. The value is stored as given, and no
     * unit or epoch is enforced.
     */
    private long   actionTime;
    private String context;
    private String deviceId;
    private String itemId;
    private String itemSetId;
    private String lib;
    private String requestId;
    private String sceneId;
    private String userId;

    public String getAction() {
        // Because every getter returns "" for null, an unset field and a field set to an empty
        // string look the same to callers.
        return action == null ? "" : action;
    }

    public long getActionTime() {
        return actionTime;
    }

    public String getContext() {
        return context == null ? "" : context;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public String getItemSetId() {
        return itemSetId == null ? "" : itemSetId;
    }

    public String getLib() {
        return lib == null ? "" : lib;
    }

    public String getRequestId() {
        return requestId == null ? "" : requestId;
    }

    public String getSceneId() {
        return sceneId == null ? "" : sceneId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setAction(String action) {
        this.action = action == null ? "" : action;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setContext(String context) {
        this.context = context == null ? "" : context;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId == null ? "" : deviceId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId == null ? "" : itemId;
    }

    public void setItemSetId(String itemSetId) {
        this.itemSetId = itemSetId == null ? "" : itemSetId;
    }

    public void setLib(String lib) {
        this.lib = lib == null ? "" : lib;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId == null ? "" : requestId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId == null ? "" : sceneId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }
}
