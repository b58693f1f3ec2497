/*
 * Shows web content with a thin horizontal progress bar laid over its top edge. init adds the bar
 * as a child positioned at the origin and gives it a three-layer gradient drawable. It also
 * installs two clients: the inner chrome client updates and hides the bar as pages load, and the
 * view client cancels any load that hits an SSL error. The only constructor takes an AttributeSet,
 * so instances are built with XML attributes.
 */
package cn.uc.gamesdk.core.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.LayerDrawable;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class WebViewCorner extends WebView {
    
    private ProgressBar progressbar;
    
    private Context context;
    
    public WebViewCorner(Context context,AttributeSet attr) {
        super(context,attr);
        init(context,attr);
    }

    /**
     * Corner radius in dp for every gradient layer; at 0 the layers have square corners.
     */
    private static final int RADIUS = 0;

    private void init(Context context,AttributeSet attr) {
        this.context = context;
        
        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params place the bar at x 0, y 0 with full width and a 4 dp height, so it
        // is drawn over the top edge of the page.
        progressbar.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dip2px(4), 0, 0));
        progressbar.setIndeterminate(false);
        progressbar.setMinimumHeight(dip2px(5));
        progressbar.setProgressDrawable(getDiyProgressDrawable());
        addView(progressbar);
        setWebChromeClient(new WebChromeClient());
        // Any SSL error cancels the request instead of proceeding, so such pages do not load.
        setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }
    
    /**
     * 设置进度条背后的绘制样式
     */
    private Drawable getDiyProgressDrawable() {
        int[] colors = { Color.parseColor("#ff9d9e9d"),
                Color.parseColor("#ff5a5d5a"), Color.parseColor("#ff747674") };
        GradientDrawable bg = new GradientDrawable(Orientation.BOTTOM_TOP,
                colors);
        bg.setCornerRadius(dip2px(RADIUS));
        int[] colors_two = { Color.parseColor("#ff9dbbbb"),
                Color.parseColor("#ff5abbbb"), Color.parseColor("#ff74bbbb") };
        GradientDrawable temp_secProgress = new GradientDrawable(
                Orientation.BOTTOM_TOP, colors_two);
        temp_secProgress.setCornerRadius(dip2px(RADIUS));
        // The progress and secondary layers are wrapped in left-gravity horizontal ClipDrawables,
        // so the ProgressBar's level reveals them from the left in proportion to progress; the
        // background layer stays unclipped.
        ClipDrawable secProgress = new ClipDrawable(temp_secProgress,
                Gravity.LEFT, ClipDrawable.HORIZONTAL);

        int[] colors_three = { Color.parseColor("#ffffd300"),
                Color.parseColor("#ffffb600"), Color.parseColor("#ffffcb00") };
        GradientDrawable temp_progress = new GradientDrawable(
                Orientation.BOTTOM_TOP, colors_three);
        temp_progress.setCornerRadius(dip2px(RADIUS));
        ClipDrawable progress = new ClipDrawable(temp_progress, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        Drawable[] drs = new Drawable[] { bg, secProgress, progress };

        LayerDrawable ld = new LayerDrawable(drs);
        // These layer ids let ProgressBar find which layer to clip for progress and which for
        // secondary progress.
        ld.setDrawableByLayerId(android.R.id.progress, progress);
        ld.setDrawableByLayerId(android.R.id.secondaryProgress, secProgress);
        ld.setDrawableByLayerId(android.R.id.background, bg);
        return ld;
    }
    
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value makes it visible again, so a new page load
            // brings it back.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
    
    private int dip2px( int dipValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Rounds half away from zero: at density 1.5, 5 dp gives 7.5 + 0.5 = 8 px and -3 dp gives
        // -4.5 - 0.5 = -5 px.
        return (int) (dipValue * scale + 0.5f * ((dipValue>=0)?1:-1));  
   } 
}
