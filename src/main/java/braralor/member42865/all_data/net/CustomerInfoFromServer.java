/*
 * Gson reply shape for the customer record inside the ApplicationInfo reply. Gson fills each
 * public field from the JSON key with exactly its name, so renaming a field makes that key go
 * unread without any error, and the field keeps its default.
 */
package braralor.member42865.all_data.net;

public class CustomerInfoFromServer {

    public String e_electionname;
    public String l_electionname;
    public String e_name;
    public String l_name;
    public String contactno;
    public String splash_image_path;
    public String developed_by;
    public int election_type;
    public String prabhagno;
    public String e_messagestart;
    public String l_messagestart;
    public String e_messageend;
    public String l_messageend;
    public String e_symbol;
    public String l_symbol;
    /**
     * Any of the boolean flags missing from the JSON stays false, and election_type stays 0.
     */
    public boolean is_blocked_single;
    public boolean is_import_from_server;
    public boolean is_expired;
    public String marketed_by;
    public String e_partyname;
    public String l_partyname;
    public boolean is_photo_allowed;
    public String app_id;
    public String activationkey_mobile;
    public String activationkey_desktop;
    public String photo_server_url;
    public String survey_server_url;
    public boolean is_bluetooth_printer;
    public boolean is_surname_available;
    public boolean is_survey;
    public boolean is_blocked;
    public boolean is_allowupdate;
    public String data_server_url;
    public boolean is_special_search;
    public boolean is_secure_download;
    public String election_identifier;
    public String middle_name_seperator;
}
