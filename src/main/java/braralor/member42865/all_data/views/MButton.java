/*
 * A button that uses BaseActivity's shared typeface and replaces its text with a label from
 * BaseActivity.braralorLabels, using the current text as the key. Each constructor runs both steps
 * after calling super.
 */
package braralor.member42865.all_data.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import braralor.member42865.all_data.BaseActivity;

public class MButton extends Button {

	public MButton(Context context) {
		super(context);
		createFont();
		setlable();

	}

	public MButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		createFont();
		setlable();
	}

	public MButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		createFont();
		setlable();

	}

	public void createFont() {
		setTypeface(BaseActivity.getTypeface());
		
	}

	/**
	 * The super constructor has already set the text from XML attributes, so that text is the key.
	 * A missing key or any exception leaves the text unchanged, with nothing logged.
	 */
	private void setlable() {
		String key = getText().toString();
		try {
			String fl = BaseActivity.braralorLabels.get(key);
			if(fl!=null)
			{
			setText(fl);
			}
			
		} catch (Exception e) {
			
		}
	}
	
	

}
