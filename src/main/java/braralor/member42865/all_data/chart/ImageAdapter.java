package braralor.member42865.all_data.chart;

import android.content.Context;
import android.widget.ArrayAdapter;

public class ImageAdapter extends ArrayAdapter<String> {
	public ImageAdapter(Context context, String[] operations) {
		super(context, android.R.layout.simple_list_item_1, operations);
	}
}
