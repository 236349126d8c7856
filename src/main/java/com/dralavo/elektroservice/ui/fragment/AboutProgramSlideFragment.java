/*
 * Renders one slide of the about-program pager from resource ids passed to setData. onCreateView
 * inflates the slide layout, binds its four views and calls initViews, which reads the stored ids,
 * so setData has to run before the view is created. A zero id means no value: the background keeps
 * its layout image, the header image and header text are hidden, and the footer keeps its layout
 * text.
 */
package com.dralavo.elektroservice.ui.fragment;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralavo.elektroservice.R;

public class AboutProgramSlideFragment extends Fragment {

    @BindView(R.id.fragment_about_slide_header_text)
    TextView mHeaderText;

    @BindView(R.id.fragment_about_slide_header_image)
    ImageView mHeaderImage;

    @BindView(R.id.fragment_about_slide_secondary_text)
    TextView mSecondaryText;

    @BindView(R.id.fragment_about_slide_image)
    ImageView mBackgroundImage;

    /**
     * Resource ids read by initViews, with 0 meaning unset.
     */
    private int imageInBackground;
    private int textFooter;
    private int textHeader;
    private int imageInHeader;
    /**
     * Selects white text and the larger header size used on the start screen.
     */
    private boolean isStartScreen;

    public void setData(int imageInBackground,
                        int textFooter,
                        int textHeader,
                        int imageInHeader,
                        boolean isStartScreen) {
        this.imageInBackground = imageInBackground;
        this.textFooter = textFooter;
        this.textHeader = textHeader;
        this.imageInHeader = imageInHeader;
        this.isStartScreen = isStartScreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_about_program_slide, container, false);
        ButterKnife.bind(this, mRootView);
        initViews();
        return mRootView;
    }

    public void initViews() {
        if (isStartScreen) {
            mHeaderText.setTextColor(getResources().getColor(R.color.color_white));
            mSecondaryText.setTextColor(getResources().getColor(R.color.color_white));
            // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            mHeaderText.setTextSize(COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.hello_start_size));
        }

        if (imageInBackground != 0) {
            mBackgroundImage.setImageResource(imageInBackground);
        }

        // Visibility is set in both branches, so the header image takes space only when an id was
        // given.
        if (imageInHeader != 0) {
            mHeaderImage.setVisibility(View.VISIBLE);
            mHeaderImage.setImageResource(imageInHeader);
        } else {
            mHeaderImage.setVisibility(View.GONE);
        }

        if (textHeader != 0) {
            mHeaderText.setVisibility(View.VISIBLE);
            mHeaderText.setText(getString(textHeader));
        } else {
            mHeaderText.setVisibility(View.GONE);
        }

        if (textFooter != 0) {
            mSecondaryText.setText(getString(textFooter));
        }
    }
}
