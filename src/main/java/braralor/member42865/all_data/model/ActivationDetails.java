/*
 * Holds the activation details of one device: device id, user name, email, contact number,
 * candidate name and an updated flag. Each field has a plain getter and setter with no checks.
 * Strings start as null and the flag starts as false until they are set.
 */
package braralor.member42865.all_data.model;

public class ActivationDetails {
	private String deviceid;
	private String username;
	private String emailId;
	private String contactno;
	private String candidateName;
	private boolean updated;

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getContactno() {
		return contactno;
	}

	public void setContactno(String contactno) {
		this.contactno = contactno;
	}

	public String getCandidateName() {
		return candidateName;
	}

	public void setCandidateName(String candidateName) {
		this.candidateName = candidateName;
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}
}
