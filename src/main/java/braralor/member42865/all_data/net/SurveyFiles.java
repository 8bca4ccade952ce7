package braralor.member42865.all_data.net;

/**
 * Gson target for one entry of the survey server's file list.
 */
public class SurveyFiles {
	public String file_name;
	public String file_url;
}
