package cmn;

/** Receives a loaded image. */
public interface ImageLoadCallback {
	/** @param arg the Bitmap */
	void onResult(Object arg);
}
