/*
 * Tests backup and restore. backUp types a name, triggers the backup and waits until the status
 * view shows text. The restore test saves voters in two parts, backs them up, deletes the first
 * part's voters, then restores the one listed backup. It expects the original voter count and both
 * parts to come back.
 */
package braralor.member42865.all_data.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.settings.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

	private String backUp(String name) throws Exception {
		BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
		((EditText) backup.findViewById(R.id.backupName)).setText(name);
		backup.backUp(null);
		TextView status = (TextView) backup.findViewById(R.id.txtStatus);
		// Waits about five seconds at most (100 rounds of 50 ms), because the status is posted
		// after the backup work finishes.
		for (int i = 0; i < 100 && status.getText().length() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return status.getText().toString();
	}

	@Test
	public void backupThatCannotBeWrittenSaysSo() throws Exception {
		new DBConnection(RuntimeEnvironment.getApplication()).createDataBase();
		// A name containing a slash is expected to fail to write, and the status then reads Backup
		// Failed.
		assertEquals("Backup Failed", backUp("ward 12/13"));
	}

	@Test
	public void restoredBackupBringsVotersBack() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		new DBConnection(context).createDataBase();
		VoterDao dao = new VoterDao(context);
		dao.initializeLanguageAndLable();
		SettingsActivityTest.saveParts(dao);
		// This starting count is the target the restore must reach again.
		int voters = dao.searchVoters("").size();

		assertTrue(backUp("ward12").startsWith("Backup Completed Successfully"));

		// Only the first downloaded part is deleted, so getting the starting count back shows the
		// backup held that part's voters.
		dao.deleteVoters(dao.getDownloadedAssemblyParts().get(0));
		ListView list = (ListView) Robolectric.buildActivity(RestoreActivity.class).setup().get()
				.findViewById(R.id.listsListView);
		// Exactly one backup is listed; its name starts with Backup_ and the typed name, followed
		// by a suffix.
		assertEquals(1, list.getCount());
		assertTrue(((String) list.getItemAtPosition(0)).startsWith("Backup_ward12_"));
		list.performItemClick(null, 0, 0);
		// Restore asks for confirmation first. The positive button starts it, and the loop waits
		// for the completion toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Restore Completed Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(voters, dao.searchVoters("").size());
		assertEquals(2, dao.getDownloadedAssemblyParts().size());
	}
}
