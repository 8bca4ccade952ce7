package braralor.member42865.all_data;

/**
 * This class encapsulates all your server settings
 */

public class Config {

    /**
     * No trailing slash, so any path appended to this needs its own leading slash.
     */
    public static final String SERVER_URL = "http://cpanel.votedesk.example";
}
