/*
 * Mutable holder pairing a photo's id and path with a small bitmap and a full bitmap, all set at
 * construction as public fields.
 */
package com.dralavo.elektroservice.model;

import android.graphics.Bitmap;

public class PhotoFile {
    public long id;
    public Bitmap bitmapSmall;
    public Bitmap bitmap;
    public String path;
    public PhotoFile(long id, Bitmap bitmapSmall, Bitmap bitmap, String path) {
        this.id = id;
        this.bitmapSmall = bitmapSmall;
        this.bitmap = bitmap;
        this.path = path;
    }
}
