/*
 * Reads and writes every table of voters.db through DBConnection: app info and activation,
 * languages and labels, downloaded parts with their voters, survey answers, professions, new
 * voters and the photo list. No handle is kept between calls, so the database file must already
 * exist, but no other setup is needed. Language is read from the static BaseActivity.LANG_PREF on
 * each call, and initializeLanguageAndLable sets it. Results therefore follow whatever language is
 * current when a method runs.
 */
package braralor.member42865.all_data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.activation.ActivationBean;
import braralor.member42865.all_data.model.ActivationDetails;
import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.model.AssemblyPartBean;
import braralor.member42865.all_data.model.BaseVoterBean;
import braralor.member42865.all_data.model.BraralorLabels;
import braralor.member42865.all_data.model.CountByBean;
import braralor.member42865.all_data.model.LanguageBean;
import braralor.member42865.all_data.model.NewVoter;
import braralor.member42865.all_data.model.PhotoDownloadBean;
import braralor.member42865.all_data.model.ProfesionBean;
import braralor.member42865.all_data.model.VoterBean;
import braralor.member42865.all_data.net.AppInfoFromServer;
import braralor.member42865.all_data.net.AssemblyPartFromServer;
import braralor.member42865.all_data.net.CustomerInfoFromServer;

/**
 * Every read and write of the app's database. Each call opens the database and closes it again.
 * Names, symbol and party follow the selected language: "e" columns for English, local ones else.
 */
public class VoterDao {
	/**
	 * Used only to open a fresh database handle in each method.
	 */
	private DBConnection con;

	public VoterDao(Context context) {
		con = new DBConnection(context);
	}

	/**
	 * Read on every call, so a language change applies to the next query without a new VoterDao.
	 */
	private static boolean english() {
		return "e".equals(BaseActivity.LANG_PREF);
	}

	private static String lang(String local, String english) {
		// Example: lang("local", "English") gives "English" when LANG_PREF is "e" and "local"
		// otherwise.
		return english() ? english : local;
	}

	/**
	 * Voter name columns have an English twin with an e_ prefix; other columns are shared.
	 */
	private static String column(String column) {
		// Example: in English, "first_name" becomes "e_first_name", while "village" stays as it
		// is; any name ending in "_name" gets the prefix.
		return english() && column.endsWith("_name") ? "e_" + column : column;
	}

	public AppInfoBean getApplicationInformation() {
		SQLiteDatabase db = con.openDataBase();
		// Columns are read by position, so the getters below must follow the order of this select
		// list.
		Cursor c = db.rawQuery("select app_id, brandname, member1name, developed_by, marketed_by, prabhagno, assemblyname, contactno, middle_name_seperator, symbol, partyname, is_photo_allowed, is_special_search, is_survey, data_server_url, photo_server_url, survey_server_url from app_info", null);
		// Stays null when app_info is empty; only the first row is read.
		AppInfoBean appInfo = null;
		if (c.moveToFirst()) {
			appInfo = new AppInfoBean();
			appInfo.setAppId(c.getString(0));
			appInfo.setBrandname(c.getString(1));
			appInfo.setMember1name(c.getString(2));
			appInfo.setDevelopedBy(c.getString(3));
			appInfo.setMarketedBy(c.getString(4));
			appInfo.setPrabhagno(c.getString(5));
			appInfo.setAssemblyname(c.getString(6));
			appInfo.setContactno(c.getString(7));
			appInfo.setMiddleNameSeperator(c.getString(8));
			appInfo.setSymbol(c.getString(9));
			appInfo.setPartyname(c.getString(10));
			// Flags are stored as integers: 1 means true, and any other value means false.
			appInfo.setPhotoAllowed(c.getInt(11) == 1);
			appInfo.setSpecialSearch(c.getInt(12) == 1);
			appInfo.setSurvey(c.getInt(13) == 1);
			appInfo.setDataServerUrl(c.getString(14));
			appInfo.setPhotoServerUrl(c.getString(15));
			appInfo.setSurveyServerUrl(c.getString(16));
		}
		c.close();
		db.close();
		return appInfo;
	}

