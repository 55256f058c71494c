package id.co.sm.smcamera.profile;

import android.content.Context;
import android.text.TextUtils;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Validates profile input and stores it. Rules run in a fixed order, and only the first rule that
 * fails is reported, through a single callback.
 */
public class ProfilePresenter implements ProfileContract.ProfilePresenterCallbacks {

    Context context;

    DatabaseHandler localRepository;

    AppPreferences remoteRepository;

    /**
     * On success the user is inserted locally first, so the id returned by insertUser is already
     * set when the user is saved to preferences.
     */
    public void validateNewProfile(User user, ProfileErrorCallbacks callback) {

        if (TextUtils.isEmpty(user.getUsername())) {
            callback.showError(context.getResources().getString(R.string.username_error));

        }else if (TextUtils.isEmpty(user.getFullname())) {
            callback.showTerritoryError(context.getResources().getString(R.string.fullname_error));

        }else if(TextUtils.isEmpty(user.getChannel())) {
            callback.showDistrictError(context.getResources().getString(R.string.channel_error));

        }else if(TextUtils.isEmpty(user.getTerritory())) {
            callback.showSubmitError(context.getResources().getString(R.string.territory_error));

        }else if (user.getTerritory().length() != 2) {
            callback.showSubmitError(context.getResources().getString(R.string.character_territory_error));

        }else if (!TextUtils.isDigitsOnly(user.getTerritory()) || Integer.valueOf(user.getTerritory()).equals(0)) {
            callback.showSubmitError(user.getTerritory()+" "+context.getResources().getString(R.string.nol_territory_error));

        }else if(TextUtils.isEmpty(user.getDistrict())) {
            callback.showInfoMessage(context.getResources().getString(R.string.district_error));

        }else if (user.getDistrict().length() != 3) {
            callback.showInfoMessage(context.getResources().getString(R.string.character_district_error));

        }else if (!TextUtils.isDigitsOnly(user.getDistrict()) || Integer.valueOf(user.getDistrict()).equals(0)){
            callback.showInfoMessage(user.getDistrict()+" "+context.getResources().getString(R.string.nol_district_error));

        } else {

            // The returned value becomes the user's id before saveUser runs.
            user.setId(localRepository.insertUser(user));
            remoteRepository.saveUser(user);

            callback.showWarningMessage((context.getResources().getString(R.string.setup_profile_success)));
        }
    }

    /**
     * Applies the same field rules as validateNewProfile, then compares the input against the user
     * held in preferences.
     */
    public void validateProfileUpdate(User outlet, ProfileErrorCallbacks callback) {

        // Read before validation, and used only in the comparison branch; all five of its getters
        // must return non-null there.
        User user = this.remoteRepository.getUser();
        int count;

        if (TextUtils.isEmpty(outlet.getUsername())) {
            callback.showError(context.getResources().getString(R.string.username_error));

        }else if (TextUtils.isEmpty(outlet.getFullname())) {
            callback.showTerritoryError(context.getResources().getString(R.string.fullname_error));

        }else if(TextUtils.isEmpty(outlet.getChannel())) {
            callback.showDistrictError(context.getResources().getString(R.string.channel_error));

        }else if(TextUtils.isEmpty(outlet.getTerritory())) {
            callback.showSubmitError(context.getResources().getString(R.string.territory_error));

        }else if (outlet.getTerritory().length() != 2) {
            callback.showSubmitError(context.getResources().getString(R.string.character_territory_error));

        }else if (!TextUtils.isDigitsOnly(outlet.getTerritory()) || Integer.valueOf(outlet.getTerritory()).equals(0)) {
            callback.showSubmitError(outlet.getTerritory()+" "+context.getResources().getString(R.string.nol_territory_error));

        }else if(TextUtils.isEmpty(outlet.getDistrict())) {
            callback.showInfoMessage(context.getResources().getString(R.string.district_error));

        }else if (outlet.getDistrict().length() != 3) {
            callback.showInfoMessage(context.getResources().getString(R.string.character_district_error));

        }else if (!TextUtils.isDigitsOnly(outlet.getDistrict()) || Integer.valueOf(outlet.getDistrict()).equals(0)){
            callback.showInfoMessage(outlet.getDistrict()+" "+context.getResources().getString(R.string.nol_district_error));

        } else if(user.getUsername().equals(outlet.getUsername()) && user.getFullname().equals(outlet.getFullname())
                 && user.getDistrict().equals(outlet.getDistrict()) && user.getChannel().equals(outlet.getChannel())
                 && user.getTerritory().equals(outlet.getTerritory())){

            // the stored profile already has the same values
            callback.showErrorMessage(context.getResources().getString(R.string.no_change_outlet_error));
        } else {
            count = this.localRepository.insertUser(outlet);

            // a positive result is the new row id; otherwise reload the existing user
            if (count > 0) {
                outlet.setId(count);
                remoteRepository.saveUser(outlet);
                callback.showWarningMessage((context.getResources().getString(R.string.setup_profile_success)));
            }else{
                // The object from loadUserId is what gets saved here, not outlet.
                remoteRepository.saveUser(this.localRepository.loadUserId(outlet));
                callback.showWarningMessage((context.getResources().getString(R.string.setup_profile_success)));
            }
        }
    }

}
