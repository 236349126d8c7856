package com.dralavo.elektroservice.ui.views;

import android.content.Context;

import com.dralavo.elektroservice.model.Program;

// SKELETON (compile placeholder, to be written)
public class ProgramsView extends BaseItemView<Program> {

    public ProgramsView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setData(Program data) {
    }
}
