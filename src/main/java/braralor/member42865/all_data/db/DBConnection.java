/*
 * Locates voters.db in the app's database folder and creates it on first use by running each
 * statement of assets/schema.sql in one transaction. It also opens the file read-write.
 * createDataBase must have run before openDataBase, which does not create a missing file.
 */
package braralor.member42865.all_data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one database file. It is made once from the schema and seed shipped in assets.
 */
public class DBConnection {
	public static final String DB_NAME = "voters.db";
	protected Context context;

	public DBConnection(Context context) {
		this.context = context;
	}

	public File getDatabaseFile() {
		return context.getDatabasePath(DB_NAME);
	}

	/**
	 * Does nothing when the database already exists.
	 */
	public void createDataBase() throws IOException {
		if (getDatabaseFile().exists())
			return;
		InputStream in = context.getAssets().open("schema.sql");
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int len; (len = in.read(buffer)) != -1;)
			bos.write(buffer, 0, len);
		in.close();
		// The databases folder may not exist yet on a fresh install.
		getDatabaseFile().getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getDatabaseFile(), null);
		db.beginTransaction();
		// Statements are split where a semicolon ends a line, so each statement in schema.sql must
		// end that way; blank pieces are skipped.
		for (String sql : new String(bos.toByteArray(), "UTF-8").split(";\n"))
			if (!sql.trim().isEmpty())
				db.execSQL(sql);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	public SQLiteDatabase openDataBase() {
		return SQLiteDatabase.openDatabase(getDatabaseFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}
