/*
 * Shows device images as a three-column grid of thumbnails in a panel that slides in from the
 * bottom, and hands the tapped image back through CallBackListener. The constructor inflates the
 * layout into this view, adds it to the given parent and starts LoadPhotoAsync. LoadPhotoAsync
 * queries MediaStore on a background thread and publishes one PhotoFile per row to the adapter on
 * the main thread. showRoot is the single visibility switch: it animates a bottom slide on the
 * parent, and hiding also cancels the loader, whose onCancelled calls showRoot(false) again.
 * Tapping a thumbnail, the cancel button or the toolbar each hide the panel.
 */
package com.dralavo.elektroservice.ui.dialog.filepicker;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.interfaces.OnClickPhoto;
import com.dralavo.elektroservice.model.PhotoFile;
import com.dralavo.elektroservice.ui.adapter.PhotoImageAdapter;

import java.io.File;
import java.util.ArrayList;

public class PickerPhotoView extends LinearLayout {

    private PhotoImageAdapter mPhotoAdapter;
    /**
     * Created by showLoading(true) on the view's message queue and dismissed by
     * showLoading(false); it stays null until the first show.
     */
    private ProgressDialog dialog;

    @BindView(R.id.rv_list_photo)
    RecyclerView rv_list_photo;

    @BindView(R.id.layout_coordinator)
    View layout_coordinator;

    /**
     * Same object as this view, since View.inflate with a non-null root returns that root;
     * showRoot animates and toggles visibility on it.
     */
    private View rootView;
    private Context context;
    /**
     * Background loader; showRoot(false) cancels it, which makes its row loops stop at their next
     * isCancelled check.
     */
    private LoadPhotoAsync loadPhotoAsync;
    /**
     * The container passed to the constructor; the slide transition runs on it so the panel
     * animates within its parent.
     */
    private ViewGroup parentView;

