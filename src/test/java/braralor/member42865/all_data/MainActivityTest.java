package braralor.member42865.all_data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeShowsTiles() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		new DBConnection(context).createDataBase();
		new VoterDao(context).initializeLanguageAndLable();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Activated For : ", ((TextView) main.findViewById(R.id.activated_for)).getText().toString());
		assertEquals(6, ((android.widget.GridView) main.findViewById(R.id.homeGridView)).getAdapter().getCount());
	}
}
