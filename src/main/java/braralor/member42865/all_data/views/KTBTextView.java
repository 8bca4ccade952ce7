package braralor.member42865.all_data.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import braralor.member42865.all_data.BaseActivity;

/**
 * A TextView that uses the app typeface and swaps its text for a label keyed by that text.
 */
public class KTBTextView extends TextView {
    public KTBTextView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        createFont();
        // This runs after super, so getText already holds the text set from XML.
        setlable();
    }

    public KTBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createFont();
        setlable();
    }

    public KTBTextView(Context context) {
        super(context);
        createFont();
        setlable();
    }

    public void createFont() {
        setTypeface(BaseActivity.getTypeface());

    }

    /**
     * With no matching label the text is unchanged. If the lookup throws, for example when
     * braralorLabels is null, the original text also stays.
     */
    private void setlable() {
        String key = getText().toString();

        try {
            String fl = BaseActivity.braralorLabels.get(key);
            if (fl != null) {
                setText(fl);
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }


}
