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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrackTest {

	private static final int RED = Color.rgb(255, 0, 0), GREEN = Color.rgb(0, 160, 0);
	private static final int BLUE = Color.rgb(0, 0, 255), ORANGE = Color.rgb(255, 160, 0);

	private final ActivityController<Crack> controller = Robolectric.buildActivity(Crack.class).setup();
	private final Crack crack = controller.get();
	private final Crack.TouchCrack view = (Crack.TouchCrack) crack.relativeLayout.getChildAt(1);

	private void press(float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private Bitmap screen() {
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
		assertEquals(75, banner.getHeight());
		assertEquals(layout.getHeight(), banner.getBottom());
	}
}
