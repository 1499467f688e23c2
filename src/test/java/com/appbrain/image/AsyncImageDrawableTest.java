/*
 * Checks that a drawable built from a URL reports an image size only after a successful load,
 * firing its loaded hook once, and how it maps levels.
 */
package com.appbrain.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageDrawableTest {
	private int runs;

	private AsyncImageDrawable load(String key) throws Exception {
		var d = new AsyncImageDrawable(RuntimeEnvironment.getApplication(), key);
		d.setOnLoaded(() -> runs++);
		// Polls up to 50 times at 20 ms, about one second, draining the main looper so posted
		// results arrive.
		for (int i = 0; i < 50 && runs == 0; i++) {
			Thread.sleep(20);
			idleMainLooper();
		}
		return d;
	}

	@Test
	public void showsOnlyLoadedImageAndKeepsLevel() throws Exception {
		assertEquals(-1, load("file:/missing").getIntrinsicWidth());
		assertEquals(0, runs);
		var d = load(getClass().getResource("/image.png").toString());
		assertEquals(3, d.getIntrinsicWidth());
		assertEquals(1, runs);
		d.setLevel(1);
		assertEquals(10, d.getLevel());
	}
}
