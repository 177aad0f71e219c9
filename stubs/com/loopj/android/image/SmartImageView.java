// Stand-in for android-smart-image-view's SmartImageView (com.loopj.android.image, not served):
// an ImageView that loads an image URL off the UI thread.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SmartImageView extends ImageView {
    /** The last URL asked for: a recycled view shows only its latest image. */
    private volatile String url;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image in the background and shows it when it arrives; a failed load leaves the current image. */
    public void setImageUrl(String url) {
        this.url = url;
        // A new thread per call and no cache, unlike the library, which uses a shared thread pool
        // and caches images in memory and on disk.
        new ImageLoadThread(this, url).start();
    }

    static final class ImageLoadThread extends Thread {
        final SmartImageView view;
        final String url;

        ImageLoadThread(SmartImageView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        public void run() {
            final Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            if (bitmap != null) {
                view.post(() -> {
                    if (url.equals(view.url)) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }
    }
}
