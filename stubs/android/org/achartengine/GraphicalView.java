// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Shows a chart as plain text: the chart title (when there is one), then one line per item.
 */
public class GraphicalView extends TextView {

	GraphicalView(Context context, String text) {
		super(context);
		setBackgroundColor(Color.WHITE);
		setTextColor(Color.BLACK);
		setTextSize(16);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setText(text);
	}
}
