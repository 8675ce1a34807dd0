/*
 * Writes test pictures to PNG files from raw ARGB colours and reads them back as Bitmaps. write
 * holds the layout rule the other two builders depend on: one colour per pixel, row by row. plain
 * fills a 40 by 40 square with one colour. qrCodes lays ZXing QR renderings side by side in one
 * wide image.
 */
package com.lorvario.meeting.testing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures a test makes and reads back as PNG files. */
public final class Pictures {

    private Pictures() {
    }

    /** Writes the colours (one per pixel, row by row) as a width-wide PNG. */
    public static File write(File file, int width, int[] colors) throws IOException {
        // The height is colors.length / width in integer division, so 1600 colours at width 40
        // give 40 rows.
        Bitmap bitmap = Bitmap.createBitmap(colors, width, colors.length / width, Bitmap.Config.ARGB_8888);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect and the colours read back as
            // written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A picture of one colour. */
    public static File plain(File file, int color) throws IOException {
        int[] colors = new int[40 * 40];
        java.util.Arrays.fill(colors, color);
        return write(file, 40, colors);
    }

    /** A picture of QR codes side by side, one for each text, each with a quiet zone. */
    public static File qrCodes(File file, String... texts) throws Exception {
        int size = 240;
        // One 240-pixel square per text, in a single row. At least one text is needed, because
        // with none the width passed to write is zero.
        int[] colors = new int[size * texts.length * size];
        for (int i = 0; i < texts.length; i++) {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(texts[i], com.google.zxing.BarcodeFormat.QR_CODE, size, size,
                            java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The stride of a row is size times the number of texts. With two texts, pixel
                    // (5, 1) of the second code sits at 1*480 + 240 + 5 = 725.
                    colors[y * size * texts.length + i * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
        }
        return write(file, size * texts.length, colors);
    }

    public static Bitmap read(String path) {
        // BitmapFactory returns null for a path it cannot decode.
        return BitmapFactory.decodeFile(path);
    }
}
