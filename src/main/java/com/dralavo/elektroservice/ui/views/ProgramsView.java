package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.model.Program;

/**
 * Program row of the program list: the category header on a category's first row, the select-all
 * label on the list's first row, then the program name with its selection mark.
 */
public class ProgramsView extends BaseItemView<Program> {

    @BindView(R.id.view_program_category_text)
    TextView mCategoryText;
    @BindView(R.id.view_program_select_all_text)
    TextView mSelectAllText;
    @BindView(R.id.view_program_name_text)
    TextView mNameText;
    @BindView(R.id.view_program_selected_image)
    ImageView mSelectedImage;

    private Program mProgram;

    public ProgramsView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_program, this);
        ButterKnife.bind(this, v);
        // Set once here, not in setData: ProgramListFragment rewrites the label after a
        // select-all tap, and a rebind must not undo that.
        mSelectAllText.setText(R.string.select_all);
    }

    @OnClick({R.id.view_program_foreground_layout, R.id.view_program_select_all_text})
    public void onClick(View view) {
        mClickListener.onClickListener(view, mPosition);
    }

    /**
     * The listener toggles the program without notifying the adapter, so the row redraws its own
     * mark from the program afterwards.
     */
    @OnClick(R.id.view_program_selected_image)
    public void onClickSelected(View view) {
        mClickListener.onClickListener(view, mPosition);
        mSelectedImage.setSelected(mProgram.isSelected());
    }

    @Override
    public void setData(Program data) {
        if (data == null)
            return;
        mProgram = data;
        mNameText.setText(data.getName());
        mSelectedImage.setSelected(data.isSelected());
        mSelectAllText.setVisibility(data.isInitial() ? VISIBLE : GONE);
        // Only the first program of a category carries its name; the others carry "".
        String category = data.getInitialCategory();
        mCategoryText.setText(category);
        mCategoryText.setVisibility(category == null || category.isEmpty() ? GONE : VISIBLE);
    }
}
