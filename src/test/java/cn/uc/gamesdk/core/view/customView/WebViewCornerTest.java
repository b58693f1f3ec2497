/*
 * Robolectric tests for the WebViewCorner in MainActivity's content. The first checks the
 * ProgressBar at child index 0: its size and position, and how the installed WebChromeClient
 * shows, updates and hides it as progress changes. The second passes an untrusted-certificate SSL
 * error to the installed WebViewClient and records whether the load is cancelled or proceeds. The
 * Robolectric shadow supplies both clients.
 */
package cn.uc.gamesdk.core.view.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.uc.gamesdk.res.msg.MainActivity;
import cn.uc.gamesdk.res.msg.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewCornerTest {

	private WebViewCorner webView;

	@Before
	public void launch() {
		// setup() runs the whole lifecycle, from create through visible.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The search starts under R.id.content and returns the first view with id wv_content.
		webView = activity.findViewById(R.id.content).findViewById(R.id.wv_content);
	}

	@Test
	public void loadBarFollowsProgressAndHidesAtHundred() {
		ProgressBar bar = (ProgressBar) webView.getChildAt(0);
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) bar.getLayoutParams();
		float density = webView.getResources().getDisplayMetrics().density;
		// The height is 4dp, rounded to pixels. At density 1.5 that is 6.
		assertEquals(Math.round(4 * density), params.height);
		assertEquals(0, params.x);
		assertEquals(0, params.y);

		WebChromeClient client = shadowOf(webView).getWebChromeClient();
		client.onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		client.onProgressChanged(webView, 100);
		assertEquals(View.GONE, bar.getVisibility());
		// A value below 100 after hiding shows the bar again, so hiding at 100 does not last for
		// later loads.
		client.onProgressChanged(webView, 10);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(10, bar.getProgress());
	}

	@Test
	public void sslErrorCancelsTheLoad() {
		RecordingHandler handler = new RecordingHandler();
		shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
				new SslError(SslError.SSL_UNTRUSTED,
						new SslCertificate("www.baidu.com", "untrusted", new Date(), new Date()),
						"https://www.baidu.com"));
		assertTrue(handler.cancelled);
		assertFalse(handler.proceeded);
	}

	/**
	 * This handler only records which of cancel() and proceed() the client calls.
	 */
	private static class RecordingHandler extends SslErrorHandler {
		boolean cancelled;
		boolean proceeded;

		@Override
		public void cancel() {
			cancelled = true;
		}

		@Override
		public void proceed() {
			proceeded = true;
		}
	}
}
