/*
 * Binds NewVoter items to rows of the layout given at construction, showing each voter's name and
 * a second line that joins village and mobile number.
 */
package braralor.member42865.all_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.model.NewVoter;
import braralor.member42865.all_data.views.KTBTextView;

public class NewVotersArrayAdapter extends ArrayAdapter<NewVoter> {
    private Context c;
    private int id;
    /**
     * The same list handed to the superclass, so getVoterBean and getView read exactly what the
     * adapter holds.
     */
    private List<NewVoter> list;

    public NewVotersArrayAdapter(Context context, int textViewResourceId,
            List<NewVoter> objects) {
        super(context, textViewResourceId, objects);
        c = context;
        id = textViewResourceId;
        list = objects;
    }

    public NewVoter getVoterBean(int i)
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

        final NewVoter newVoter = list.get(position);

        // For a null entry the row is returned unchanged, so a recycled row keeps its old text.
        if (newVoter != null) {
            KTBTextView newVoterName = (KTBTextView) v.findViewById(R.id.newVoterName);
            KTBTextView newVoterVillage = (KTBTextView) v.findViewById(R.id.newVoterVillage);

            newVoterName.setText(newVoter.getName());
            // Village "Rampur" with mobile "9000000000" shows "Rampur - 9000000000"; string
            // concatenation turns a null part into the text "null".
            newVoterVillage.setText(newVoter.getVillage()+" - "+newVoter.getMobile_no());
        }
        return v;
    }
}
