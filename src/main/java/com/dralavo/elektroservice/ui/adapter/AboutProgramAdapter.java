/*
 * Supplies the slide fragments for a view pager that shows one of four slide sets, chosen by the
 * type given at construction. getItem branches on that type to a builder, and each builder
 * branches on the page position to create an AboutProgramSlideFragment and fill it through
 * setData. The start-screen set passes a background drawable first and true last. The PC, mobile
 * and tablet sets pass 0 first and false last, share one layout of arguments, and differ only in
 * string and drawable resources. The page count is whatever the caller passes, separate from the
 * three positions each builder handles.
 */
package com.dralavo.elektroservice.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.ui.fragment.AboutProgramSlideFragment;

public class AboutProgramAdapter extends FragmentPagerAdapter {
    //                 START SCREEN FRAGMENT
    private final int HELLO_SCREEN = 0;
    private final int BACKUP_SCREEN = 1;
    private final int LETS_GO_SCREEN = 2;
    //                 ABOUTS PROGRAMS FRAGMENT
    private final int ABOUT_PROGRAM_LOGIN_FRAGMENT = 0;
    private final int ABOUT_PROGRAM_FEEDBACK_FRAGMENT = 1;
    private final int ABOUT_PROGRAM_GET_SETTING_FRAGMENT = 2;

    /**
     * Page count reported by getCount. A count above 3 asks for positions that every builder
     * answers with null.
     */
    private int mNumOfTabs;
    /**
     * Selects which builder getItem uses. It must be non-null, because switching on a null enum
     * throws NullPointerException.
     */
    private Constants.AboutProgramTypeEnum mType;

    public AboutProgramAdapter(FragmentManager fm, int mNumOfTabs, Constants.AboutProgramTypeEnum type) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
        this.mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        switch (mType) {
            case START_SCREEN_TYPE:
                return getItemStartScreen(position);
            case PC_TYPE:
                return getItemPC(position);
            case MOBILE_TYPE:
                return getItemMobile(position);
            case TABLET_TYPE:
                return getItemTablet(position);
        }
        return null;
    }

    /**
     * Position 0 gets a title string and 0 as the fourth argument. Positions 1 and 2 instead get 0
     * for the title and an icon drawable. Every slide here gets a background drawable and true.
     */
    private Fragment getItemStartScreen(int position) {
        switch (position) {
            case HELLO_SCREEN:
                AboutProgramSlideFragment tab1 = new AboutProgramSlideFragment();
                tab1.setData(R.drawable.bg_first_start_foto, R.string.about_program_first, R.string.hello, 0, true);
                return tab1;
            case BACKUP_SCREEN:
                AboutProgramSlideFragment tab2 = new AboutProgramSlideFragment();
                tab2.setData(R.drawable.bg_second_start_foto, R.string.about_program_second, 0, R.drawable.ic_remote_connection, true);
                return tab2;
            case LETS_GO_SCREEN:
                AboutProgramSlideFragment tab3 = new AboutProgramSlideFragment();
                tab3.setData(R.drawable.bg_thirt_start_foto, R.string.about_program_thirt, 0, R.drawable.ic_protection, true);
                return tab3;
        }
        return null;
    }

    /**
     * Each slide passes 0 as the first argument and false as the last. A description string, a
     * title string and a device illustration fill the middle three arguments.
     */
    private Fragment getItemPC(int position) {
        switch (position) {
            case ABOUT_PROGRAM_LOGIN_FRAGMENT:
                AboutProgramSlideFragment tab1 = new AboutProgramSlideFragment();
                tab1.setData(0, R.string.reg_and_start_service_pc, R.string.reg_and_start_service, R.drawable.ic_training_reg_pc, false);
                return tab1;
            case ABOUT_PROGRAM_FEEDBACK_FRAGMENT:
                AboutProgramSlideFragment tab2 = new AboutProgramSlideFragment();
                tab2.setData(0, R.string.ask_questions_pc, R.string.ask_questions, R.drawable.ic_training_answer_pc, false);
                return tab2;
            case ABOUT_PROGRAM_GET_SETTING_FRAGMENT:
                AboutProgramSlideFragment tab3 = new AboutProgramSlideFragment();
                tab3.setData(0, R.string.get_settings_pc, R.string.get_settings, R.drawable.ic_training_get_setting_pc, false);
                return tab3;
        }
        return null;
    }

    private Fragment getItemMobile(int position) {
        switch (position) {
            case ABOUT_PROGRAM_LOGIN_FRAGMENT:
                AboutProgramSlideFragment tab1 = new AboutProgramSlideFragment();
                tab1.setData(0, R.string.reg_and_start_service_mobile, R.string.reg_and_start_service, R.drawable.ic_training_reg_mobile, false);
                return tab1;
            case ABOUT_PROGRAM_FEEDBACK_FRAGMENT:
                AboutProgramSlideFragment tab2 = new AboutProgramSlideFragment();
                tab2.setData(0, R.string.ask_questions_mobile, R.string.ask_questions, R.drawable.ic_training_answer_mobile, false);
                return tab2;
            case ABOUT_PROGRAM_GET_SETTING_FRAGMENT:
                AboutProgramSlideFragment tab3 = new AboutProgramSlideFragment();
                // Unlike the PC set, the mobile third slide uses its own title string,
                // get_settings_mobile_title, rather than the shared get_settings.
                tab3.setData(0, R.string.get_settings_mobile, R.string.get_settings_mobile_title, R.drawable.ic_training_get_setting_mobile, false);
                return tab3;
        }
        return null;
    }

    private Fragment getItemTablet(int position) {
        switch (position) {
            case ABOUT_PROGRAM_LOGIN_FRAGMENT:
                AboutProgramSlideFragment tab1 = new AboutProgramSlideFragment();
                tab1.setData(0, R.string.reg_and_start_service_tablet, R.string.reg_and_start_service, R.drawable.ic_training_reg_laptop, false);
                return tab1;
            case ABOUT_PROGRAM_FEEDBACK_FRAGMENT:
                AboutProgramSlideFragment tab2 = new AboutProgramSlideFragment();
                tab2.setData(0, R.string.ask_questions_tablet, R.string.ask_questions, R.drawable.ic_training_answer_laptop, false);
                return tab2;
            case ABOUT_PROGRAM_GET_SETTING_FRAGMENT:
                AboutProgramSlideFragment tab3 = new AboutProgramSlideFragment();
                // The tablet third slide also has its own title string, get_settings_tablet_title,
                // and uses laptop drawables throughout.
                tab3.setData(0, R.string.get_settings_tablet, R.string.get_settings_tablet_title, R.drawable.ic_training_get_setting_laptop, false);
                return tab3;
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