	/**
	 * Stores the server's customer_info for this app id, and its is_blocked in the activation row.
	 * The activation key is taken only when updateKey is set.
	 */
	public void updateAppInfo(AppInfoFromServer appInfoFromServer, AppInfoBean appInfo, boolean updateKey) {
		// Localised fields are stored in the language current at this call; a later language
		// change does not rewrite them until the next update.
		CustomerInfoFromServer info = appInfoFromServer.customer_info;
		ContentValues values = new ContentValues();
		values.put("member1name", lang(info.l_name, info.e_name));
		values.put("developed_by", info.developed_by);
		values.put("marketed_by", info.marketed_by);
		values.put("prabhagno", info.prabhagno);
		// The assembly name comes from the server's first part only, and is left as it was when
		// there are no parts.
		if (appInfoFromServer.assemblly_parts != null && !appInfoFromServer.assemblly_parts.isEmpty()) {
			AssemblyPartFromServer part = appInfoFromServer.assemblly_parts.get(0);
			values.put("assemblyname", lang(part.l_assembly_name, part.e_assembly_name));
		}
		values.put("contactno", info.contactno);
		values.put("middle_name_seperator", info.middle_name_seperator);
		values.put("symbol", lang(info.l_symbol, info.e_symbol));
		values.put("partyname", lang(info.l_partyname, info.e_partyname));
		values.put("is_photo_allowed", info.is_photo_allowed);
		values.put("is_special_search", info.is_special_search);
		values.put("is_survey", info.is_survey);
		values.put("data_server_url", info.data_server_url);
		values.put("photo_server_url", info.photo_server_url);
		values.put("survey_server_url", info.survey_server_url);
		ContentValues activation = new ContentValues();
		activation.put("blocked", info.is_blocked);
		if (updateKey)
			activation.put("activation_key", info.activationkey_mobile);
		SQLiteDatabase db = con.openDataBase();
		// Only the row with this app id changes, while the activation update has no where clause
		// and so applies to every row.
		db.update("app_info", values, "app_id = ?", new String[] { appInfo.getAppId() });
		db.update("activation", activation, null, null);
		db.close();
	}

