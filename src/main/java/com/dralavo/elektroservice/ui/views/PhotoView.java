package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.interfaces.OnClickPhoto;
import com.dralavo.elektroservice.model.PhotoFile;

/**
 * Thumbnail cell of the photo picker. It shows the micro thumbnail and a tap hands back the larger
 * mini thumbnail with the file path.
 */
public class PhotoView extends BaseItemView<PhotoFile> {

    @BindView(R.id.view_photo_image)
    ImageView mImage;

    private OnClickPhoto mClickPhoto;
    private PhotoFile mPhotoFile;

    public PhotoView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_photo, this);
        ButterKnife.bind(this, v);
    }

    /**
     * PickerPhotoView keeps only files whose micro thumbnail (bitmap) loaded; the mini one
     * (bitmapSmall) may be missing, so the micro one stands in and the listener never gets null.
     */
    @OnClick(R.id.view_photo_image)
    public void onClickPhoto() {
        mClickPhoto.onClickListenerPhoto(mPhotoFile.bitmapSmall != null ? mPhotoFile.bitmapSmall : mPhotoFile.bitmap, mPhotoFile.path);
    }

    @Override
    public void setData(PhotoFile data) {
        if (data == null)
            return;
        mPhotoFile = data;
        mImage.setImageBitmap(data.bitmap);
    }

    public void setClickMessage(OnClickPhoto listener) {
        mClickPhoto = listener;
    }
}
