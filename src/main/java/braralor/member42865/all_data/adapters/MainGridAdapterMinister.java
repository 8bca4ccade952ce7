/*
 * Supplies the menu grid for the minister layout, with one cell per string in gridValues. Each
 * cell is inflated from thumb_main_grid_minister, and its icon is chosen by comparing the label
 * with the localized entries in BaseActivity.braralorLabels. Most labels use minister icon
 * variants; charts, advance search and help use the shared icons. Any other label gets ic_white.
 */
package braralor.member42865.all_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.views.KTBTextView;

public class MainGridAdapterMinister extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference; getCount follows its current size, so changes to the list need
     * notifyDataSetChanged.
     */
    private final ArrayList<String> gridValues;
    AppInfoBean appInfo;
    //Constructor to initialize values
    public MainGridAdapterMinister(Context context, ArrayList<String> gridValues, AppInfoBean appInfo) {
        this.context = context;
        this.gridValues = gridValues;
        this.appInfo = appInfo;
    }

    @Override
    public int getCount() {
        // Number of times getView method call depends upon gridValues.size()
        return gridValues.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position gives a null item and id 0, so callers must read gridValues by position
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View gridView;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuses a recycled cell when one is offered and inflates thumb_main_grid_minister only
        // when convertView is null.
        if (convertView == null) {

            // get layout from thumb_main_grid_minister.xml
            gridView = inflater.inflate(R.layout.thumb_main_grid_minister, null);
        }
        else {
            gridView = convertView;
        }

        // set value into textview
        KTBTextView textView = (KTBTextView) gridView
                .findViewById(R.id.grid_item_label);
        // No text colour is set here, so it comes from the minister layout.
        textView.setText(gridValues.get(position));

        // set image based on selected text
        ImageView imageView = (ImageView) gridView
                .findViewById(R.id.grid_item_image);
        imageView.setMaxHeight(30);

        // Labels are matched in order and the first match wins. For example, the "lists" label
        // shows ic_list_minister, while "advance_search" falls back to the shared ic_search.
        if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("language"))) {
            imageView.setImageResource(R.drawable.ic_language_minister);
        }
        else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("other"))) {
            imageView.setImageResource(R.drawable.ic_other_minister);
        }
        else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("charts"))) {
              imageView.setImageResource(R.drawable.ic_chart);
        }
        else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("lists"))) {
              imageView.setImageResource(R.drawable.ic_list_minister);
        }
        else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("search"))) {
              imageView.setImageResource(R.drawable.ic_search_minister);
        }
        else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("advance_search"))) {
            imageView.setImageResource(R.drawable.ic_search);
        }
        else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("survey"))) {
              imageView.setImageResource(R.drawable.ic_survey_minister);
        }
        else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("help"))) {
            imageView.setImageResource(R.drawable.ic_help);
        }
        else {
            imageView.setImageResource(R.drawable.ic_white);
        }

        return gridView;
    }
}
