/*
 * Holds the outcome of one login step as a serializable value. The message type is fixed when the
 * object is built, and every other field starts empty and is filled only through its setter. The
 * getters return exactly what was stored, with no checks and no defaults, so any field that was
 * never set reads as null, or as 0 for the error code.
 */
package app.login;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.profilesModel.Profile;
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar;
import com.callarix.android.models.database.entities.signonModel.Offer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginMediatorResult implements Serializable {
    /**
     * msgType can only be set by the constructor. initDataErrorCode stays 0 until
     * setInitDataErrorCode is called.
     */
    private int msgType, initDataErrorCode;
    /**
     * Remains null until setOffers is given a non-null list, so callers of getOffers must handle
     * null.
     */
    private List<Offer> offers = null;
    private String url;
    private Profile profile;
    private CommonValuesModel commonValuesModel;
    private ProfileAvatar profileAvatar;
    private String errorCode;

    public LoginMediatorResult (int msgType)
    {
        this.msgType = msgType;
    }

    public CommonValuesModel getCommonValuesModel() {
        return commonValuesModel;
    }

    public String getErrorCode() {
        return errorCode;
    }


    public int getInitDataErrorCode() {
        return initDataErrorCode;
    }

    public int getMsgType() {
        return msgType;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public Profile getProfile() {
        return profile;
    }

    public ProfileAvatar getProfileAvatar() {
        return profileAvatar;
    }

    public String getUrl() {
        return url;
    }

    public void setCommonValuesModel(CommonValuesModel commonValuesModel) {
        this.commonValuesModel = commonValuesModel;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setInitDataErrorCode(int initDataErrorCode) {
        this.initDataErrorCode = initDataErrorCode;
    }
    /**
     * Copies the elements into a new ArrayList, so later changes to the caller's list do not reach
     * this result. A null argument is ignored and leaves any earlier offers in place, so this
     * cannot clear the field.
     */
    public void setOffers(List<Offer> offers_ ) {
        if(offers_ !=null) {
            offers = new ArrayList<Offer>(offers_.size());
            offers.addAll(offers_);
        }
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setProfileAvatar(ProfileAvatar profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Every field is included, and unset references print as the text null.
        return "LoginMediatorResult{" +
                "msgType=" + msgType +
                ", URL='" + url + "'" +
                ", initDataErrorCode=" + initDataErrorCode +
                ", offers=" + offers +
                ", profile=" + profile +
                ", commonValuesModel=" + commonValuesModel +
                ", profileAvatar=" + profileAvatar +
                ", errorCode=" + errorCode +
                '}';
    }

}
