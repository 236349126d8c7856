/*
 * Creates, locates and decodes image files. getNewFile builds a timestamped JPEG path in a
 * pictures folder on external storage, and getPhotoUri wraps that path in a FileProvider content
 * Uri on Android N and later or a plain file Uri before N. Bitmaps are decoded either from a path,
 * at half size with EXIF rotation applied, or from a content Uri as stored. getAbsolutePath maps a
 * MediaStore Uri back to a file path. saveFileFromBitmapinCach writes a bitmap into a cache temp
 * file. loadBitmap also writes the upright width and height into static fields on ChatFragment, so
 * code reading those fields depends on it having run first.
 */
package com.dralavo.elektroservice.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dralavo.elektroservice.ui.fragment.ChatFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /**
     * Relative to the external storage root; getNewFile creates the folder on demand.
     */
    public static final String IMAGE_DIRECTORY_NAME = "Pictures/elektroservice";

    public static File getNewFile(){
        // The name has second resolution, in the form smart24_yyyyMMdd_HHmmss.jpg, so two calls
        // within the same second return the same path.
        String fileName = "smart24_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File myDirectory = new File(Environment.getExternalStorageDirectory(), FileUtils.IMAGE_DIRECTORY_NAME);
        if (!myDirectory.exists())
            myDirectory.mkdirs();
          // Only the parent folders are created here; the file itself does not exist until
          // something writes to it.
          return new File(myDirectory, fileName);
    }


    public static  Uri getOutputMediaFileUri(){
        return Uri.fromFile(getNewFile());
    }

    /**
     * Each call makes a fresh file name, so the caller has to keep the returned Uri to find the
     * photo again. FileProvider.getUriForFile throws if the authority or the file's folder is not
     * configured for that provider.
     */
    public static  Uri getPhotoUri(Fragment fragment){
        Uri photoURI= null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(fragment.getActivity(),
                        "com.dralavo.elektroservice.provider",
                        getNewFile());
            } else {
                photoURI = getOutputMediaFileUri();
            }
        }catch (Exception e){
            throw e;
        }
        return photoURI;
    }

    public static void reloadGallery(Context context, File f){
        // The scan runs asynchronously; the callback only logs the scanned path and the Uri it was
        // given.
        MediaScannerConnection.scanFile(context,
                new String[] { f.toString() },
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    public static Bitmap getBitmap(Activity activity, String pathStr) {
        Log.d("IMAGE_LOG", "getBitmap = " + pathStr);
        // Decodes at half size with rotation applied; a System.gc() request follows before
        // returning.
        Bitmap bitmap = loadBitmap(pathStr, activity);
        System.gc();
        return bitmap;
    }

    /** The image behind a content address, e.g. the camera's photo behind the FileProvider one. */
    public static Bitmap getBitmap(Activity activity, Uri uri) {
        // try-with-resources closes the stream; an unreadable Uri maps to null, and so does data
        // that BitmapFactory cannot decode.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap loadBitmap(String path, Activity activity) {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        BitmapFactory.decodeFile(path, localOptions);
        localOptions.inJustDecodeBounds = false;
        // Sampling by 2 halves each side, so a 4000x3000 photo decodes as 2000x1500, a quarter of
        // the pixels.
        localOptions.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, localOptions);
        if (bitmap == null) {
            return null;
        }

        int rotate = 0;
        int width = 0;
        int height = 0;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        try {

            ExifInterface exifInterface = new ExifInterface(path);
            // The default -1 matches no case below, so an image without an orientation tag stays
            // at rotate 0.
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    -1);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            Log.d("IMAGE_", "origin    width " + width + " height " + height);
            // For 90 and 270 the width and height are swapped to describe the upright image, e.g.
            // a sampled 2000x1500 with ROTATE_90 gives width 1500 and height 2000.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    width = bitmap.getHeight();
                    height = bitmap.getWidth();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    width = bitmap.getHeight();
                    height = bitmap.getWidth();
                    break;
            }
            // Written for every image whose EXIF can be read, rotated or not; if ExifInterface
            // throws, these fields keep their earlier values.
            ChatFragment.MAX_PHOTO_WIDTH_MESS = width;
            ChatFragment.MAX_PHOTO_HEIGHT_MESS = height;
            if(rotate > 0){
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                Log.d("IMAGE_", "rotate " + rotate + "    width " + width + " height " + height);
                // the source area is the whole bitmap, not the rotated dimensions
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

        } catch (IOException e) {
            // The sampled but unrotated bitmap is still returned in this case.
            e.printStackTrace();
            Log.d("IMAGE_LOG", "OutOfMemoryError | IOException = " + e.getMessage());
        }
        return bitmap;

    }

    /**
     * Get a file path from a Uri by querying the _data column of the MediaStore.
     *
     * @param activity The context.
     * @param uri  The Uri to query.
     */
    public static String getAbsolutePath(final Activity activity, final Uri uri) {
        String filePath = null;
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            String[] proj = {MediaStore.Images.Media.DATA};
            String id = "";
            // For a document id such as "image:42" the part after the colon is used; a plain
            // segment such as "42" is used whole, and an empty segment leaves id empty, which
            // returns null.
            if (uri.getLastPathSegment().split(":").length > 1)
                id = uri.getLastPathSegment().split(":")[1];
            else if (uri.getLastPathSegment().split(":").length > 0)
                id = uri.getLastPathSegment().split(":")[0];
            if (id.length() > 0) {
                Cursor cursor = null;
                try {
                    String selection = MediaStore.Images.Media._ID + "=?";
                    // The query goes to the images table chosen by getUri and matches on _ID, not
                    // on the authority of the given Uri.
                    Uri url = getUri();
                    cursor = activity.getContentResolver().query(url, proj,
                            selection, new String[]{id}, null);
                    // No matching row leaves filePath null.
                    if (cursor.moveToFirst()) {
                        int column_index = cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                        filePath = cursor.getString(column_index);
                    }
                    return filePath;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (cursor != null) cursor.close();
                }
            } else {
                return null;
            }
        } else {
            // Before KitKat the given Uri is queried directly for its DATA column.
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                filePath = cursor.getString(column_index);
                cursor.close();
                return filePath;
            } else
                return null;
        }
    }

    // By using this method get the Uri of Internal/External Storage for Media
    public static Uri getUri() {
        String state = Environment.getExternalStorageState();
        // Any state other than mounted, such as read-only or removed, falls back to internal
        // storage.
        if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
            return MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    public static File saveFileFromBitmapinCach(Context context, Bitmap bitmap){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Compressed to JPEG at quality 90 in memory before any file is opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        File cacheDir = context.getCacheDir();
        File file;
        try {
            file = File.createTempFile("edit_" , "_", cacheDir);
        }catch (IOException e){
            e.printStackTrace();
            // If no temp file can be made in the cache, the photo path on external storage is used
            // instead.
            file = getNewFile();
        }
        try {
            // Returns false when the file already exists, as it does after createTempFile, so the
            // write below still proceeds.
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bos.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The File object is returned even after this delete, so it may not exist on disk.
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }


}
