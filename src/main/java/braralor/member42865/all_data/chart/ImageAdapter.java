/*
 * Fills the chart options grid. The base adapter puts each operation's text into the label of a
 * thumb_main_grid cell, and getView adds the same chart icon to every cell.
 */
package braralor.member42865.all_data.chart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import braralor.member42865.all_data.R;

/**
 * The chart options grid: each option's label under the chart image.
 */
public class ImageAdapter extends ArrayAdapter<String> {
	public ImageAdapter(Context context, String[] operations) {
		super(context, R.layout.thumb_main_grid, R.id.grid_item_label, operations);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		((ImageView) v.findViewById(R.id.grid_item_image)).setImageResource(R.drawable.ic_chart);
		return v;
	}
}