    public PickerPhotoView(ViewGroup viewGroup, CallBackListener callBackListener) {
        super(viewGroup.getContext());

        this.context = viewGroup.getContext();
        this.parentView = viewGroup;
        // Inflates with this view as root, so the layout's children are attached to this
        // LinearLayout.
        rootView = View.inflate(context, R.layout.view_coordinator_layout, this);
        ButterKnife.bind(this, rootView);
        // A freshly inflated view is already VISIBLE, so this call returns at the first guard
        // without starting a transition.
        showRoot(true);


        mPhotoAdapter = new PhotoImageAdapter();
        mPhotoAdapter.setClickListener(new OnClickPhoto() {
            @Override
            public void onClickListenerPhoto(Bitmap bitmap, String path) {
                // Hides the panel before the callback, which also cancels a still-running loader
                // so no more rows are added.
                showRoot(false);


                Log.d("PATH_PHOTO", "SELECT_PHOTO " + bitmap.getByteCount());
                if (callBackListener != null) callBackListener.returnBitmap(bitmap, path);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv_list_photo.setLayoutManager(gridLayoutManager);
        rv_list_photo.setAdapter(mPhotoAdapter);
        // Starts empty; rows are appended one at a time by onProgressUpdate as the background
        // query yields them.
        mPhotoAdapter.setData(new ArrayList<>());

        // Adds the panel to the parent and launches the loader only when there is no live task.
        if (loadPhotoAsync == null || loadPhotoAsync.isCancelled()) {
            viewGroup.addView(rootView);
            loadPhotoAsync = new LoadPhotoAsync();
            loadPhotoAsync.execute();
        }
    }

    /**
     * Returns early when the view is already in the requested state, so repeated calls (one per
     * loaded row, or from onCancelled after a hide) start no extra animation. Otherwise it
     * schedules a 500 ms slide from the bottom on the parent and then changes visibility, so the
     * transition animates that change.
     */
    private void showRoot(final boolean isVisibility) {
        if (isVisibility && rootView.getVisibility() == VISIBLE) return;
        if (!isVisibility && rootView.getVisibility() == GONE) return;
        Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(500);
        transition.addTarget(rootView);
        TransitionManager.beginDelayedTransition(parentView, transition);

        if (isVisibility) {
            rootView.setVisibility(VISIBLE);
        } else {
            // Cancelling with interrupt makes doInBackground stop at its next isCancelled check;
            // when onCancelled later runs on the main thread the view is normally already GONE, so
            // its showRoot(false) returns at the guard.
            if (loadPhotoAsync != null)
                loadPhotoAsync.cancel(true);
            rootView.setVisibility(GONE);
        }
    }

    /**
     * Loads image rows from MediaStore: internal storage first, then external storage if it is
     * mounted, both ordered by _ID descending so the highest IDs come first.
     */
    class LoadPhotoAsync extends AsyncTask<Void, PhotoFile, Void> {
        private String mediaId = MediaStore.Images.Media._ID;
        private String mediaData = MediaStore.Images.Media.DATA;
        /**
         * Evaluated once when the task object is created, not when doInBackground runs.
         */
        private Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        private final String[] columns = {mediaData, mediaId};
        private final String orderBy = mediaId + " DESC";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Empties the grid on the main thread before any row is published.
            if (mPhotoAdapter != null)
                mPhotoAdapter.clearData();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Cursor imagecursor = context.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    columns, null, null, orderBy);
            int i;
            PhotoFile photoFile;
            if (imagecursor != null) {
                int count = imagecursor.getCount();

                Log.i("PATH_PHOTO", "Count 2   " + count);
                for (i = 0; i < count; i++) {
                    // Checked once per row so a cancel ends the scan quickly; the cursor is closed
                    // before returning.
                    if (isCancelled()) {
                        if (imagecursor != null) {
                            imagecursor.close();
                        }
                        return null;
                    }

                    // fillingData returns null for rows whose file is missing or whose thumbnail
                    // fails, so such rows are skipped.
                    photoFile = fillingData(mediaId, mediaData, imagecursor, i);
                    if (photoFile != null)
                        publishProgress(photoFile);
                }

            }
            if (isSDPresent) {
                // Closes the internal-storage cursor before the variable is reused for the
                // external query.
                if (imagecursor != null) {
                    imagecursor.close();
                }
                imagecursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        columns, null, null, orderBy);

                if (imagecursor != null) {
                    int count = imagecursor.getCount();

                    Log.i("PATH_PHOTO", "Count 1    " + count);
                    for (i = 0; i < count; i++) {
                        if (isCancelled()) {
                            if (imagecursor != null) {
                                imagecursor.close();
                            }
                            return null;
                        }

                        photoFile = fillingData(mediaId, mediaData, imagecursor, i);
                        if (photoFile != null)
                            publishProgress(photoFile);
                    }
                }

            }

            // Closes whichever cursor is still open: the internal one when no external storage is
            // mounted, otherwise the external one.
            if (imagecursor != null) {
                imagecursor.close();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(PhotoFile... photoFile) {
            super.onProgressUpdate(photoFile);
            // Runs on the main thread. Rows are added one by one as they arrive, until a cancel.
            if (isCancelled()) return;
            // Each publishProgress call passes exactly one PhotoFile, so only index 0 is read.
            mPhotoAdapter.addData(photoFile[0]);
            // After the first row this returns at showRoot's guard, since the panel is already
            // visible.
            showRoot(true);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs only when the scan finished without a cancel; it also dismisses the progress
            // dialog if one is showing.
            mPhotoAdapter.notifyDataSetChanged();
            showLoading(false);

        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            // Called instead of onPostExecute after cancel, so the panel is hidden when the load
            // is aborted.
            showRoot(false);
        }

    }

    /**
     * Moves the cursor to position, reads the row's _ID and file path, and fetches a MICRO_KIND
     * and a MINI_KIND thumbnail for that ID. A PhotoFile is built only when the path exists on
     * disk; any exception, including a null micro thumbnail reaching getByteCount, yields null and
     * the row is dropped.
     */
    private PhotoFile fillingData(String mediaId, String mediaData, Cursor imagecursor, int position) {
        imagecursor.moveToPosition(position);

        int dataColumnIndex = imagecursor.getColumnIndex(mediaData);
        long id = imagecursor.getLong(imagecursor.getColumnIndex(mediaId));
        try {
            Bitmap smallThumb = MediaStore.Images.Thumbnails.getThumbnail(context.getApplicationContext().getContentResolver(), id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
            Bitmap smallThumbFull = MediaStore.Images.Thumbnails.getThumbnail(context.getApplicationContext().getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, null);
            String filePath = imagecursor.getString(dataColumnIndex);
            File file = new File(filePath);
            boolean isExists = file.exists();
            PhotoFile photoFile = null;
            if (isExists) {
                photoFile = new PhotoFile(id, smallThumbFull, smallThumb, filePath);
            }
            try {
                // Probes the micro thumbnail; a null value throws here and the row returns null
                // even if the file exists.
                smallThumb.getByteCount();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            Log.i("PATH_PHOTO", "   " + imagecursor.getString(dataColumnIndex));
            return photoFile;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PATH_PHOTO", " Exception  " + e.getMessage());
            return null;
        }
    }

    /**
     * Showing is posted to the view's queue so the dialog is built on the main thread; hiding
     * dismisses directly and does nothing when no dialog is showing.
     */
    public void showLoading(boolean isShow) {
        if (isShow) {
            rootView.post(() -> {
                dialog = new ProgressDialog(this.context);
                dialog.setTitle(R.string.please_wait);
                dialog.show();
            });
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @OnClick(R.id.collapsing_toolbar)
    void clickCollapsingToolbarLayout() {
        showRoot(false);
    }

    @OnClick(R.id.cancel)
    void clickCancelPhoto() {
        showRoot(false);
    }

    /**
     * Receives the tapped thumbnail's bitmap and file path after the panel has started hiding.
     */
    public interface CallBackListener {

        void returnBitmap(Bitmap bitmap, String path);

    }
}
