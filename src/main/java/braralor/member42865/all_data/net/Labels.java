/*
 * Gson shape for one label: a key and three language names.
 */
package braralor.member42865.all_data.net;

public class Labels {
    public String key;
    public String name_english;
    public String name_hindi;
    public String name_marathi;
}
