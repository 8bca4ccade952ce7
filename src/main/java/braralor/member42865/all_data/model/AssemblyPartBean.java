/*
 * Holds one downloaded assembly part. DeleteVotersActivity shows its assembly name, part number
 * and village as "name - part village" and passes the whole bean to deleteVoters. Int fields start
 * at 0 and strings at null until set.
 */
package braralor.member42865.all_data.model;

public class AssemblyPartBean {
	private int assemblyno;
	private int partno;
	private String assemblyName;
	private String village;
	private int dataversion;
	private int photoversion;

	public int getAssemblyno() {
		return assemblyno;
	}

	public void setAssemblyno(int assemblyno) {
		this.assemblyno = assemblyno;
	}

	public int getPartno() {
		return partno;
	}

	public void setPartno(int partno) {
		this.partno = partno;
	}

	public String getAssemblyName() {
		return assemblyName;
	}

	public void setAssemblyName(String assemblyName) {
		this.assemblyName = assemblyName;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public int getDataversion() {
		return dataversion;
	}

	public void setDataversion(int dataversion) {
		this.dataversion = dataversion;
	}

	public int getPhotoversion() {
		return photoversion;
	}

	public void setPhotoversion(int photoversion) {
		this.photoversion = photoversion;
	}
}
