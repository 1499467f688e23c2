/*
 * Fetches and decodes an image from a URL on a fresh background thread per call, then delivers the
 * bitmap to the callback on the main thread.
 */
package cmn;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URL;

/** Loads images in the background. */
public final class ImageLoader {
	private static final ImageLoader INSTANCE = new ImageLoader();

	/** @return the one shared loader */
	public static ImageLoader getInstance(Context context) {
		return INSTANCE;
	}

	/** Reports the image at URL key, if readable, decoded with options (null: defaults). */
	public void load(BitmapFactory.Options options, String key, ImageLoadCallback callback) {
		new Thread(() -> {
			try (var in = new URL(key).openStream()) {
				var b = BitmapFactory.decodeStream(in, null, options);
				// A null decode result or an IOException means the callback is never invoked.
				if (b != null) {
					new Handler(Looper.getMainLooper()).post(() -> callback.onResult(b));
				}
			} catch (IOException notReported) {
			}
		}).start();
	}
}
