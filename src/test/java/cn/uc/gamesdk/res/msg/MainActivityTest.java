/*
 * Launches the app through its launch intent and checks MainActivity's content container. The
 * container must hold exactly one child per layout resource, each with a top margin of 30 pixels.
 * Every child that contains a wv_content view must have loaded the expected page, and exactly four
 * children must contain one. Shadows report the last URL each WebView loaded.
 */
package cn.uc.gamesdk.res.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private LinearLayout content;

	/** Starts the app as the launcher does, through the manifest's MAIN/LAUNCHER entry. */
	@Before
	public void launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent's component names the activity class, which is loaded by name so the
		// test builds the same activity the manifest declares.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activityClass =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		content = activity.findViewById(R.id.content);
	}

	@Test
	public void launchInflatesEveryLayoutWithTopMargin() {
		// The expected count is the number of fields in the generated R.layout class. Adding or
		// removing a layout file changes it.
		assertEquals(R.layout.class.getDeclaredFields().length, content.getChildCount());
		for (int i = 0; i < content.getChildCount(); i++) {
			ViewGroup.MarginLayoutParams params =
					(ViewGroup.MarginLayoutParams) content.getChildAt(i).getLayoutParams();
			// 30 is compared against the raw pixel value of topMargin.
			assertEquals(30, params.topMargin);
		}
	}

	@Test
	public void pageLoadsIntoEachWebContentAndNowhereElse() {
		int loaded = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			// findViewById checks the child itself and all its descendants, and returns null when
			// neither matches.
			View webView = content.getChildAt(i).findViewById(R.id.wv_content);
			if (webView != null) {
				assertEquals("http://www.baidu.com", shadowOf((WebView) webView).getLastLoadedUrl());
				loaded++;
			}
		}
		// webview_dialog, webview_dialog_checkbox, webview_full_screen and webview_half_screen
		assertEquals(4, loaded);
	}
}
