/*
 * Plain mutable holder of five int fields and two String fields, each read and written only
 * through its getter and setter, with no checks or conversions.
 */
package braralor.member42865.all_data.model;

public class PhotoDownloadBean {
	/**
	 * Each int field starts at 0 and each String field at null until its setter is called.
	 */
	private int assemblyNo;
	private int partNo;
	private int photoversion;
	private int boothno;
	private int srno;
	private String vcardid;
	private String assemblyMapping;
	
	
	
	public int getAssemblyNo() {
		return assemblyNo;
	}
	public void setAssemblyNo(int assemblyNo) {
		this.assemblyNo = assemblyNo;
	}
	public int getPartNo() {
		return partNo;
	}
	public void setPartNo(int partNo) {
		this.partNo = partNo;
	}
	public int getPhotoversion() {
		return photoversion;
	}
	public void setPhotoversion(int photoversion) {
		this.photoversion = photoversion;
	}

	public int getBoothno() {
		return boothno;
	}
	public void setBoothno(int boothno) {
		this.boothno = boothno;
	}
	public int getSrno() {
		return srno;
	}
	public void setSrno(int srno) {
		this.srno = srno;
	}
	public String getVcardid() {
		return vcardid;
	}
	public void setVcardid(String vcardid) {
		this.vcardid = vcardid;
	}
	public String getAssemblyMapping() {
		return assemblyMapping;
	}
	public void setAssemblyMapping(String assemblyMapping) {
		this.assemblyMapping = assemblyMapping;
	}
}
