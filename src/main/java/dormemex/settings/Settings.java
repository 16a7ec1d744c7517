package dormemex.settings;

import java.io.File;

/**
 * These defaults stand when no settings file exists. loadSettings also keeps the path defaults
 * when a stored path no longer exists.
 */
public class Settings {
	
	/**
	 * An empty path means "not set". loadSettings replaces it only with a stored path that names
	 * an existing file.
	 */
	private File applciationPath = new File("");
	private File applciation2Path = new File("");
	/**
	 * Replaced on load only by a stored path that is an existing directory.
	 */
	private File destBasePath = new File("");
	private String dvdDrive = "";
	/**
	 * Padding widths default to 2. On load, a missing or non-integer stored value makes the whole
	 * load fail instead of falling back to these defaults.
	 */
	private int seriesNumberPadding = 2;
	private int episodeNumberPadding = 2;
	private boolean openRipPath = false;
	private boolean createSummaryFile = false;
	/**
	 * When true, VTSModeJob runs a second command after each rip.
	 */
	private boolean remux = false;
	// Pattern used to build destination names
	private String destinationNamePattern = "{seriesName} S{seriesNumber}e{featureNumber}";
	
	/**
	 * @return the applciation2Path
	 */
	public File getApplciation2Path() {
		return applciation2Path;
	}
	/**
	 * @param applciation2Path the applciation2Path to set
	 */
	public void setApplciation2Path(File applciation2Path) {
		this.applciation2Path = applciation2Path;
	}
	/**
	 * @return the applciationPath
	 */
	public File getApplciationPath() {
		return applciationPath;
	}
	/**
	 * @param applciationPath the applciationPath to set
	 */
	public void setApplciationPath(File applciationPath) {
		this.applciationPath = applciationPath;
	}
	/**
	 * @return the createSummaryFile
	 */
	public boolean isCreateSummaryFile() {
		return createSummaryFile;
	}
	/**
	 * @param createSummaryFile the createSummaryFile to set
	 */
	public void setCreateSummaryFile(boolean createSummaryFile) {
		this.createSummaryFile = createSummaryFile;
	}
	/**
	 * @return the destBasePath
	 */
	public File getDestBasePath() {
		return destBasePath;
	}
	/**
	 * @param destBasePath the destBasePath to set
	 */
	public void setDestBasePath(File destBasePath) {
		this.destBasePath = destBasePath;
	}
	/**
	 * @return the destinationNamePattern
	 */
	public String getDestinationNamePattern() {
		return destinationNamePattern;
	}
	/**
	 * @param destinationNamePattern the destinationNamePattern to set
	 */
	public void setDestinationNamePattern(String destinationNamePattern) {
		this.destinationNamePattern = destinationNamePattern;
	}
	/**
	 * @return the dvdDrive
	 */
	public String getDvdDrive() {
		return dvdDrive;
	}
	/**
	 * @param dvdDrive the dvdDrive to set
	 */
	public void setDvdDrive(String dvdDrive) {
		this.dvdDrive = dvdDrive;
	}
	/**
	 * @return the episodeNumberPadding
	 */
	public int getEpisodeNumberPadding() {
		return episodeNumberPadding;
	}
	/**
	 * @param episodeNumberPadding the episodeNumberPadding to set
	 */
	public void setEpisodeNumberPadding(int episodeNumberPadding) {
		this.episodeNumberPadding = episodeNumberPadding;
	}
	/**
	 * @return the openRipPath
	 */
	public boolean isOpenRipPath() {
		return openRipPath;
	}
	/**
	 * @param openRipPath the openRipPath to set
	 */
	public void setOpenRipPath(boolean openRipPath) {
		this.openRipPath = openRipPath;
	}
	/**
	 * @return the remux
	 */
	public boolean isRemux() {
		return remux;
	}
	/**
	 * @param remux the remux to set
	 */
	public void setRemux(boolean remux) {
		this.remux = remux;
	}
	/**
	 * @return the seriesNumberPadding
	 */
	public int getSeriesNumberPadding() {
		return seriesNumberPadding;
	}
	/**
	 * @param seriesNumberPadding the seriesNumberPadding to set
	 */
	public void setSeriesNumberPadding(int seriesNumberPadding) {
		this.seriesNumberPadding = seriesNumberPadding;
	}

}
