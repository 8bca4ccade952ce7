package braralor.member42865.all_data.model;

import braralor.member42865.all_data.BaseActivity;

/**
 * One group of voters and how many it holds, as a list or a chart shows it.
 */
public class CountByBean {
	private String value;
	private int voterCount;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getVoterCount() {
		return voterCount;
	}

	public void setVoterCount(int voterCount) {
		this.voterCount = voterCount;
	}

	/**
	 * The text shown for the group: its label where one is keyed by the value, else the value.
	 */
	public String getDisplayValue() {
		return BaseActivity.braralorLabels.get(value == null ? "" : value);
	}
}
