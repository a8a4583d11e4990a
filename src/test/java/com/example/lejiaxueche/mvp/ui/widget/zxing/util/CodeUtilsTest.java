/*
 * Round-trips a QR code. CodeUtils.createQRCode draws the text into a bitmap, and ZXing's
 * QRCodeReader reads the bitmap's pixels back to check the same text comes out.
 */
package com.example.lejiaxueche.mvp.ui.widget.zxing.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeUtilsTest {

    @Test
    public void qrCodeDecodesBackToItsContent() throws Exception {
        // The content mixes Chinese characters with ASCII, so the check also covers non-ASCII text
        // surviving the encoding.
        String content = "预约码:A1B2C3-20240601";
        Bitmap bitmap = CodeUtils.createQRCode(content, 500);
        assertEquals(500, bitmap.getWidth());

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource takes the ARGB ints row by row, so the array has to be filled with
        // stride equal to the width, as getPixels does above.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        assertEquals(content, decoded);
    }
}
