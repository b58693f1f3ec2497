/*
 * Robolectric tests for MarqueeTextView as MainActivity shows it on a 40dp-wide screen. They check
 * the scroll path and where it restarts, that the scroll thread ends on detach, that scrolling
 * starts when text is set after an empty attach, and how touches are handled. create() sets the
 * scroll listener before the activity is made visible, so the first position is recorded.
 * runUntil() then turns the main looper in real time until the recorded positions meet a test's
 * condition. Two tests read the private scrollThread field through reflection.
 */
package cn.uc.gamesdk.core.view.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.uc.gamesdk.res.msg.MainActivity;
import cn.uc.gamesdk.res.msg.R;

/** On a narrow screen, so that the marquee passes its text within a second or two. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w40dp")
public class MarqueeTextViewTest {

	private ViewGroup content;
	private MarqueeTextView marquee;
	/** Every scroll position the marquee takes, from before it is attached. */
	private final List<Integer> positions = new ArrayList<>();

	@Before
	public void create() {
		// Only create() runs here, so the view is found and gets its listener before start, resume
		// and visible attach it.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		content = controller.get().findViewById(R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof MarqueeTextView) {
				marquee = (MarqueeTextView) content.getChildAt(i);
			}
		}
		marquee.setOnScrollChangeListener((v, x, y, oldX, oldY) -> positions.add(x));
		controller.start().postCreate(null).resume().visible();
	}

	/** Runs the main looper, where the marquee posts its scrolls, until the condition holds. */
	private void runUntil(BooleanSupplier condition) throws InterruptedException {
		// This is a real-time limit of 30 seconds. Each pass sleeps 5 ms so the scroll thread can
		// post, then idles the looper to run what it posted.
		long deadline = System.nanoTime() + 30_000_000_000L;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.nanoTime() < deadline);
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void scrollsRightFromHalfTheDisplayAndRestartsPastTheText() throws InterruptedException {
		// Suppose widthPixels is 80: start is -40, so the expected positions are -39, -38, and so
		// on. Each is one more than the last, until one is at least the text width. The next is
		// -getWidth(), and that wait ends only if the view is wider than half the display.
		int start = -marquee.getResources().getDisplayMetrics().widthPixels / 2;
		runUntil(() -> positions.stream().anyMatch(x -> x < start));
		// restart ends as the index of the first position below start, which is the restart jump.
		int restart = 0;
		while (positions.get(restart) >= start) {
			restart++;
		}

		assertEquals(start + 1, (int) positions.get(0));
		for (int i = 1; i < restart; i++) {
			assertEquals(positions.get(i - 1) + 1, (int) positions.get(i));
		}
		float textWidth = marquee.getPaint().measureText(marquee.getText().toString());
		// The last position before the jump must have moved the whole text out of view.
		assertTrue(positions.get(restart - 1) >= textWidth);
		assertEquals(-marquee.getWidth(), (int) positions.get(restart));
	}

	private Thread scrollThread() throws ReflectiveOperationException {
		Field field = MarqueeTextView.class.getDeclaredField("scrollThread");
		field.setAccessible(true);
		return (Thread) field.get(marquee);
	}

	@Test
	public void stopsScrollingOnceDetached() throws Exception {
		Thread scrollThread = scrollThread();
		assertTrue(scrollThread.isAlive());

		content.removeView(marquee);
		// The join gives up after 30 s. The following isAlive check is what fails if the thread is
		// still running.
		scrollThread.join(30_000);
		assertFalse(scrollThread.isAlive());
	}

	@Test
	public void startsScrollingWhenTextIsSetAfterAnEmptyAttach() throws Exception {
		Thread scrollThread = scrollThread();
		content.removeView(marquee);
		scrollThread.join(30_000);
		// Empty text is set while detached, so the next attach happens with nothing to scroll.
		marquee.setText("");
		content.addView(marquee);
		// This fetches the thread of the new attach and waits until it has ended.
		scrollThread().join(30_000);
		// Idling runs scrolls that are still queued, and clearing the list means only scrolls
		// after setText count.
		shadowOf(Looper.getMainLooper()).idle();
		positions.clear();

		marquee.setText(R.string.app_name);
		runUntil(() -> !positions.isEmpty());
	}

	@Test
	public void touchReleaseCallsTheListenerOnlyWhenOneIsSet() {
		// The arguments are downTime, eventTime, action, x, y and metaState.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0);
		// With no click listener, the touch is not consumed. Once a listener is set, down is
		// consumed without a click, and up gives exactly one.
		assertFalse(marquee.dispatchTouchEvent(down));

		int[] clicks = {0};
		marquee.setOnClickListener(v -> clicks[0]++);
		assertTrue(marquee.dispatchTouchEvent(down));
		assertEquals(0, clicks[0]);
		assertTrue(marquee.dispatchTouchEvent(up));
		assertEquals(1, clicks[0]);
	}
}
