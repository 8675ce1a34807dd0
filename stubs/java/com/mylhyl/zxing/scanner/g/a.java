/*
 * Stand-in for the QR decoder class the app names com.mylhyl.zxing.scanner.g.a: not part of the
 * public zxingscanner library and not served anywhere, so its real names are unknown and the
 * app's names are kept. Only the members the app calls: a(Bitmap) finds every QR code in a
 * picture with zxing core (QRCodeMultiReader) off the main thread and reports the results to the
 * callback on the main thread: d(results) when codes were found, onQrCodeEmpty(reason) otherwise.
 */
package com.mylhyl.zxing.scanner.g;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.util.EnumMap;
import java.util.Map;

public class a {

    /** Receives the decoding results. */
    public interface a_2 {
        void d(Result[] results);

        void onPositionChanged(int position);

        void onQrCodeEmpty(String reason);

        int getDisplayMode();
    }

    private final Activity activity;
    private final a_2 callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public a(Activity activity, a_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void a(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        new Thread(() -> {
            Result[] results;
            String reason = null;
            try {
                Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
                BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                results = new QRCodeMultiReader().decodeMultiple(binary, hints);
            } catch (NotFoundException e) {
                results = new Result[0];
                reason = "no QR code found";
            }
            Result[] found = results;
            String why = reason;
            main.post(() -> {
                if (activity.isFinishing()) {
                    return;
                }
                if (found.length > 0) {
                    callback.d(found);
                } else {
                    callback.onQrCodeEmpty(why);
                }
            });
        }, "qr-decode").start();
    }
}
