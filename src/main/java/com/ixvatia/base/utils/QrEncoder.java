/*
 * Renders text as a QR code bitmap of the requested size, opaque black for set modules and opaque
 * white elsewhere. createQrCode picks a character-set hint through detectCharset, encodes with the
 * QR writer, then copies the bit matrix into an ARGB pixel array. It returns null if encoding
 * fails.
 */
package com.ixvatia.base.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

import timber.log.Timber;

public class QrEncoder {
    private static final String TAG = "QrEncoder";

    private static final int WHITE = 0xffffffff;
    private static final int BLACK = 0xff000000;

    private QrEncoder() {}

    public static Bitmap createQrCode(String contentsToEncode, int width, int height) {
        String charset = detectCharset(contentsToEncode);
        Map<EncodeHintType,Object> hints = null;
        // With no hint the writer keeps its default encoding, so UTF-8 is requested only for text
        // that needs it.
        if (charset != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        }

        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix encoded;
        try {
            encoded = writer.encode(contentsToEncode, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            Timber.e(e, "");
            return null;
        }

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row: with width 200, module (5, 2) lands at index 2 * 200 +
            // 5 = 405.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = encoded.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmp;
    }

    private static String detectCharset(CharSequence contentsToEncode) {
        String charset = null;

        // Does it contain characters outside of ISO-8859-1 / Latin-1?
        for (int index = 0; index < contentsToEncode.length(); index++) {
            // Any char above 255 falls outside Latin-1, e.g. a CJK character, so one such char is
            // enough to choose UTF-8.
            if (contentsToEncode.charAt(index) > 255) {
                charset = "UTF-8";
                break;
            }
        }

        return charset;
    }
}
