/*
 * Holds a longitude, a latitude and a query string; unlike the other responses it has no code or
 * message fields.
 */
package com.taldania.ishare.retrofit.bean.response;

public class IpResp {

    /**
     * Coordinates that were never set read as 0.0, the double default.
     */
    private double lon;
    private String query;
    private double lat;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getQuery() {
        return query == null ? "" : query;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setQuery(String query) {
        this.query = query == null ? "" : query;
    }

}
