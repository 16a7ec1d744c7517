package dormemex.jobtypes;

import java.util.ArrayList;

/**
 * Holds the entry values of one job. Every number is kept as a String exactly as given, so any
 * parsing happens where these values are read.
 */
public class SaveableJob {
	
	private String seriesName;
	private String seriesNumber;
	private String dvdNumber;
	private String firstFeatureNumber;
	private String totalNumberOfFeatures;
	/**
	 * Untyped list, so readers must cast each element themselves.
	 */
	private ArrayList featureList;
	
	/**
	 * @return the dvdNumber
	 */
	public String getDvdNumber() {
		return dvdNumber;
	}
	/**
	 * @param dvdNumber the dvdNumber to set
	 */
	public void setDvdNumber(String dvdNumber) {
		this.dvdNumber = dvdNumber;
	}
	/**
	 * @return the featureList
	 */
	public ArrayList getFeatureList() {
		return featureList;
	}
	/**
	 * @param featureList the featureList to set
	 */
	public void setFeatureList(ArrayList featureList) {
		// Stores the caller's list object itself, so later changes to that list show through
		// getFeatureList.
		this.featureList = featureList;
	}
	/**
	 * @return the firstFeatureNumber
	 */
	public String getFirstFeatureNumber() {
		return firstFeatureNumber;
	}
	/**
	 * @param firstFeatureNumber the firstFeatureNumber to set
	 */
	public void setFirstFeatureNumber(String firstFeatureNumber) {
		this.firstFeatureNumber = firstFeatureNumber;
	}
	/**
	 * @return the seriesName
	 */
	public String getSeriesName() {
		return seriesName;
	}
	/**
	 * @param seriesName the seriesName to set
	 */
	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}
	/**
	 * @return the seriesNumber
	 */
	public String getSeriesNumber() {
		return seriesNumber;
	}
	/**
	 * @param seriesNumber the seriesNumber to set
	 */
	public void setSeriesNumber(String seriesNumber) {
		this.seriesNumber = seriesNumber;
	}
	/**
	 * @return the totalNumberOfFeatures
	 */
	public String getTotalNumberOfFeatures() {
		return totalNumberOfFeatures;
	}
	/**
	 * @param totalNumberOfFeatures the totalNumberOfFeatures to set
	 */
	public void setTotalNumberOfFeatures(String totalNumberOfFeatures) {
		this.totalNumberOfFeatures = totalNumberOfFeatures;
	}

}
