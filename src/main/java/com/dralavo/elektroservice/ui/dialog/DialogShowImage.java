/*
 * Shows a single image in a dialog. The constructor inflates the layout, binds its views with
 * ButterKnife, starts a Picasso load of the given path into the bound ImageView with a rotating
 * placeholder, and then sets the view. Clicking the cancel icon closes the dialog.
 */
package com.dralavo.elektroservice.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.squareup.picasso.Picasso;

public class DialogShowImage extends AlertDialog {

    @BindView(R.id.iv_icon_show)
    ImageView iv_icon_show;

    private Context mContext;
    private String path;

    public DialogShowImage(Context context, String path) {
        super(context);
        mContext = context;
        this.path = path;

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_show_icon,null);
        // Binding has to come before the Picasso call, because the load targets the bound
        // iv_icon_show field.
        ButterKnife.bind(this, view);

        Picasso.get().load(path).placeholder(R.drawable.rotate_progress).into(iv_icon_show);

        setView(view);
    }
    @OnClick({R.id.iv_cancel})
    public void tiv_cancelClick(){
        // cancel() runs any cancel listener before dismissing, which dismiss() alone would not do.
        cancel();
    }

}
