/*
 * Base for list item views: holds the row position and click listener that subclasses pass back on
 * a tap, and calls the subclass's initView from the constructor to inflate and bind the layout.
 */
package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.widget.RelativeLayout;

import com.dralavo.elektroservice.interfaces.ItemClickView;
import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.interfaces.ViewModel;

public abstract class BaseItemView<T> extends RelativeLayout implements ViewModel<T>, ItemClickView {
    protected int mPosition;
    protected OnClickViewListener mClickListener;

    public BaseItemView(Context context) {
        super(context);
        // Runs inside the base constructor, before subclass field initializers and constructor
        // bodies, so initView can rely only on getContext and inflation; e.g. MessageView's
        // context field is still null here.
        initView();
    }

    public abstract void initView();

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void setClickListener(OnClickViewListener listener) {
        mClickListener = listener;
    }
}
