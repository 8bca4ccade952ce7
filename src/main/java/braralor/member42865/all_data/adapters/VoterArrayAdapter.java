/*
 * Binds each voter record to one list row: getView inflates a row or reuses convertView, then
 * fills the name, a village/part/serial line, a colour swatch, the mrut, dubar and star texts,
 * and, when appInfo allows photos, an image read from disk under photosHome. The constructor's
 * list goes both to ArrayAdapter and into voters, so getView and getVoterBean index the same items
 * by position. appInfo also supplies the special-search switch and the middle-name separator.
 */
package braralor.member42865.all_data.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.model.BaseVoterBean;
import braralor.member42865.all_data.views.KTBTextView;

public class VoterArrayAdapter extends ArrayAdapter<BaseVoterBean> {

	private Context context;
	private int id;
	private List<BaseVoterBean> voters;
	private String photosHome;
	AppInfoBean appInfo;

	public VoterArrayAdapter(Context context, int voterViewResourceId,
			List<BaseVoterBean> objects, String photosHome, AppInfoBean appInfo) {
		// R.id.voterName is the text view ArrayAdapter would use for its own binding, but getView
		// below fills every field itself.
		super(context, voterViewResourceId, R.id.voterName, objects);
		this.context = context;
		id = voterViewResourceId;
		voters = objects;
		this.photosHome = photosHome;
		this.appInfo = appInfo;

	}

	public BaseVoterBean getVoterBean(int i) {
		return this.voters.get(i);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(id, null);
		}
		BaseVoterBean voter = voters.get(position);
		if (voter != null) {
			KTBTextView voterName = (KTBTextView) v.findViewById(R.id.voterName);
			KTBTextView srn = (KTBTextView) v.findViewById(R.id.srn);
			ImageView photo = (ImageView) v.findViewById(R.id.photo);
			KTBTextView color = (KTBTextView) v.findViewById(R.id.color);
			KTBTextView mrut = (KTBTextView) v.findViewById(R.id.mrut);
			KTBTextView dubar = (KTBTextView) v.findViewById(R.id.dubar);
			KTBTextView star = (KTBTextView) v.findViewById(R.id.star);
			
			if(appInfo.isSpecialSearch()){
				voterName.setLines(2);
			}
			// Looks up a colour resource named after the voter's colour in lower case, e.g. "Red"
			// finds R.color.red. getIdentifier returns 0 when no such resource exists, and that
			// case falls back to white, as does any exception thrown by the lookup.
			int id = this.context.getResources().getIdentifier(
					voter.getColor().toLowerCase(), "color",
					this.context.getPackageName());
			try {
				if (id != 0) {
					color.setBackgroundColor(this.context.getResources()
							.getColor(id));
				} else {
					color.setBackgroundColor(this.context.getResources()
							.getColor(R.color.white));
				}
			} catch (Exception e) {
				color.setBackgroundColor(this.context.getResources().getColor(
						R.color.white));
			}
			mrut.setText(voter.getDead());
			dubar.setText(voter.getRepeated());
			star.setText(voter.getImportant());
			mrut.setTypeface(BaseActivity.getBraralorTypeface());
			dubar.setTypeface(BaseActivity.getBraralorTypeface());
			// With last "L", first "F", separator "," and middle "M", this shows "L F, M".
			voterName.setText(voter.getLastName()
					+ " "
					+ voter.getFirstName()
					+ appInfo.getMiddleNameSeperator()
					+ " "
					+ voter.getMiddleName());
			srn.setText(BaseActivity.braralorLabels.get("village") + "-" + voter.getVillage()
					+ " (" + BaseActivity.braralorLabels.get("part_no") + " - "
					+ voter.getPartNo() + ") : " + voter.getSrnoWithFinal());
			if (appInfo.isPhotoAllowed()) {
				try {
					// Uses the card id, or the assembly mapping when the id is empty, with each
					// '/' turned into '_' so it is not read as a folder separator. For example, id
					// "AB/12" gives "/v_AB_12.jpg".
					String photoName = "/v_"
							+ (voter.getVcardid().isEmpty() ? voter
									.getAssemblyMapping().replace('/', '_')
									: voter.getVcardid().replace('/', '_'))
							+ ".jpg";

					String imgUrl = photosHome + "/" + voter.getAssemblyno()
							+ "_" + voter.getPartNo() + photoName;
					
					// Falls back to a booth-and-serial name in the same folder. For example,
					// photosHome "/p", assembly 12, part 3, booth 5 and serial 7 give
					// "/p/12_3/v_5_7.jpg".
					if (!new File(imgUrl).exists()) {
						imgUrl = photosHome + "/" + voter.getAssemblyno() + "_"
								+ voter.getPartNo() + "/v_" + voter.getBoothno()
								+ "_" + voter.getSrno() + ".jpg";
					}

					if (new File(imgUrl).exists()) {
						InputStream ims = new FileInputStream(imgUrl);
				        // load image as Drawable
				        Drawable d = Drawable.createFromStream(ims, null);
				        ims.close();
						photo.setImageDrawable(d);
					}else{
						// Clearing the image keeps a recycled row from showing the previous
						// voter's photo.
						photo.setImageDrawable(null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					photo.setImageDrawable(null);
				}
			}
		}
		return v;
	}
}
