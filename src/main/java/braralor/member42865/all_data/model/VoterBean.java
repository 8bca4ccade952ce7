package braralor.member42865.all_data.model;

/**
 * Extends BaseVoterBean with per-voter details. Every field is a String, including age, dob, voted
 * and the check flags, so nothing here parses, validates or defaults them. Each getter returns
 * null until its setter runs.
 */
public class VoterBean extends BaseVoterBean {

    private String sex;
    /**
     * Age is text stored beside dob. The two are set independently and nothing keeps them
     * consistent.
     */
    private String age;
    private String houseNo;
    private String address;
    /**
     * There are two separate mobile number slots. Each setter overwrites only its own slot, and an
     * empty string is stored as given rather than treated as absent.
     */
    private String mobno1;
    private String mobno2;
    /**
     * neweaddress is separate from address, and setting one never changes the other.
     */
    private String neweaddress;
    private String taluka;
    private String boothAddress;
    private String professionName;
    /**
     * demands is one free-text String; lists or structure must be encoded by the caller.
     */
    private String demands;
    private String dob;
    private String assemblyname;
    private String castName;
    private String society;
    private String flatinfo;
    /**
     * extrainfo1 to extrainfo5 and extracheck1 and extracheck2 are numbered slots with no fixed
     * meaning in this class. Whatever fills them decides what they hold.
     */
    private String extrainfo1;
    private String extrainfo2;
    private String extrainfo3;
    private String extrainfo4;
    private String extrainfo5;
    private String extracheck1;
    private String extracheck2;
    private String emailid;
    /**
     * boothid and familyid are Strings, so comparisons need equals rather than ==, and "07" and
     * "7" count as different values.
     */
    private String boothid;
    private String familyid;
    /**
     * voted is a String, not a boolean, so a check must handle null as well as whatever text marks
     * a recorded vote.
     */
    private String voted;
    /**
     * gan and gat share one declaration but have independent accessors, and both start null.
     */
    private String gan, gat;
    /**
     * The accessors for these fields put a lower-case letter right after get and set, as in
     * geteLastName. Reflective mappers read that as the property eLastName, so renaming a method
     * changes the property name.
     */
    private String eLastName;
    private String eFirstName;
    private String eMiddleName;

    /**
     * @return the sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * @param sex the sex to set
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * @return the age
     */
    public String getAge() {
        return age;
    }

    /**
     * @param age the age to set
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * @return the houseNo
     */
    public String getHouseNo() {
        return houseNo;
    }

    /**
     * @param houseNo the houseNo to set
     */
    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return the mobno1
     */
    public String getMobno1() {
        return mobno1;
    }

    /**
     * @param mobno the mobno1 to set
     */
    public void setMobno1(String mobno) {
        this.mobno1 = mobno;
    }

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    /**
     * boothAddress is held per voter apart from boothid, and updating one leaves the other
     * unchanged.
     */
    public String getBoothAddress() {
        return boothAddress;
    }

    public void setBoothAddress(String boothAddress) {
        this.boothAddress = boothAddress;
    }

    /**
     * @return the voted
     */
    public String getVoted() {
        return voted;
    }

    /**
     * @param voted the voted to set
     */
    public void setVoted(String voted) {
        this.voted = voted;
    }

    /**
     * @return the taluka
     */
    public String getTaluka() {
        return taluka;
    }

    /**
     * @param taluka the taluka to set
     */
    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    /**
     * @return the mobno2
     */
    public String getMobno2() {
        return mobno2;
    }

    /**
     * @param mobno2 the mobno2 to set
     */
    public void setMobno2(String mobno2) {
        this.mobno2 = mobno2;
    }

    /**
     * @return the neweaddress
     */
    public String getNeweaddress() {
        return neweaddress;
    }

    /**
     * @param neweaddress the neweaddress to set
     */
    public void setNeweaddress(String neweaddress) {
        this.neweaddress = neweaddress;
    }

    /**
     * @return the demands
     */
    public String getDemands() {
        return demands;
    }

    /**
     * @param demands the demands to set
     */
    public void setDemands(String demands) {
        this.demands = demands;
    }

    /**
     * @return the dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * @param dob the dob to set
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * @return the castName
     */
    public String getCastName() {
        return castName;
    }

    /**
     * @param castName the castName to set
     */
    public void setCastName(String castName) {
        this.castName = castName;
    }

    /**
     * @return the professionName
     */
    public String getProfessionName() {
        return professionName;
    }

