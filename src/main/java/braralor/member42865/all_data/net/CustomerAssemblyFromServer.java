/*
 * Gson shape pairing an assembly number with its parts, both as strings.
 */
package braralor.member42865.all_data.net;

public class CustomerAssemblyFromServer {
    public String assembly_no;
    public String parts;
}
