package dormemex.jobtypes.features;

/**
 * One title to extract. Values are stored as text and are not checked. VTSModeJob passes vtsNumber
 * already zero-padded, e.g. "03".
 */
public class Feature {
	
	private String featureNumber;
	private String vtsNumber;
	private String pgcNumber;
	/**
	 * Leaves all three fields null until the setters are called.
	 */
	public Feature() {}
	public Feature(String featureNumber, String vtsNumber, String pgcNumber) {
		this.featureNumber = featureNumber;
		this.vtsNumber = vtsNumber;
		this.pgcNumber = pgcNumber;
	}

	/**
	 * @return the featureNumber
	 */
	public String getFeatureNumber() {
		return featureNumber;
	}
	/**
	 * @return the pgcNumber
	 */
	public String getPgcNumber() {
		return pgcNumber;
	}
	/**
	 * @return the vtsNumber
	 */
	public String getVtsNumber() {
		return vtsNumber;
	}
	/**
	 * @param featureNumber the featureNumber to set
	 */
	public void setFeatureNumber(String featureNumber) {
		this.featureNumber = featureNumber;
	}
	/**
	 * @param pgcNumber the pgcNumber to set
	 */
	public void setPgcNumber(String pgcNumber) {
		this.pgcNumber = pgcNumber;
	}
	/**
	 * @param vtsNumber the vtsNumber to set
	 */
	public void setVtsNumber(String vtsNumber) {
		this.vtsNumber = vtsNumber;
	}

}
