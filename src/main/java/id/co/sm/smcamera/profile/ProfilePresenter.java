/*
 * Checks a user's profile fields in a fixed order, reports the first failure through
 * ProfileErrorCallbacks, and otherwise stores the profile. Both entry points run the same checks.
 * Username, full name and channel must be non-empty, the territory must be two digits not equal to
 * zero, and the district must be three digits not equal to zero. When every check passes, the user
 * goes to the database handler, then to preferences, and then onProfileSaved fires. The update
 * path first compares the user with the one held in preferences and reports onNoChange if nothing
 * differs. The context, database handler and preferences fields must be set before either method
 * runs.
 */
package id.co.sm.smcamera.profile;

import android.content.Context;
import android.text.TextUtils;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;

public class ProfilePresenter implements ProfileContract.ProfilePresenterCallbacks {

    /**
     * Used only to look up the message strings passed to the callbacks.
     */
    Context context;

    DatabaseHandler databaseHandler;

    AppPreferences preferences;

    /**
     * Exactly one callback fires per call because the first failing check wins, so a user with an
     * empty username and a bad district sees only the username error.
     */
    public void validateNewProfile(User user, ProfileErrorCallbacks callback) {

        if (TextUtils.isEmpty(user.getUsername())) {
            callback.showUsernameError(context.getResources().getString(R.string.username_error));

        }else if (TextUtils.isEmpty(user.getFullname())) {
            callback.showFullNameError(context.getResources().getString(R.string.fullname_error));

        }else if(TextUtils.isEmpty(user.getChannel())) {
            callback.showChannelError(context.getResources().getString(R.string.channel_error));

        }else if(TextUtils.isEmpty(user.getTerritory())) {
            callback.showTerritoryError(context.getResources().getString(R.string.territory_error));

        }else if (user.getTerritory().length() != 2) {
            callback.showTerritoryError(context.getResources().getString(R.string.character_territory_error));

        }else if (!TextUtils.isDigitsOnly(user.getTerritory()) || Integer.valueOf(user.getTerritory()).equals(0)) {
            callback.showTerritoryError(user.getTerritory()+" "+context.getResources().getString(R.string.nol_territory_error));

        }else if(TextUtils.isEmpty(user.getDistrict())) {
            callback.showDistrictError(context.getResources().getString(R.string.district_error));

        }else if (user.getDistrict().length() != 3) {
            callback.showDistrictError(context.getResources().getString(R.string.character_district_error));

        }else if (!TextUtils.isDigitsOnly(user.getDistrict()) || Integer.valueOf(user.getDistrict()).equals(0)){
            callback.showDistrictError(user.getDistrict()+" "+context.getResources().getString(R.string.nol_district_error));

        } else {

            // The id from insertUser is put on the user before the user is written to preferences,
            // so the saved copy carries it.
            user.setId(databaseHandler.insertUser(user));
            preferences.saveUser(user);

            callback.onProfileSaved(context.getResources().getString(R.string.setup_profile_success));
        }
    }

    public void validateProfileUpdate(User user, ProfileErrorCallbacks callback) {

        // Read before validation. The no-change branch below calls getters on this object, so a
        // stored user must exist by the time a valid update reaches that branch.
        User storedUser = this.preferences.getUser();
        int userId;

        if (TextUtils.isEmpty(user.getUsername())) {
            callback.showUsernameError(context.getResources().getString(R.string.username_error));

        }else if (TextUtils.isEmpty(user.getFullname())) {
            callback.showFullNameError(context.getResources().getString(R.string.fullname_error));

        }else if(TextUtils.isEmpty(user.getChannel())) {
            callback.showChannelError(context.getResources().getString(R.string.channel_error));

        }else if(TextUtils.isEmpty(user.getTerritory())) {
            callback.showTerritoryError(context.getResources().getString(R.string.territory_error));

        }else if (user.getTerritory().length() != 2) {
            callback.showTerritoryError(context.getResources().getString(R.string.character_territory_error));

        }else if (!TextUtils.isDigitsOnly(user.getTerritory()) || Integer.valueOf(user.getTerritory()).equals(0)) {
            callback.showTerritoryError(user.getTerritory()+" "+context.getResources().getString(R.string.nol_territory_error));

        }else if(TextUtils.isEmpty(user.getDistrict())) {
            callback.showDistrictError(context.getResources().getString(R.string.district_error));

        }else if (user.getDistrict().length() != 3) {
            callback.showDistrictError(context.getResources().getString(R.string.character_district_error));

        }else if (!TextUtils.isDigitsOnly(user.getDistrict()) || Integer.valueOf(user.getDistrict()).equals(0)){
            callback.showDistrictError(user.getDistrict()+" "+context.getResources().getString(R.string.nol_district_error));

        } else if(storedUser.getUsername().equals(user.getUsername()) && storedUser.getFullname().equals(user.getFullname())
                 && storedUser.getDistrict().equals(user.getDistrict()) && storedUser.getChannel().equals(user.getChannel())
                 && storedUser.getTerritory().equals(user.getTerritory())){

            // the stored profile already has the same values
            callback.onNoChange(context.getResources().getString(R.string.no_change_outlet_error));
        } else {
            // Reached only when at least one of the five compared fields differs from the stored
            // user.
            userId = this.databaseHandler.insertUser(user);

            // a positive result is the new row id; otherwise reload the existing user
            if (userId > 0) {
                user.setId(userId);
                preferences.saveUser(user);
                callback.onProfileSaved(context.getResources().getString(R.string.setup_profile_success));
            }else{
                // The object from loadUserId is what gets saved here, not user.
                preferences.saveUser(this.databaseHandler.loadUserId(user));
                callback.onProfileSaved(context.getResources().getString(R.string.setup_profile_success));
            }
        }
    }

}