    /**
     * @param professionName the professionName to set
     */
    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    /**
     * @return the assemblyname
     */
    public String getAssemblyname() {
        return assemblyname;
    }

    /**
     * @param assemblyname the assemblyname to set
     */
    public void setAssemblyname(String assemblyname) {
        this.assemblyname = assemblyname;
    }

    /**
     * @return the society
     */
    public String getSociety() {
        return society;
    }

    /**
     * @param society the society to set
     */
    public void setSociety(String society) {
        this.society = society;
    }

    /**
     * @return the flatinfo
     */
    public String getFlatinfo() {
        return flatinfo;
    }

    /**
     * @param flatinfo the flatinfo to set
     */
    public void setFlatinfo(String flatinfo) {
        this.flatinfo = flatinfo;
    }

    /**
     * @return the extrainfo1
     */
    public String getExtrainfo1() {
        return extrainfo1;
    }

    /**
     * @param extrainfo1 the extrainfo1 to set
     */
    public void setExtrainfo1(String extrainfo1) {
        this.extrainfo1 = extrainfo1;
    }

    /**
     * @return the extrainfo2
     */
    public String getExtrainfo2() {
        return extrainfo2;
    }

    /**
     * @param extrainfo2 the extrainfo2 to set
     */
    public void setExtrainfo2(String extrainfo2) {
        this.extrainfo2 = extrainfo2;
    }

    /**
     * @return the extracheck1
     */
    public String getExtracheck1() {
        return extracheck1;
    }

    /**
     * @param extracheck1 the extracheck1 to set
     */
    public void setExtracheck1(String extracheck1) {
        this.extracheck1 = extracheck1;
    }

    /**
     * @return the extracheck2
     */
    public String getExtracheck2() {
        return extracheck2;
    }

    /**
     * @param extracheck2 the extracheck2 to set
     */
    public void setExtracheck2(String extracheck2) {
        this.extracheck2 = extracheck2;
    }

    /**
     * @return the emailid
     */
    public String getEmailid() {
        return emailid;
    }

    /**
     * @param emailid the emailid to set
     */
    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    /**
     * @return the boothid
     */
    public String getBoothid() {
        return boothid;
    }

    /**
     * @param boothid the boothid to set
     */
    public void setBoothid(String boothid) {
        this.boothid = boothid;
    }

    /**
     * @return the gat
     */
    public String getGat() {
        return gat;
    }

    /**
     * @param gat the gat to set
     */
    public void setGat(String gat) {
        this.gat = gat;
    }

    /**
     * @return the gan
     */
    public String getGan() {
        return gan;
    }

    /**
     * @param gan the gan to set
     */
    public void setGan(String gan) {
        this.gan = gan;
    }

    /**
     * @return the eLastName
     */
    public String geteLastName() {
        return eLastName;
    }

    /**
     * @param eLastName the eLastName to set
     */
    public void seteLastName(String eLastName) {
        this.eLastName = eLastName;
    }

    /**
     * @return the eFirstName
     */
    public String geteFirstName() {
        return eFirstName;
    }

    /**
     * @param eFirstName the eFirstName to set
     */
    public void seteFirstName(String eFirstName) {
        this.eFirstName = eFirstName;
    }

    /**
     * @return the eMiddleName
     */
    public String geteMiddleName() {
        return eMiddleName;
    }

    /**
     * @param eMiddleName the eMiddleName to set
     */
    public void seteMiddleName(String eMiddleName) {
        this.eMiddleName = eMiddleName;
    }

	/**
	 * @return the extrainfo3
	 */
	public String getExtrainfo3() {
		return extrainfo3;
	}

	/**
	 * @param extrainfo3 the extrainfo3 to set
	 */
	public void setExtrainfo3(String extrainfo3) {
		this.extrainfo3 = extrainfo3;
	}

	/**
	 * @return the extrainfo4
	 */
	public String getExtrainfo4() {
		return extrainfo4;
	}

	/**
	 * @param extrainfo4 the extrainfo4 to set
	 */
	public void setExtrainfo4(String extrainfo4) {
		this.extrainfo4 = extrainfo4;
	}

	/**
	 * @return the extrainfo5
	 */
	public String getExtrainfo5() {
		return extrainfo5;
	}

	/**
	 * @param extrainfo5 the extrainfo5 to set
	 */
	public void setExtrainfo5(String extrainfo5) {
		this.extrainfo5 = extrainfo5;
	}

}
