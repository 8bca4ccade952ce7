/*
 * Mutable holder of three name strings with getters and setters, whose text form is professionName
 * alone.
 */
package braralor.member42865.all_data.model;

public class ProfesionBean {
    private String professionName;
    private String lProfessionName;
    private String eProfessionName;
    /**
     * Only professionName is printed, so anything that shows the bean as text shows that field,
     * and toString returns null until setProfessionName is called.
     */
    @Override
    public String toString() {
        return professionName;
    }
    public String getProfessionName() {
        return professionName;
    }
    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }
    public String getlProfessionName() {
        return lProfessionName;
    }
    public void setlProfessionName(String lProfessionName) {
        this.lProfessionName = lProfessionName;
    }
    public String geteProfessionName() {
        return eProfessionName;
    }
    public void seteProfessionName(String eProfessionName) {
        this.eProfessionName = eProfessionName;
    }
}
