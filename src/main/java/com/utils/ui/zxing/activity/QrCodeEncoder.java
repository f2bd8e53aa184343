/*
 * Turns a string into a black-and-white QR code Bitmap using ZXing. createQrBitmap encodes with
 * high error correction, crops the matrix to its drawn area with trimMatrix and returns null on
 * any failure. createSimpleQrBitmap keeps the full square matrix and lets WriterException reach
 * the caller. Both map set modules to opaque black and all others to opaque white in an ARGB_4444
 * bitmap.
 */
package com.utils.ui.zxing.activity;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeEncoder {
    public static Bitmap createQrBitmap(String content, int widthPix, int heightPix) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //容错级别
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // The writer centres the code inside the requested size, which can leave white
            // borders. Trimming drops them, so the bitmap is usually smaller than widthPix by
            // heightPix.
            bitMatrix = trimMatrix(bitMatrix);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row: with width 200, the module at x 5, y 2
                        // lands at index 405.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            // Any exception gives null, including a writer rejection or a matrix with no set bits
            // reaching trimMatrix.
            return null;
        }
    }

    private static BitMatrix trimMatrix(BitMatrix matrix) {
        // When no bit is set this returns null, so the indexing below throws.
        int[] enclosingRectangle = matrix.getEnclosingRectangle();
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];

        int rectWidth = enclosingRectangle[2];
        int rectHeight = enclosingRectangle[3];

        // getEnclosingRectangle already returns width and height, so the copy matches the drawn
        // area exactly.
        int width = rectWidth;
        int height = rectHeight;

        BitMatrix newMatrix = new BitMatrix(width, height);
        newMatrix.clear();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Each kept bit is shifted by the box's left and top offsets, so the copy starts
                // at 0,0.
                if (matrix.get(left + x, top + y)) {
                    newMatrix.set(x, y);
                }
            }
        }
        return newMatrix;

    }
    //生成二维码
    public static Bitmap createSimpleQrBitmap(String content,int widthPix) throws WriterException {

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Uses a margin of 0, sets no error-correction hint and skips trimming, so the bitmap
            // has the writer's full square output size.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, widthPix, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
