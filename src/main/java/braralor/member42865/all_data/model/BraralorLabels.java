/*
 * Holds string-to-string label mappings, and a lookup with no mapped value returns the key itself.
 */
package braralor.member42865.all_data.model;

import java.util.HashMap;

public class BraralorLabels {

	public HashMap<String,String> braralorLabels;
	
	public BraralorLabels(){
		braralorLabels = new HashMap<String, String>();
	}
	
	public void put(String key,String value)
	{
		braralorLabels.put(key, value);
	}
	
	public String get(String key)
	{
		return braralorLabels.get(key)!=null ? braralorLabels.get(key):key;
	}	
	
}
