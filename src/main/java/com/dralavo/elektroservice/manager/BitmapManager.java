/*
 * Decodes images at about the size they are shown, and crops thumbnails. The decoder reads the
 * whole stream into memory once, measures the image in a bounds-only pass, then decodes it with a
 * power-of-two sample size so large photos are not loaded at full resolution.
 */
package com.dralavo.elektroservice.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapManager {

    /**
     * Decodes a stream that can be read only once, sampled down to about the requested size.
     */
    public static Bitmap decodeBitmapFromStream(InputStream in, int reqWidth, int reqHeight) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        // Reads the stream to its end into memory, because it cannot be rewound for the second
        // decode. The stream is not closed here.
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        byte[] data = buffer.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. Undecodable data leaves them at -1, so the loop below does not run and the
        // final decode returns null.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image still covers the request in both sides.
        // For 4000x3000 with a 1000x1000 request, 2 passes (2000x1500) but 4 fails (750 < 1000),
        // so the image decodes at 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap createTumbnail(Bitmap bitmap, int width, int height) {
        // Null in gives null out. Otherwise ThumbnailUtils scales and centre-crops to exactly
        // width by height.
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }
}
