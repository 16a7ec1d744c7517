package dormemex.jobtypes.features;

/**
 * One row of a manual selection. id is the row's key in the list and is kept separate from
 * episodeNumber.
 */
public class ManualModeFeature {

	private int id; // List ID
	private String episodeNumber;
	private String vtsNumber;
	private String pgcNumber;
	
	/**
	 * Private, so callers must create instances through the four-value constructor, although the
	 * setters can still change fields afterwards.
	 */
	private ManualModeFeature(){}
	
	public ManualModeFeature(int id, String episodeNumber, String vtsNumber, String pgcNumber){
		this.id = id;
		this.episodeNumber = episodeNumber;
		this.vtsNumber = vtsNumber;
		this.pgcNumber = pgcNumber;
	}
	
	/**
	 * @return the episodeNumber
	 */
	public String getEpisodeNumber() {
		return episodeNumber;
	}
	/**
	 * @param episodeNumber the episodeNumber to set
	 */
	public void setEpisodeNumber(String episodeNumber) {
		this.episodeNumber = episodeNumber;
	}
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the pgcNumber
	 */
	public String getPgcNumber() {
		return pgcNumber;
	}
	/**
	 * @param pgcNumber the pgcNumber to set
	 */
	public void setPgcNumber(String pgcNumber) {
		this.pgcNumber = pgcNumber;
	}
	/**
	 * @return the vtsNumber
	 */
	public String getVtsNumber() {
		return vtsNumber;
	}
	/**
	 * @param vtsNumber the vtsNumber to set
	 */
	public void setVtsNumber(String vtsNumber) {
		this.vtsNumber = vtsNumber;
	} 
}
