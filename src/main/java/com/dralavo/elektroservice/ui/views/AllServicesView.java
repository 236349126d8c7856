/*
 * Renders one catalogue entry as a card and sends taps on the card, its buy label and its
 * how-it-works label to the same item-click listener with the row position; only the view argument
 * differs between the three. setData fills the name, header image and header color, then uses the
 * type to choose the label texts and whether the novelty marker shows.
 */
package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.model.Program;
import com.squareup.picasso.Picasso;

public class AllServicesView extends BaseItemView<Program> {

    @BindView(R.id.view_service_abonent_layout)
    RelativeLayout mLayout;

    @BindView(R.id.view_service_header_image)
    ImageView mHeaderImage;

    @BindView(R.id.view_service_name_text)
    TextView mNameText;

    @BindView(R.id.view_service_buy_service_text)
    TextView mBuyText;

    @BindView(R.id.view_service_how_this_work_text)
    TextView mTestText;

    @BindView(R.id.view_allservices_is_novelty)
    ImageView mNoveltyImage;

    public AllServicesView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_service, this);
        ButterKnife.bind(this, v);
    }

    @OnClick({R.id.view_allservice_foreground_layout})
    public void onClick(View view) {
        mClickListener.onClickListener(view, mPosition);
    }

    @OnClick(R.id.view_service_how_this_work_text)
    public void onClickHowItWork(View view) {
        mClickListener.onClickListener(view, mPosition);
    }

    @OnClick(R.id.view_service_buy_service_text)
    public void onClickBuy(View view) {
        mClickListener.onClickListener(view, mPosition);
    }

    @Override
    public void setData(Program data) {
        if (data == null)
            return;
            mNameText.setText(data.getName());
            // Picasso loads the image in the background and sets it on mHeaderImage when ready.
            Picasso.get().load(data.getHeaderIcon()).into(mHeaderImage);
            // Color.parseColor throws IllegalArgumentException on a value it cannot parse, e.g.
            // #FF8800 parses but FF8800 does not.
            mLayout.setBackgroundColor(Color.parseColor(data.getHeaderColor()));
            // Type 0 uses the service labels and hides the novelty marker; any other value uses
            // the program labels and shows it, so both branches set the marker on recycled cards.
            if(data.getType() == 0){
                setService();
                mNoveltyImage.setVisibility(GONE);
            }else {
                setProgram();
                mNoveltyImage.setVisibility(VISIBLE);
            }
    }

    private void setProgram(){
        mBuyText.setText(getResources().getString(R.string.buy_antivirus));
        mTestText.setText(getResources().getString(R.string.try_program));
    }

    private void setService(){
        mBuyText.setText(getResources().getString(R.string.buy_services));
        mTestText.setText(getResources().getString(R.string.how_this_work));
    }

}
