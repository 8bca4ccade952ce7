/*
 * Backup copies the live database file to a path, and restore copies a path over it, both through
 * the same byte copy; the target file is overwritten whole.
 */
package braralor.member42865.all_data.db;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the database file out to a backup and back in from one.
 */
public class DBConnectionForBackup extends DBConnection {

	public DBConnectionForBackup(Context context) {
		super(context);
	}

	public void backup(String path) throws IOException {
		copy(getDatabaseFile().getPath(), path);
	}

	public void restore(String path) throws IOException {
		copy(path, getDatabaseFile().getPath());
	}

	private void copy(String from, String to) throws IOException {
		InputStream in = new FileInputStream(from);
		// FileOutputStream truncates an existing target, so a restore replaces the database rather
		// than merging into it.
		OutputStream out = new FileOutputStream(to);
		byte[] buffer = new byte[1024];
		for (int len; (len = in.read(buffer)) != -1;)
			out.write(buffer, 0, len);
		out.close();
		in.close();
	}
}
