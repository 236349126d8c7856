/*
 * Groups message classes for service and program data. The error class carries nothing, and the
 * others wrap lists or single model objects passed to their constructors: notifications with a
 * selected position, a Catalog, a Program with a category string, or programs with their
 * categories. Lists are kept by reference rather than copied, so later changes the sender makes to
 * a list show through the getters.
 */
package com.dralavo.elektroservice.events;

import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.model.api.ProgramCategory;

import java.util.List;

public class UserServicesEvents {

    /**
     * Empty constructor; an instance signals a failure only by its type and carries no cause or
     * message.
     */
    public static class ErrorService {
        public ErrorService() {
        }
    }

    public static class UserCallNorification {
        private List<Notification> mNotifications;
        /**
         * Stored without any check against the size of mNotifications, so for example 3 with a
         * two-element list is kept as is.
         */
        private int mCurrentItem;

        public UserCallNorification(List<Notification> mNotifications, int mCurrentItem) {
            this.mNotifications = mNotifications;
            this.mCurrentItem = mCurrentItem;
        }

        public List<Notification> getmNotifications() {
            return mNotifications;
        }

        public void setmNotifications(List<Notification> mNotifications) {
            this.mNotifications = mNotifications;
        }

        public int getmCurrentItem() {
            return mCurrentItem;
        }

        public void setmCurrentItem(int mCurrentItem) {
            this.mCurrentItem = mCurrentItem;
        }
    }

    public static class UserCallBuyService {
        private Catalog mCatalog;

        public UserCallBuyService(Catalog mCatalog) {
            this.mCatalog = mCatalog;
        }

        public Catalog getmCatalog() {
            return mCatalog;
        }

        public void setmCatalog(Catalog mCatalog) {
            this.mCatalog = mCatalog;
        }
    }

    public static class UserCallProgramDetailed {
        private Program mProgram;
        /**
         * The category is held as a plain String rather than a ProgramCategory object, unlike the
         * list-carrying class below.
         */
        private String mProgramCategory;

        public UserCallProgramDetailed(Program mProgram, String mProgramCategory) {
            this.mProgram = mProgram;
            this.mProgramCategory = mProgramCategory;
        }

        public Program getmProgram() {
            return mProgram;
        }

        public void setmProgram(Program mProgram) {
            this.mProgram = mProgram;
        }

        public String getmProgramCategory() {
            return mProgramCategory;
        }

        public void setmProgramCategory(String mProgramCategory) {
            this.mProgramCategory = mProgramCategory;
        }
    }

    public static class UserCallGetPrograms {
        private List<Program> mPrograms;
        private List<ProgramCategory> mCategories;
        /**
         * Nothing relates the two lists, so their sizes and contents need not match.
         */
        public UserCallGetPrograms(List<Program> mPrograms, List<ProgramCategory> mCategories) {
            this.mPrograms = mPrograms;
            this.mCategories = mCategories;
        }

        public List<Program> getmPrograms() {
            return mPrograms;
        }

        public void setmPrograms(List<Program> mPrograms) {
            this.mPrograms = mPrograms;
        }

        public List<ProgramCategory> getmCategories() {
            return mCategories;
        }

        public void setmCategories(List<ProgramCategory> mCategories) {
            this.mCategories = mCategories;
        }
    }

}
