/*
 * Previews every layout resource in one column. onCreate reads all R.layout ids by reflection and
 * inflates each into the content container with a 30 px top margin. It then loads a fixed page
 * into any inflated WebView with id wv_content.
 */
package cn.uc.gamesdk.res.msg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class MainActivity extends Activity {

	LinearLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acticity_main);

		content = findViewById(R.id.content);

		inflateLayouts(getLayoutIds());

	}

	/**
	 * 扫描R文件 获得布局id
	 */
	private int[] getLayoutIds() {
		// Reads each static int field of R.layout, so the list includes acticity_main itself.
		Field[] fields = R.layout.class.getDeclaredFields();
		int[] layoutIds = new int[fields.length];

		int index = 0;
		for (Field f : fields) {
			try {
				int id = f.getInt(R.layout.class);
				layoutIds[index++] = id;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return layoutIds;
	}

	/**
	 * 填充layout
	 */
	private void inflateLayouts(int[] layoutIds) {
		if (layoutIds != null && layoutIds.length != 0) {
			LayoutInflater inflater = getLayoutInflater();
			for (int id : layoutIds) {
				View v = inflater.inflate(id, null, false);
				if (v != null) {
					// addView must come before the margin cast: a view inflated with no parent
					// gets LinearLayout params only when the container adds it.
					content.addView(v);
					fillWebview(v);
					((LinearLayout.LayoutParams) v.getLayoutParams()).setMargins(0, 30, 0, 0);
				}
			}
		}
	}
	
	private void fillWebview(View v){
		WebView wv = v.findViewById(R.id.wv_content);
		if (wv != null) {
			wv.loadUrl("http://www.baidu.com");
		}
	}

}
