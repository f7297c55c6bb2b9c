/*
 * Robolectric tests that drive the Crack activity through its TouchCrack view. Each test gets a
 * freshly set-up activity from the fields, sends bare ACTION_DOWN touches, and checks three
 * things: the pixels the view draws into a bitmap, the playbacks on its spcrack SoundPool, and
 * whether the activity finishes. Native graphics mode makes the drawing real, so pixel colours can
 * be read. Other tests check the layout, the back key, and the log line the MobclickAgent stub
 * writes.
 */
package com.syleno.ent.crackmyscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrackTest {

	private static final int RED = Color.rgb(255, 0, 0), GREEN = Color.rgb(0, 160, 0);
	private static final int BLUE = Color.rgb(0, 0, 255), ORANGE = Color.rgb(255, 160, 0);

	/**
	 * JUnit builds a new instance for each test, so every test gets its own activity. setup() runs
	 * it through create, start and resume, so the views are laid out before any test reads them.
	 */
	private final ActivityController<Crack> controller = Robolectric.buildActivity(Crack.class).setup();
	private final Crack crack = controller.get();
	/**
	 * Child 0 of the layout is the banner and child 1 is the crack view, as the launch test
	 * checks.
	 */
	private final Crack.TouchCrack view = (Crack.TouchCrack) crack.relativeLayout.getChildAt(1);

	private void press(float x, float y) {
		// Only ACTION_DOWN is sent, with no matching UP, so the view must react on the down event
		// alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private Bitmap screen() {
		// A new ARGB_8888 bitmap starts fully transparent, so any pixel the view does not paint
		// reads as 0.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void launchShowsCrackViewOverLayoutAndBannerAtBottom() {
		RelativeLayout layout = crack.relativeLayout;
		AdView banner = (AdView) layout.getChildAt(0);
		assertEquals(layout.getWidth(), view.getWidth());
		assertEquals(layout.getHeight(), view.getHeight());
		// hdpi scales by 1.5, so 75 px is a 50 dp banner.
		assertEquals(75, banner.getHeight());
		assertEquals(layout.getHeight(), banner.getBottom());
	}

	@Test
	public void pressesLeaveCracksInTurnAndPlayTheSound() {
		int[][] points = {{40, 50}, {250, 60}, {60, 350}, {260, 380}, {160, 200}};
		// The fifth press comes back to GREEN, so four crack images are expected in turn.
		int[] colours = {GREEN, ORANGE, RED, BLUE, GREEN};
		for (int i = 0; i < points.length; i++) {
			press(points[i][0], points[i][1]);
			assertEquals(colours[i], screen().getPixel(points[i][0], points[i][1]));
		}
		// Stretched to the view: the first crack's shape reaches far beyond its 32 px image.
		assertEquals(GREEN, screen().getPixel(points[0][0] + 80, points[0][1]));
		ShadowSoundPool pool = shadowOf(view.spcrack);
		// One playback is expected per press, five in all.
		assertEquals(points.length, pool.getResourcePlaybacks(R.raw.cms_screencrack).size());
	}

	@Test
	public void pressOnLeftEdgeIsDrawnNowhere() {
		press(0, 100);
		Bitmap bitmap = screen();
		// The bitmap is compared with an untouched blank one of the same size, so even the pressed
		// spot must stay transparent.
		assertTrue(bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void eleventhPressClosesWithoutSound() {
		// These ten presses fall on (10,10) through (100,100). The eleventh must finish the
		// activity and add no eleventh playback.
		for (int i = 1; i <= 10; i++) press(10 * i, 10 * i);
		assertFalse(crack.isFinishing());
		press(200, 200);
		assertTrue(crack.isFinishing());
		assertEquals(10, shadowOf(view.spcrack).getResourcePlaybacks(R.raw.cms_screencrack).size());
		// Destroying the activity has to release spcrack, which the next check reads from
		// SoundPool's private state.
		controller.pause().stop().destroy();
		// SoundPool.release() moves the player to state 0, released.
		assertEquals(0, (int) ReflectionHelpers.getField(view.spcrack, "mState"));
	}

	@Test
	public void backDoesNothing() {
		crack.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		crack.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Both halves of the back key are sent, so a default back handler would have finished the
		// activity.
		assertFalse(crack.isFinishing());
	}

	@Test
	public void analyticsLogsTheSessionOnPause() {
		// The pause has to reach MobclickAgent.onPause, whose stub logs under the MobclickAgent
		// tag with the activity's class name.
		controller.pause();
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
				.anyMatch(log -> log.msg.contains(Crack.class.getName())));
	}
}
