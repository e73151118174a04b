// Stand-in for Glide's RequestBuilder (obfuscated name com.bumptech.glide.i_2): z0(view) shows the placeholder,
// then downloads the URL model on a background thread and sets the bitmap on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import w1.f_2;

public class i_2<T> {
    private Object model;
    private f_2 options = new f_2();

    public i_2<T> C0(Object model) {
        this.model = model;
        return this;
    }

    public i_2<T> b(f_2 options) {
        this.options = options;
        return this;
    }

    public void z0(final ImageView view) {
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(String.valueOf(model)).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> {
                        if (options.centerCrop) {
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        view.setImageBitmap(bitmap);
                    });
                }
            } catch (Exception ignored) {
                // a failed download leaves the placeholder
            }
        }).start();
    }
}
