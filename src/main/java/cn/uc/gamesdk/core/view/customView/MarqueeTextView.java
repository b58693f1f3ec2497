/*
 * Scrolls single-line text sideways as a marquee. Attaching to a window starts a background thread
 * that advances the offset one pixel every 50 ms and posts scrollTo to the attaching thread's
 * handler; detaching stops that thread. setText re-measures the text, resets the start offset and
 * restarts a thread that ended on empty text. Touches are consumed only when a listener is set,
 * and the listener then fires on each ACTION_UP.
 */
package cn.uc.gamesdk.core.view.customView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
	private View.OnClickListener mOnClickListener ;
	private int textWidth; // 文本总宽度
	private int currentScrollX;// 当前滚动进度
	private ScrollThread scrollThread = null;
	private boolean init = false;

	public MarqueeTextView(Context context) {
		super(context);
		init();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Synchronized and guarded by the flag, so the single-line, middle-ellipsized, focusable setup
	 * runs once per instance.
	 */
	private synchronized void init() {
		if (!init) {
			setClickable(true);// 响应click事件
			setSingleLine(true);
			setEllipsize(TextUtils.TruncateAt.MIDDLE);
			setFocusable(true);
			init = true;
		}
	}

	/**
	 * Only stores the listener and does not hand it to View; onTouchEvent calls it, and without
	 * one, touches fall through unhandled.
	 */
	public void setOnClickListener(View.OnClickListener onClickListener){
		mOnClickListener = onClickListener;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		MeasureTextWidth();// 设置文本的同时，开始计算它的长度
		// While attached, a thread that ended on empty text starts again with the new text.
		if (scrollThread != null && !scrollThread.isAlive()) {
			scrollThread = new ScrollThread();
			scrollThread.startScroll();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(mOnClickListener!=null){
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					mOnClickListener.onClick(this);
					break;
			}
		}else{
			return false;
		}
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		scrollThread = new ScrollThread();
		scrollThread.startScroll();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		scrollThread.stopScroll();
		scrollThread = null;
		super.onDetachedFromWindow();
	}

	/**
	 * 滚动效果的线程
	 */
	private class ScrollThread extends Thread {
		private static final String CLASS_NAME = "ScrollThread";
		private boolean isStart = false;
		private boolean hasChangeType = false;

		private Handler handler = null;

		/**
		 * The Handler is bound to the calling thread's Looper before start, so run can post
		 * scrollTo back to that thread; isStart keeps a second call from starting the thread
		 * twice.
		 */
		public void startScroll() {
			if (!isStart) {
				isStart = true;
				handler = new Handler(Looper.myLooper());
				this.start();
			}
		}

		public void stopScroll() {
			isStart = false;
		}

		private void scrollAction(final int x, final int y){
			handler.post(new Runnable() {
				@Override
				public void run() {
					scrollTo(x, y);
				}
			});
		}

		@Override
		public void run() {
			while (isStart && (textWidth >= 1 || !TextUtils.isEmpty(getText()))) {
				currentScrollX += 1;// 滚动速度。可控。
				scrollAction(currentScrollX,0);// 滚动
				// With text 300 px wide, the offset climbs to 300 and then jumps to minus the view
				// width, so the text re-enters from the right edge; at 1 px per 50 ms this is 20
				// px per second.
				if (getScrollX() >= textWidth) {
					currentScrollX = -getWidth();
					scrollAction(currentScrollX,0);
				}
				try {
					sleep(50);// 滚动频率。可控。
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 计算文本长度
	 */
	private void MeasureTextWidth() {
		// The start offset is minus half the display width, e.g. -540 on a 1080 px display, so
		// scrolling begins with the text shifted half a screen to the right.
		textWidth = (int) getPaint().measureText(getText().toString());
		Display display = ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		currentScrollX = -display.getWidth() / 2;
	}
}
