/*
 * Binds CountByBean items to rows of the layout given at construction. Each row shows the item's
 * display value and its voter count, prefixed by the localized "total" label from
 * BaseActivity.braralorLabels.
 */
package braralor.member42865.all_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.model.CountByBean;
import braralor.member42865.all_data.views.KTBTextView;

public class ListByArrayAdapter extends ArrayAdapter<CountByBean> {
    private Context c;
    private int id;
    /**
     * The same list handed to the superclass, so getVoterBean and getView read exactly what the
     * adapter holds.
     */
    private List<CountByBean> list;

    public ListByArrayAdapter(Context context, int textViewResourceId,
            List<CountByBean> objects) {
        super(context, textViewResourceId, objects);
        c = context;
        id = textViewResourceId;
        list = objects;
    }

    public CountByBean getVoterBean(int i)
    {
        return list.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused as is; a new one is inflated only when none is offered.
        if (v == null) {
             LayoutInflater vi = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             v = vi.inflate(id, null);
        }

        final CountByBean listBy = list.get(position);

        // For a null entry the row is returned unchanged, so a recycled row keeps its old text.
        if (listBy != null) {
            KTBTextView groupValue = (KTBTextView) v.findViewById(R.id.listByValue);
            KTBTextView voterCount = (KTBTextView) v.findViewById(R.id.listByCount);

            groupValue.setText(listBy.getDisplayValue());
            // With a "total" label of "Total" and a count of 12, this shows "Total : 12".
            voterCount.setText(BaseActivity.braralorLabels.get("total")+" : "+listBy.getVoterCount());
        }

        return v;
    }
}
