/*
 * Plain holder of the fields of one voter row, with getters and setters that do no checks, plus
 * one derived text value. Int fields stay 0 and strings stay null when Gson finds no matching key.
 */
package braralor.member42865.all_data.model;

/**
 * What a voter row shows. VoterBean adds the survey and detail fields, and Gson fills both by field
 * name from the downloaded voter lists.
 */
public class BaseVoterBean {
	/**
	 * Gson matches by field name, so renaming any field here changes which key of the downloaded
	 * lists fills it, and the renamed field stays at its default.
	 */
	private int assemblyno;
	private int partNo;
	private int boothno;
	private int srno;
	private String vcardid;
	private String assemblyMapping;
	/**
	 * The survey form's title joins the last, first and middle names with spaces, in that order.
	 */
	private String lastName;
	private String firstName;
	private String middleName;
	private String village;
	private String color;
	private String dead;
	private String repeated;
	private String important;

	public int getAssemblyno() {
		return assemblyno;
	}

	public void setAssemblyno(int assemblyno) {
		this.assemblyno = assemblyno;
	}

	public int getPartNo() {
		return partNo;
	}

	public void setPartNo(int partNo) {
		this.partNo = partNo;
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

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getDead() {
		return dead;
	}

	public void setDead(String dead) {
		this.dead = dead;
	}

	public String getRepeated() {
		return repeated;
	}

	public void setRepeated(String repeated) {
		this.repeated = repeated;
	}

	public String getImportant() {
		return important;
	}

	public void setImportant(String important) {
		this.important = important;
	}
	/**
	 * Returns srno as decimal text with nothing added: 42 gives "42", and a row whose srno was
	 * never filled gives "0".
	 */
	public String getSrnoWithFinal() {
		return String.valueOf(srno);
	}
}
