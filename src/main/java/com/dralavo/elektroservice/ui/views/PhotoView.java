package com.dralavo.elektroservice.ui.views;

import android.content.Context;

import com.dralavo.elektroservice.model.PhotoFile;
import com.dralavo.elektroservice.interfaces.OnClickPhoto;

// SKELETON (compile placeholder, to be written)
public class PhotoView extends BaseItemView<PhotoFile> {

    public PhotoView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setData(PhotoFile data) {
    }

    public void setClickMessage(OnClickPhoto listener) {
    }
}
