/*
 * Gson reply shape for one assembly part; each field is filled from the JSON key of the same name,
 * and absent keys leave 0 or null.
 */
package braralor.member42865.all_data.net;

public class AssemblyPartFromServer {
    public int assembly_no;
    public int part_no;
    public String e_assembly_name;
    public String l_assembly_name;
    public String e_village;
    public String l_village;
    public String e_list_description;
    public String l_list_description;
    public int dataversion;
    public String date_published;
    public int photoversion;
    public int idversion;
}
