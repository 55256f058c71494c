/*
 * Holds a user's profile as a plain bean with no constructor of its own and no copying or
 * validation. Until a setter runs, id is 0 and every text field is null, so callers reading a
 * freshly built User must allow for nulls.
 */
package id.co.sm.smcamera.core.model;

/**
 * A salesperson's profile, stored in the USER table and in the preferences.
 */
public class User {

    private int id;
    private String username;
    private String fullname;
    private String channel;
    private String territory;
    private String district;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
