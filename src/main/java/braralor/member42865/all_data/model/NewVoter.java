/*
 * Holds one new voter entered from the survey menu, with name, village and mobile number as typed,
 * which SurveyOptionsActivity stores through the DAO.
 */
package braralor.member42865.all_data.model;

public class NewVoter {
	private String name;
	private String village;
	private String mobile_no;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
}
