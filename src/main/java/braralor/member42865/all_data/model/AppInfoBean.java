/*
 * Holds the app's settings as the DAO's getApplicationInformation returns them. The screens read
 * it for titles, photo paths and server calls. The getters and setters are plain and do no checks.
 * Strings start as null and the three flags start as false.
 */
package braralor.member42865.all_data.model;

public class AppInfoBean {
	/**
	 * Names the hidden photo folder, <external storage>/election/.<appId>/photos, so an app id of
	 * "7" gives .../election/.7/photos. It is also sent with each location report and each survey
	 * file request.
	 */
	private String appId;
	private String brandname;
	private String member1name;
	private String developedBy;
	private String marketedBy;
	private String prabhagno;
	private String assemblyname;
	private String contactno;
	private String middleNameSeperator;
	/**
	 * NishaniActivity prints this value and partyname as two "label : value" lines.
	 */
	private String symbol;
	private String partyname;
	private boolean photoAllowed;
	private boolean specialSearch;
	private boolean survey;
	private String dataServerUrl;
	/**
	 * This is the base of each photo download. PhotosActivity adds "/" and the relative name, so a
	 * base B gives B/12_3/v_45.jpg.
	 */
	private String photoServerUrl;
	/**
	 * Passed to NetworkUtil when SurveyOptionsActivity fetches the survey file list.
	 */
	private String surveyServerUrl;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getMember1name() {
		return member1name;
	}

	public void setMember1name(String member1name) {
		this.member1name = member1name;
	}

	public String getDevelopedBy() {
		return developedBy;
	}

	public void setDevelopedBy(String developedBy) {
		this.developedBy = developedBy;
	}

	public String getMarketedBy() {
		return marketedBy;
	}

	public void setMarketedBy(String marketedBy) {
		this.marketedBy = marketedBy;
	}

	public String getPrabhagno() {
		return prabhagno;
	}

	public void setPrabhagno(String prabhagno) {
		this.prabhagno = prabhagno;
	}

	public String getAssemblyname() {
		return assemblyname;
	}

	public void setAssemblyname(String assemblyname) {
		this.assemblyname = assemblyname;
	}

	public String getContactno() {
		return contactno;
	}

	public void setContactno(String contactno) {
		this.contactno = contactno;
	}

	public String getMiddleNameSeperator() {
		return middleNameSeperator;
	}

	public void setMiddleNameSeperator(String middleNameSeperator) {
		this.middleNameSeperator = middleNameSeperator;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getPartyname() {
		return partyname;
	}

	public void setPartyname(String partyname) {
		this.partyname = partyname;
	}

	public boolean isPhotoAllowed() {
		return photoAllowed;
	}

	public void setPhotoAllowed(boolean photoAllowed) {
		this.photoAllowed = photoAllowed;
	}

	public boolean isSpecialSearch() {
		return specialSearch;
	}

	public void setSpecialSearch(boolean specialSearch) {
		this.specialSearch = specialSearch;
	}

	public boolean isSurvey() {
		return survey;
	}

	public void setSurvey(boolean survey) {
		this.survey = survey;
	}

	public String getDataServerUrl() {
		return dataServerUrl;
	}

	public void setDataServerUrl(String dataServerUrl) {
		this.dataServerUrl = dataServerUrl;
	}

	public String getPhotoServerUrl() {
		return photoServerUrl;
	}

	public void setPhotoServerUrl(String photoServerUrl) {
		this.photoServerUrl = photoServerUrl;
	}

	public String getSurveyServerUrl() {
		return surveyServerUrl;
	}

	public void setSurveyServerUrl(String surveyServerUrl) {
		this.surveyServerUrl = surveyServerUrl;
	}
}
