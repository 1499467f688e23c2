package com.appbrain.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;

import cmn.ImageLoadCallback;
import cmn.ImageLoader;

/**
 * A (level list) drawable which shows a transparent placeholder until its image has been loaded.
 */
public final class AsyncImageDrawable extends LevelListDrawable {
	private Runnable onLoaded;
	private Context context;
	private int placeholderLevel;
	private int currentLevel;
	
	/**
	 * Create a new drawable and start loading the image. The image is shown once the loader
	 * reports it.
	 * 
	 * @param context
	 *            a Context with which to load the bitmap
	 * @param imageKey
	 *            a key identifying the source of the image
	 */
	public AsyncImageDrawable(Context context, String imageKey) {
		this.context = context;
		placeholderLevel = 0;
		addLevel(0, 2, new ColorDrawable(Color.TRANSPARENT));
		currentLevel = 1;
		setLevel(currentLevel);
		ImageLoader.getInstance(this.context).load(null, imageKey, new ImageLoadCallback() {
			@Override
			public final void onResult(Object arg) {
				// The bitmap's range of 9 to 11 does not overlap the placeholder's 0 to 2, so
				// level 10 selects only the bitmap.
				addLevel(9, 11, new BitmapDrawable(AsyncImageDrawable.this.context.getResources(), (Bitmap) arg));
				currentLevel = 10;
				setLevel(currentLevel);
				if (onLoaded != null) {
					onLoaded.run();
				}
			}
		});
	}

	/** Sets what runs once the loaded image is shown. */
	public final void setOnLoaded(Runnable onLoaded) {
		this.onLoaded = onLoaded;
	}

	@Override
	protected final boolean onLevelChange(int level) {
		// Any outside level request, such as from an ImageView, is undone, so only this class
		// picks between placeholder and bitmap.
		if (level != currentLevel) {
			// Keep the drawable at its own level, whatever level is requested.
			setLevel(currentLevel);
		}
		return super.onLevelChange(currentLevel);
	}
}
