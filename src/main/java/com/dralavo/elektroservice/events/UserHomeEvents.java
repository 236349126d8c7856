/*
 * Groups message classes that differ mainly by type. Several are empty markers, while the others
 * each carry one payload: a Catalog, a PersonResponse, a boolean flag, or an Android View paired
 * with a News item. Every payload is stored by reference from the constructor and can be swapped
 * later through a setter, so anyone holding an instance sees such a change.
 */
package com.dralavo.elektroservice.events;

import android.view.View;

import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.News;
import com.dralavo.elektroservice.model.api.PersonResponse;

public class UserHomeEvents {
    public static class UserCallBackupEvent {
    }

    public static class UserCallDoItHimselfEvent {

    }


    public static class UserCallChatEvent {

    }

    public static class UserProfileEvent {


    }

    public static class UserCallClientServiceEvent {
        private Catalog catalog;

        public UserCallClientServiceEvent(Catalog catalog) {
            this.catalog = catalog;
        }

        public Catalog getCatalog() {
            return catalog;
        }

        public void setCatalog(Catalog catalog) {
            this.catalog = catalog;
        }
    }

    public static class UserAllServicesEvent {
    }




    public static class UserCallEditAccount {


    }

    public static class UserEditedAccount {
        private PersonResponse mPersonResponse;

        public UserEditedAccount(PersonResponse mPersonResponse) {
            this.mPersonResponse = mPersonResponse;
        }

        public PersonResponse getmPersonResponse() {
            return mPersonResponse;
        }

        public void setmPersonResponse(PersonResponse mPersonResponse) {
            this.mPersonResponse = mPersonResponse;
        }
    }

    public static class UserCallNewsDetailed {
        /**
         * Holds a reference to an Android View, so keeping an instance alive also keeps that view,
         * and through it its Context, from being garbage collected.
         */
        private View mView;
        private News mNews;

        public UserCallNewsDetailed(View mView, News mNews) {
            this.mView = mView;
            this.mNews = mNews;
        }

        public View getmView() {
            return mView;
        }

        public void setmView(View mView) {
            this.mView = mView;
        }

        public News getmNews() {
            return mNews;
        }

        public void setmNews(News mNews) {
            this.mNews = mNews;
        }
    }

    public static class UserHowItWorkEvent {
        /**
         * A single flag whose only value is what the constructor receives; the class attaches no
         * meaning to true or false itself.
         */
        private boolean mShowMenu;

        public UserHowItWorkEvent(boolean mShowMenu) {
            this.mShowMenu = mShowMenu;
        }

        public boolean ismShowMenu() {
            return mShowMenu;
        }

        public void setmShowMenu(boolean mShowMenu) {
            this.mShowMenu = mShowMenu;
        }
    }

    public static class UserCallDevelopers {

    }

}
