/*
 * Shrinks and straightens photos, writing a JPEG at quality 80 to a target path and returning
 * whichever path now holds the usable image. compressImage only downsamples by an integer factor,
 * while rotateAndCompress reads the EXIF orientation through readRotation and scales the longer
 * side down to 1024 pixels in one matrix pass. Both return the source path untouched when no work
 * is needed and null when the target file cannot be opened.
 */
package com.ixvatia.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

public class ImageUtil {
  private ImageUtil() {}

  public static String compressImage(String imageFile, String targetImageFile)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first decode reads only the dimensions into options; no pixels are loaded.
    options.inJustDecodeBounds = true;
    Bitmap oBitmap = BitmapFactory.decodeFile(imageFile, options);
    int maxReal = 1024;
    // Integer division means sampling starts only at a longest side of 2048: a 4000x3000 photo
    // gives n = 3, while a 1500x1000 one gives n = 1 and is returned as is.
    int n = Math.max(options.outHeight, options.outWidth) / maxReal;
    if (n > 1) {
      options.inJustDecodeBounds = false;
      options.inSampleSize = n;
      oBitmap = BitmapFactory.decodeFile(imageFile, options);

      OutputStream os = null;
      try {
        IOUtil.prepareFile(targetImageFile);
        os = new BufferedOutputStream(new FileOutputStream(targetImageFile));
        oBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
      } catch (FileNotFoundException e) {
        Timber.e(e, "failed in tryToCompress");
        return null;
      } finally {
        try {
          if (os != null) os.close();
        } catch (IOException e) {
          Timber.e(e, "failed in tryToCompress");
        }
      }
      imageFile = targetImageFile;
    }
    return imageFile;
  }

  public static String rotateAndCompress(String imageFile, String targetImageFile)
  {
    int rotation = readRotation(imageFile);
    BitmapFactory.Options options = new BitmapFactory.Options();
    Bitmap oBitmap = BitmapFactory.decodeFile(imageFile, options);
    // E.g. a 3000x2000 photo gives scale 1024/3000, about 0.34, so the output is about 1024x683,
    // or 683x1024 after a 90 degree turn.
    float scale = 1024.0f/Math.max(oBitmap.getWidth(), oBitmap.getHeight());
    if (scale >= 1.0f && rotation == 0)
      return imageFile;

    // rotate, compress, store to targetImage
      Matrix matrix = new Matrix();
      if (rotation != 0) {
        matrix.postRotate(rotation);
      }
      if (scale < 1.0f) {
        matrix.postScale(scale, scale);
      }

      Bitmap rotatedBitmap = Bitmap.createBitmap(oBitmap, 0, 0, oBitmap.getWidth(), oBitmap.getHeight(), matrix, true);

      OutputStream os = null;
      try {
        IOUtil.prepareFile(targetImageFile);
        os = new BufferedOutputStream(new FileOutputStream(targetImageFile));
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
				oBitmap.recycle();
				rotatedBitmap.recycle();
      } catch (FileNotFoundException e) {
        Timber.e(e, "failed in tryToCompress");
        return null;
      } finally {
        try {
          if (os != null) os.close();
        } catch (IOException e) {
          Timber.e(e, "failed in tryToCompress");
        }
      }

    return targetImageFile;
  }

  public static int readRotation(String path) {
    int rotation = 0;

    ExifInterface exifInterface = null;
    try {
      exifInterface = new ExifInterface(path);
    } catch (IOException e) {
      Timber.e("readRotate", e);
    }

    // read rotate info
    if (exifInterface != null) {
      // Only the three rotate orientations map to angles; normal, mirrored and missing tags all
      // give 0, as does a file whose EXIF cannot be read.
      int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      switch (ori) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotation = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotation = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotation = 270;
          break;
        default:
          break;
      }
    }
    return rotation;
  }
}
