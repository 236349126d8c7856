/*
 * Renders one news item with its title, publish date and header image, and passes taps on its root
 * layout to the item-click listener with the row position.
 */
package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.model.api.News;
import com.squareup.picasso.Picasso;

public class NewsView extends BaseItemView<News> {

    @BindView(R.id.view_news_image)
    ImageView mImage;
    @BindView(R.id.view_news_title_text)
    TextView mNameText;
    @BindView(R.id.view_news_date_text)
    TextView mDateText;

    public NewsView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_news, this);
        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.view_news_abonent_layout)
    public void onClickLayout(View view) {
        // Unlike ActiveServiceView and AllServicesView, a tap with no listener set is ignored.
        if (mClickListener != null) mClickListener.onClickListener(view, mPosition);
    }

    @Override
    public void setData(News data) {
        if (data == null)
            return;

        mNameText.setText(data.getTitle());
        // publish_date is in seconds; multiplying by 1000L gives milliseconds, e.g. 90 becomes
        // 90000, and the value goes to the format as a number rather than a Date.
        mDateText.setText(Constants.FULL_DATE_FORMAT.format(data.getPublish_date() * 1000L));
        // Picasso fetches the header image in the background and sets it on mImage when ready.
        Picasso.get().load(data.getHeader_image()).into(mImage);
    }
}
