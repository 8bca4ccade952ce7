/*
 * Sends HTTP GET requests to the panel server or to a caller-given web address, reads each whole
 * reply body through getBytes, and for JSON replies turns the text into reply objects with Gson.
 * Each method builds its URL by string concatenation and opens a fresh HttpURLConnection. Every
 * exception is caught and printed, and the method then returns null, an empty string or false
 * instead of throwing. Calls share no state beyond the key and server fields, so callers must
 * check each result for its failure value.
 */
package braralor.member42865.all_data.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import braralor.member42865.all_data.model.ActivationDetails;
import braralor.member42865.all_data.model.VoterBean;

public class NetworkUtil {

    /**
     * Sent as the key query parameter by most requests and as Key by the survey file list;
     * getLabelsoFromServer, getVotersFromServer and downloadFile send none.
     */
    String key = "YOUR_API_KEY";

    /**
     * The panel server. The system property panel.server points it elsewhere, such as at a server
     * on this machine.
     */
    String server = System.getProperty("panel.server", "https://panel.sample-host.example");


    /**
     * app_id and imei go into the query unencoded, so callers must pass values without & or =
     * characters. Returns null on any failure, including an error status, because getInputStream
     * throws for 4xx and 5xx replies.
     */
    public AppInfoFromServer getAppInfoFromServer(String app_id, String imei, boolean is_blank_apk) {
        AppInfoFromServer custinfo = null;
        String urls = server + "/api/MobileService/ApplicationInfo?app_id=" + app_id + "&deviceid=" + imei + "&key=" + key + "&is_blank_apk=" + is_blank_apk;
        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            // Decodes with the platform default charset, so non-ASCII text in the reply comes out
            // correctly only if that default matches the reply's encoding.
            String jsonString = new String(bos.toByteArray());

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            // Malformed JSON throws a JsonSyntaxException, which is caught below and leaves
            // custinfo null.
            custinfo = gson.fromJson(jsonString, AppInfoFromServer.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return custinfo;
    }


    /**
     * Fetches every label from the Labels endpoint with type=1 and returns null on any failure;
     * keys missing from an entry leave its fields null.
     */
    public Labels[] getLabelsoFromServer(String app_id) {
        Labels[] labels = null;
        String urls = server + "/api/MobileService/Labels?type=1";
        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            String jsonString = new String(bos.toByteArray());

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            labels = gson.fromJson(jsonString, Labels[].class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return labels;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks, then closes it.
     */
    private ByteArrayOutputStream getBytes(InputStream is) throws IOException {
        int BUFFER_SIZE = 1024;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (is instanceof ByteArrayInputStream) {
            // special case
            BUFFER_SIZE = is.available();
            byte[] buffer = new byte[BUFFER_SIZE];
            is.read(buffer, 0, BUFFER_SIZE);
        } else {
            byte[] buffer = new byte[BUFFER_SIZE];

            // read returns -1 only at the end of the stream, and each chunk of len bytes is
            // appended. For instance, a 2500-byte body could arrive as 1024, 1024 and 452.
            while (true) {
                int len = is.read(buffer, 0, BUFFER_SIZE);
                if (len == -1) {
                    break;
                }
                baos.write(buffer, 0, len);
            }

            buffer = baos.toByteArray();
        }
        // This close is reached only after a full read, so an IOException from read passes to the
        // caller with the stream still open.
        is.close();
        return baos;
    }

    /**
     * Returns the raw reply body, or an empty string on failure, which callers cannot tell apart
     * from an empty body.
     */
    public String sendActivationDetails(ActivationDetails ad, String app_id, boolean is_blank_apk) {
        String s = "";
        try {
            // The user-entered values are URL-encoded, a missing one as "null". Any other space
            // becomes %20.
            String urls = server + "/api/MobileService/AppDownloadsEntry?key=" + key + "&appId=" + app_id + "&deviceType=Mobile&deviceId=" + ad.getDeviceid() + "&userName=" + URLEncoder.encode(String.valueOf(ad.getUsername()), "UTF-8") + "&emailId=" + URLEncoder.encode(String.valueOf(ad.getEmailId()), "UTF-8") + "&contactNo=" + URLEncoder.encode(String.valueOf(ad.getContactno()), "UTF-8") + "&candidateName=" + URLEncoder.encode(String.valueOf(ad.getCandidateName()), "UTF-8") + "&is_blank_apk=" + is_blank_apk;
            URL url = new URL(urls.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            s = new String(bos.toByteArray());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

    /**
     * The coordinates are appended in Double.toString form, so 18.52 is sent as 18.52 but 0.0001
     * is sent as 1.0E-4. Returns an empty string on failure.
     */
    public String sendSurveyLocationToServer(String app_id, String deviceid, double latitude, double longitude) {
        String s = "";
        String urls = server + "/api/MobileService/SaveSurveyLocation?key=" + key + "&appId=" + app_id + "&deviceId=" + deviceid + "&latitude=" + latitude + "&longitude=" + longitude;
        try {
            URL url = new URL(urls.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            s = new String(bos.toByteArray());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

    public SurveyLocations[] getLocationHistoryJson(String app_id, String deviceid) {
        SurveyLocations[] locations = null;
        String urls = server + "/api/MobileService/GetLocationHistoryJson?key=" + key + "&appId=" + app_id + "&deviceId=" + deviceid;
        try {
            // Only spaces are escaped here, and other reserved characters in app_id or deviceid
            // pass through as given.
            URL url = new URL(urls.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            String jsonString = new String(bos.toByteArray());

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            locations = gson.fromJson(jsonString, SurveyLocations[].class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return locations;
    }

    /**
     * Uses the caller's weburl instead of server and does not replace spaces, unlike the methods
     * above it; returns null on failure.
     */
    public SurveyFiles[] getSurveyFilesFromServer(String appId, String deviceid, String weburl) {
        SurveyFiles[] files = null;
        String urls = weburl + "/Survey/ListSurveyFile?app_id=" + appId + "&Key=" + key;
        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            String jsonString = new String(bos.toByteArray());

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            files = gson.fromJson(jsonString, SurveyFiles[].class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return files;
    }

    /**
     * The voters of one part, from weburl/<assembly>_<part>.json. Returns null on failure.
     */
    public VoterBean[] getVotersFromServer(String weburl, int assembly_no, int part_no) {
        VoterBean[] voters = null;
        String urls = weburl + "/" + assembly_no + "_" + part_no + ".json";
        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            String jsonString = new String(bos.toByteArray());

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            // The whole part is held in memory as bytes and again as a String before parsing, and
            // Gson also fills the fields VoterBean inherits from BaseVoterBean.
            voters = gson.fromJson(jsonString, VoterBean[].class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return voters;
    }

    /**
     * Saves the reply body in the file. Returns false on failure, and then the file is not
     * written.
     */
    public boolean downloadFile(String urls, File file) {
        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // The body is fully buffered before the file is opened, so the whole download must fit
            // in memory.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = getBytes(in);
            // Opening the stream replaces any earlier content of the file.
            FileOutputStream out = new FileOutputStream(file);
            bos.writeTo(out);
            out.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
