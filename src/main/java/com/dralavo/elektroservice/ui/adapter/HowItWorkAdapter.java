/*
 * Feeds a state-saving fragment pager with three AboutProgramFragment pages, one per device type:
 * position 0 is PC, 1 is mobile and 2 is tablet. Each page is a new fragment whose public
 * typeSlider field is assigned right after construction. The page count comes from the
 * constructor, and positions other than 0 to 2 produce null.
 */
package com.dralavo.elektroservice.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.ui.fragment.AboutProgramFragment;

public class HowItWorkAdapter extends FragmentStatePagerAdapter {
    private final int ABOUT_PROGRAM_PC_FRAGMENT = 0;
    private final int ABOUT_PROGRAM_MOBILE_FRAGMENT = 1;
    private final int ABOUT_PROGRAM_TABLET_FRAGMENT = 2;

    /**
     * Returned unchanged by getCount, so the caller must keep it in step with the three handled
     * positions.
     */
    int mNumOfTabs;

    public HowItWorkAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case ABOUT_PROGRAM_PC_FRAGMENT:
                AboutProgramFragment about = new AboutProgramFragment();
                about.typeSlider = Constants.AboutProgramTypeEnum.PC_TYPE;
                return about;
            case ABOUT_PROGRAM_MOBILE_FRAGMENT:
                AboutProgramFragment aboutMobile = new AboutProgramFragment();
                aboutMobile.typeSlider = Constants.AboutProgramTypeEnum.MOBILE_TYPE;
                return aboutMobile;
            case ABOUT_PROGRAM_TABLET_FRAGMENT:
                AboutProgramFragment aboutTablet = new AboutProgramFragment();
                aboutTablet.typeSlider = Constants.AboutProgramTypeEnum.TABLET_TYPE;
                return aboutTablet;
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
