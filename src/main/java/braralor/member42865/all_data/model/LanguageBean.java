/*
 * Holds one language choice: a numeric id, its description text and whether it is selected, with
 * plain accessors that do no checks.
 */
package braralor.member42865.all_data.model;

public class LanguageBean {
	private int id;
	private String description;
	private boolean selected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
