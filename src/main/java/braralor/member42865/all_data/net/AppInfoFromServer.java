/*
 * Gson reply shape for ApplicationInfo: a customer record, customer assemblies and assembly parts.
 */
package braralor.member42865.all_data.net;

import java.util.List;

public class AppInfoFromServer {
    public CustomerInfoFromServer customer_info;
    public List<CustomerAssemblyFromServer> customer_assembly;
    public List<AssemblyPartFromServer> assemblly_parts;
}
