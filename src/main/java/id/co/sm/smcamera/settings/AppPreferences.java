/*
 * Wraps SharedPreferences in typed getters and setters for app settings and the signed-in user's
 * profile. The getters fall back to fixed values when the wrapped preferences are null, while the
 * setters call edit on it directly and write with apply. FolderManager reads getInternalStorage
 * and getUser from here.
 */
package id.co.sm.smcamera.settings;

import android.content.SharedPreferences;
import android.text.TextUtils;

import id.co.sm.smcamera.core.model.User;

public class AppPreferences {

    private SharedPreferences prefs;

    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getMoveable() {
        // True only while the old Pictures/SMCamera folder waits to be moved; unset reads as false.
        return prefs != null ? prefs.getBoolean("moveable", false) : false;
    }

    public void setMoveable(boolean moveable) {
        prefs.edit().putBoolean("moveable", moveable).apply();
    }

    public long getAutoLock() {
        // An unset key reads as 30*1000 = 30000, but null prefs gives 0.
        return prefs != null ? prefs.getLong("automatically_lock", 30*1000) : 0;
    }

    public void setAutoLock(long autoLock) {
        prefs.edit().putLong("automatically_lock", autoLock).apply();
    }

    public String getPassword() {
        // Returns the fixed default string when no password is stored, and null when prefs is
        // null.
        return prefs != null ? prefs.getString("password", "KHlLBVkGWNtHl8JTwzryos==\n") : null;
    }

    public void setImageSettings(int typeCompress, float maxHeight, float maxWidth) {
        prefs.edit().putInt("type_compress", typeCompress)
                .putFloat("max_height", maxHeight)
                .putFloat("max_width", maxWidth).apply();
    }

    public int getCompressType() {
        return prefs != null ? prefs.getInt("type_compress", 0) : 0;
    }

    public float getMaxHeight() {
        // An unset key reads as 1200 here and as 1600 for the width; null prefs gives 0 for both.
        return prefs != null ? prefs.getFloat("max_height", 1200) : 0;
    }

    public float getMaxWidth() {
        return prefs != null ? prefs.getFloat("max_width", 1600) : 0;
    }

    public String getLanguage() {
        return prefs != null ? prefs.getString("lang", "in") : "in";
    }

    public void setLanguage(String language) {
        prefs.edit().putString("lang", language).apply();
    }

    public boolean getInternalStorage(){
        // Defaults to true, which makes FolderManager use the sdCard volume.
        return prefs != null ? prefs.getBoolean("internalStorage", true) : true;
    }

    public void setInternalStorage(boolean internalStorage){
        prefs.edit().putBoolean("internalStorage", internalStorage).apply();
    }

    public boolean isLoggedIn(){
        return prefs != null ? prefs.getBoolean("log_in", false) : false;
    }

    public void setLoggedIn(boolean loggedIn){
        prefs.edit().putBoolean("log_in", loggedIn).apply();
    }

    public User getUser(){
        // Never returns null. The new User is filled from prefs, with id 0 and empty strings for
        // unset keys, or left as constructed when prefs is null.
        User user = new User();

        if(prefs != null){
            user.setId(prefs.getInt("id", 0));
            user.setUsername(prefs.getString("username", ""));
            user.setFullname(prefs.getString("fullname", ""));
            user.setChannel(prefs.getString("channel", ""));
            // The territory key is upper case, and getUser, isProfileComplete and saveUser all use
            // this same spelling.
            user.setTerritory(prefs.getString("TERRITORY", ""));
            user.setDistrict(prefs.getString("district", ""));
        }

        return user;
    }

    /**
     * True only when all five text fields are non-empty; the id is not checked.
     */
    public boolean isProfileComplete(){
        return prefs != null &&
                !TextUtils.isEmpty(prefs.getString("username", "")) &&
                !TextUtils.isEmpty(prefs.getString("fullname", "")) &&
                !TextUtils.isEmpty(prefs.getString("channel", "")) &&
                !TextUtils.isEmpty(prefs.getString("TERRITORY", "")) &&
                !TextUtils.isEmpty(prefs.getString("district", ""));
    }

    public void saveUser(User user){
        prefs.edit().putInt("id", user.getId())
                .putString("username", user.getUsername())
                .putString("fullname", user.getFullname())
                .putString("channel", user.getChannel())
                .putString("TERRITORY", user.getTerritory())
                .putString("district", user.getDistrict())
                .apply();
    }
}