	public ActivationBean getActivationInfo() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select activated, activation_key, activation_type, blocked from activation", null);
		// Unlike getApplicationInformation, an empty table gives a default bean, not null.
		ActivationBean activation = new ActivationBean();
		if (c.moveToFirst()) {
			activation.setActivated(c.getInt(0) == 1);
			activation.setKey(c.getString(1));
			activation.setActivationType(c.getInt(2));
			activation.setBlocked(c.getInt(3) == 1);
		}
		c.close();
		db.close();
		return activation;
	}

	/**
	 * Marks the app activated for this user; the details are to be sent to the server again.
	 */
	public void activateApp(String deviceId, String userName, String contactNo, String emailId, String candidateName) {
		SQLiteDatabase db = con.openDataBase();
		// updated = 0 makes getActivationDetails report the details as unsent until
		// activationDetailsSent sets it to 1.
		db.execSQL("update activation set activated = 1, updated = 0, device_id = ?, username = ?, contact_no = ?, email_id = ?, candidate_name = ?",
				new Object[] { deviceId, userName, contactNo, emailId, candidateName });
		db.close();
	}

	public void reactivate() {
		SQLiteDatabase db = con.openDataBase();
		// Only the activated flag is cleared; the key, the blocked flag and the user details stay.
		db.execSQL("update activation set activated = 0");
		db.close();
	}

	public ActivationDetails getActivationDetails() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select device_id, username, email_id, contact_no, candidate_name, updated from activation", null);
		ActivationDetails details = new ActivationDetails();
		if (c.moveToFirst()) {
			details.setDeviceid(c.getString(0));
			details.setUsername(c.getString(1));
			details.setEmailId(c.getString(2));
			details.setContactno(c.getString(3));
			details.setCandidateName(c.getString(4));
			details.setUpdated(c.getInt(5) == 1);
		}
		c.close();
		db.close();
		return details;
	}

	/**
	 * Called once the details have reached the server; getActivationDetails then reports them as
	 * sent.
	 */
	public void activationDetailsSent() {
		SQLiteDatabase db = con.openDataBase();
		db.execSQL("update activation set updated = 1");
		db.close();
	}

	/**
	 * Loads the selected language's labels into BaseActivity.braralorLabels, and sets the
	 * language's column prefix and font name.
	 */
	public void initializeLanguageAndLable() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select label_column, lang_pref, lang_name from languages where selected = 1", null);
		// This is the fallback when no language is selected; LANG_PREF and LANG_NAME then keep
		// their earlier values.
		String labelColumn = "english";
		if (c.moveToFirst()) {
			labelColumn = c.getString(0);
			BaseActivity.LANG_PREF = c.getString(1);
			BaseActivity.LANG_NAME = c.getString(2);
		}
		c.close();
		BraralorLabels labels = new BraralorLabels();
		// The label column name comes from the languages row and is joined into the SQL rather
		// than bound, so it must name a column of labels.
		c = db.rawQuery("select key, " + labelColumn + " from labels", null);
		while (c.moveToNext())
			labels.put(c.getString(0), c.getString(1));
		c.close();
		db.close();
		// The new map replaces the old one only after all rows have been read.
		BaseActivity.braralorLabels = labels;
	}

	public ArrayList<LanguageBean> getlLanguages() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select id, description, selected from languages order by id", null);
		ArrayList<LanguageBean> languages = new ArrayList<LanguageBean>();
		while (c.moveToNext()) {
			LanguageBean language = new LanguageBean();
			language.setId(c.getInt(0));
			language.setDescription(c.getString(1));
			language.setSelected(c.getInt(2) == 1);
			languages.add(language);
		}
		c.close();
		db.close();
		return languages;
	}

	public void selectlanguage(LanguageBean language) {
		SQLiteDatabase db = con.openDataBase();
		// One statement selects the matching id and clears every other row. An id with no matching
		// row leaves no language selected, and the labels then fall back to the english column.
		db.execSQL("update languages set selected = case when id = ? then 1 else 0 end", new Object[] { language.getId() });
		db.close();
	}

	public ArrayList<AssemblyPartBean> getDownloadedAssemblyParts() {
		SQLiteDatabase db = con.openDataBase();
		// The versions read here are what UpdateMasterDataActivityOnline compares with the
		// server's.
		Cursor c = db.rawQuery("select assemblyno, part_no, assembly_name, village, dataversion, photoversion from downloaded_parts order by assemblyno, part_no", null);
		ArrayList<AssemblyPartBean> parts = new ArrayList<AssemblyPartBean>();
		while (c.moveToNext()) {
			AssemblyPartBean part = new AssemblyPartBean();
			part.setAssemblyno(c.getInt(0));
			part.setPartno(c.getInt(1));
			part.setAssemblyName(c.getString(2));
			part.setVillage(c.getString(3));
			part.setDataversion(c.getInt(4));
			part.setPhotoversion(c.getInt(5));
			parts.add(part);
		}
		c.close();
		db.close();
		return parts;
	}

	/**
	 * Replaces the voters of a part with those downloaded, and records the part with its versions.
	 */
	public void saveVoters(AssemblyPartFromServer part, List<VoterBean> voters) {
		SQLiteDatabase db = con.openDataBase();
		db.beginTransaction();
		// The part's assembly and part numbers, bound to every query below that touches this part.
		String[] key = new String[] { String.valueOf(part.assembly_no), String.valueOf(part.part_no) };
		// The survey answers held on the phone, kept where the server's row has none
		HashMap<Integer, String[]> survey = new HashMap<Integer, String[]>();
		// Read before the delete and keyed by serial number within the part, so the answers can be
		// matched to the new rows.
		Cursor c = db.rawQuery("select srno, mobno1, profession, demands from voters where assemblyno = ? and part_no = ?", key);
		while (c.moveToNext())
			survey.put(c.getInt(0), new String[] { c.getString(1), c.getString(2), c.getString(3) });
		c.close();
		// The deletes, the inserts and the new part row all commit together at
		// setTransactionSuccessful and endTransaction.
		db.delete("voters", "assemblyno = ? and part_no = ?", key);
		db.delete("downloaded_parts", "assemblyno = ? and part_no = ?", key);
		for (VoterBean v : voters) {
			// Null for a serial number that was not on the phone before.
			String[] kept = survey.get(v.getSrno());
			ContentValues values = new ContentValues();
			values.put("assemblyno", part.assembly_no);
			values.put("part_no", part.part_no);
			values.put("boothno", v.getBoothno());
			values.put("srno", v.getSrno());
			values.put("vcardid", v.getVcardid());
			values.put("assembly_mapping", v.getAssemblyMapping());
			values.put("last_name", v.getLastName());
			values.put("first_name", v.getFirstName());
			values.put("middle_name", v.getMiddleName());
			values.put("e_last_name", v.geteLastName());
			values.put("e_first_name", v.geteFirstName());
			values.put("e_middle_name", v.geteMiddleName());
			values.put("village", v.getVillage());
			values.put("sex", v.getSex());
			values.put("age", v.getAge());
			values.put("color", v.getColor());
			values.put("dead", v.getDead());
			values.put("repeated", v.getRepeated());
			values.put("important", v.getImportant());
			// Example: the server sends an empty profession and the phone held "Farmer", so
			// "Farmer" is kept; a server value of "Teacher" would win.
			values.put("mobno1", answer(v.getMobno1(), kept, 0));
			values.put("profession", answer(v.getProfessionName(), kept, 1));
			values.put("demands", answer(v.getDemands(), kept, 2));
			db.insert("voters", null, values);
		}
		ContentValues values = new ContentValues();
		values.put("assemblyno", part.assembly_no);
		values.put("part_no", part.part_no);
		values.put("assembly_name", lang(part.l_assembly_name, part.e_assembly_name));
		values.put("village", lang(part.l_village, part.e_village));
		values.put("dataversion", part.dataversion);
		values.put("photoversion", part.photoversion);
		// Re-adds the part row with the server's current data and photo versions.
		db.insert("downloaded_parts", null, values);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	private static String answer(String server, String[] kept, int i) {
		// Uses the phone's value only when the server's value is null or empty and a kept row
		// exists; otherwise it returns the server's value, even if that is empty.
		return (server == null || server.isEmpty()) && kept != null ? kept[i] : server;
	}

	public void deleteVoters(AssemblyPartBean part) {
		SQLiteDatabase db = con.openDataBase();
		String[] key = new String[] { String.valueOf(part.getAssemblyno()), String.valueOf(part.getPartno()) };
		// Both the voters and the part's row are removed, so the part no longer counts as
		// downloaded.
		db.delete("voters", "assemblyno = ? and part_no = ?", key);
		db.delete("downloaded_parts", "assemblyno = ? and part_no = ?", key);
		db.close();
	}

	private ArrayList<BaseVoterBean> getVoters(String where, String[] args) {
		SQLiteDatabase db = con.openDataBase();
		// The three name columns follow the language through column(), so in English the bean's
		// names hold the e_ columns. The where text is inserted as given, args bind its
		// placeholders, and rows come ordered by assembly, part and serial number.
		Cursor c = db.rawQuery("select assemblyno, part_no, boothno, srno, vcardid, assembly_mapping, "
				+ column("last_name") + ", " + column("first_name") + ", " + column("middle_name")
				+ ", village, color, dead, repeated, important, sex, age, mobno1, profession, demands from voters where "
				+ where + " order by assemblyno, part_no, srno", args);
		ArrayList<BaseVoterBean> voters = new ArrayList<BaseVoterBean>();
		while (c.moveToNext()) {
			// Each row becomes a VoterBean, held in the list as a BaseVoterBean.
			VoterBean v = new VoterBean();
			v.setAssemblyno(c.getInt(0));
			v.setPartNo(c.getInt(1));
			v.setBoothno(c.getInt(2));
			v.setSrno(c.getInt(3));
			v.setVcardid(c.getString(4));
			v.setAssemblyMapping(c.getString(5));
			v.setLastName(c.getString(6));
			v.setFirstName(c.getString(7));
			v.setMiddleName(c.getString(8));
			v.setVillage(c.getString(9));
			v.setColor(c.getString(10));
			v.setDead(c.getString(11));
			v.setRepeated(c.getString(12));
			v.setImportant(c.getString(13));
			v.setSex(c.getString(14));
			v.setAge(c.getString(15));
			v.setMobno1(c.getString(16));
			v.setProfessionName(c.getString(17));
			v.setDemands(c.getString(18));
			voters.add(v);
		}
		c.close();
		db.close();
		return voters;
	}

	/**
	 * Voters whose name, in either language, holds the text; an empty text gives all voters.
	 */
	public ArrayList<BaseVoterBean> searchVoters(String name) {
		// Example: "ram" becomes "%ram%", which matches the text anywhere in any of the six names.
		// SQLite's like ignores ASCII case, and a % or _ typed in the text acts as a wildcard.
		return getVoters("(last_name || ' ' || first_name || ' ' || middle_name || ' ' || e_last_name || ' ' || e_first_name || ' ' || e_middle_name) like ?",
				new String[] { "%" + name + "%" });
	}

	/**
	 * The voters of one group of a list, such as one surname or one colour.
	 */
	public ArrayList<BaseVoterBean> getVotersBy(String groupColumn, String value) {
		// groupColumn is a column name placed into the SQL; a "_name" column switches to its
		// English twin, matching what getCountBy grouped on.
		return getVoters(column(groupColumn) + " = ?", new String[] { value });
	}

	/**
	 * Each non-empty field narrows the search; names match in either language.
	 */
	public ArrayList<BaseVoterBean> advanceSearch(String lastName, String firstName, String middleName, String village, String partNo) {
		// Starting from an always-true condition lets each filter be added with " and". Example:
		// lastName "Pa" and partNo "3", with the rest blank, give two "Pa%" arguments for
		// last_name and e_last_name and "3" for part_no.
		String where = "1 = 1";
		ArrayList<String> args = new ArrayList<String>();
		String[][] names = { { "last_name", lastName }, { "first_name", firstName }, { "middle_name", middleName } };
		for (String[] name : names) {
			// Names match from their start, not anywhere in the text; the fields must not be null,
			// because each one is trimmed.
			if (!name[1].trim().isEmpty()) {
				where += " and (" + name[0] + " like ? or e_" + name[0] + " like ?)";
				args.add(name[1].trim() + "%");
				args.add(name[1].trim() + "%");
			}
		}
		if (!village.trim().isEmpty()) {
			where += " and village like ?";
			args.add(village.trim() + "%");
		}
		if (!partNo.trim().isEmpty()) {
			where += " and part_no = ?";
			args.add(partNo.trim());
		}
		return getVoters(where, args.toArray(new String[0]));
	}

	/**
	 * Voter counts grouped by a column, for the groups whose value starts with valueStart. Sorted
	 * by value, or by count with the largest first, or left in the database's order.
	 */
	public ArrayList<CountByBean> getCountBy(String groupColumn, String valueStart, boolean sortByValue, boolean sortByCount) {
		String group = column(groupColumn);
		// ifnull lets voters with no value match. With valueStart "" the pattern is "%", so every
		// group is counted, a null one included.
		String sql = "select " + group + ", count(*) from voters where ifnull(" + group + ", '') like ? group by " + group;
		// sortByCount wins when both flags are set; groups with equal counts are then ordered by
		// value.
		if (sortByCount)
			sql += " order by count(*) desc, " + group;
		else if (sortByValue)
			sql += " order by " + group;
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery(sql, new String[] { valueStart + "%" });
		ArrayList<CountByBean> counts = new ArrayList<CountByBean>();
		while (c.moveToNext()) {
			CountByBean count = new CountByBean();
			// Null for the group of voters with no value in this column.
			count.setValue(c.getString(0));
			count.setVoterCount(c.getInt(1));
			counts.add(count);
		}
		c.close();
		db.close();
		return counts;
	}

	public void saveSurvey(BaseVoterBean voter, String mobile, String profession, String demands) {
		SQLiteDatabase db = con.openDataBase();
		// Overwrites the three survey fields of one voter, found by assembly, part and serial
		// number; saveVoters keeps these when a later download leaves them empty.
		db.execSQL("update voters set mobno1 = ?, profession = ?, demands = ? where assemblyno = ? and part_no = ? and srno = ?",
				new Object[] { mobile, profession, demands, voter.getAssemblyno(), voter.getPartNo(), voter.getSrno() });
		db.close();
	}

	public ArrayList<ProfesionBean> getProfessions() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select l_name, e_name from professions", null);
		ArrayList<ProfesionBean> professions = new ArrayList<ProfesionBean>();
		while (c.moveToNext()) {
			ProfesionBean profession = new ProfesionBean();
			profession.setlProfessionName(c.getString(0));
			profession.seteProfessionName(c.getString(1));
			// The display name follows the current language, and both language names are kept as
			// well.
			profession.setProfessionName(lang(c.getString(0), c.getString(1)));
			professions.add(profession);
		}
		c.close();
		db.close();
		return professions;
	}

	public ArrayList<NewVoter> getNewVoters() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select name, village, mobile_no from new_voters", null);
		ArrayList<NewVoter> newVoters = new ArrayList<NewVoter>();
		while (c.moveToNext()) {
			NewVoter newVoter = new NewVoter();
			newVoter.setName(c.getString(0));
			newVoter.setVillage(c.getString(1));
			newVoter.setMobile_no(c.getString(2));
			newVoters.add(newVoter);
		}
		c.close();
		db.close();
		return newVoters;
	}

	public void addNewVoter(NewVoter newVoter) {
		SQLiteDatabase db = con.openDataBase();
		// Values go in by position, so the table's columns must be name, village and mobile
		// number, in that order.
		db.execSQL("insert into new_voters values(?, ?, ?)", new Object[] { newVoter.getName(), newVoter.getVillage(), newVoter.getMobile_no() });
		db.close();
	}

	/**
	 * One entry per voter of the downloaded parts, with the photo version of the voter's part.
	 */
	public ArrayList<PhotoDownloadBean> getPhotoDownloads() {
		SQLiteDatabase db = con.openDataBase();
		// The inner join leaves out any voter whose part has no downloaded_parts row.
		Cursor c = db.rawQuery("select v.assemblyno, v.part_no, p.photoversion, v.boothno, v.srno, v.vcardid, v.assembly_mapping from voters v join downloaded_parts p on p.assemblyno = v.assemblyno and p.part_no = v.part_no", null);
		ArrayList<PhotoDownloadBean> photos = new ArrayList<PhotoDownloadBean>();
		while (c.moveToNext()) {
			PhotoDownloadBean photo = new PhotoDownloadBean();
			photo.setAssemblyNo(c.getInt(0));
			photo.setPartNo(c.getInt(1));
			photo.setPhotoversion(c.getInt(2));
			photo.setBoothno(c.getInt(3));
			photo.setSrno(c.getInt(4));
			photo.setVcardid(c.getString(5));
			photo.setAssemblyMapping(c.getString(6));
			photos.add(photo);
		}
		c.close();
		db.close();
		return photos;
	}
}
