/*
 * Gson shape for one location history entry, with its timestamp kept as text.
 */
package braralor.member42865.all_data.net;

public class SurveyLocations {
    public double latitude;
    public double longitude;
    public String updated_datetime;

}
