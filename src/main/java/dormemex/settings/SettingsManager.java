/*
 * Saves a Settings object as XML properties to settings.xml and rebuilds one from that file.
 * Saving writes every field as a string; loading starts from a default Settings and overwrites
 * only what the file supplies and the checks accept. Both report any failure as an IOException
 * with a fixed message. Deleting the file makes later loads return the defaults.
 */
package dormemex.settings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class SettingsManager {
	
	/**
	 * A relative name, so saving, loading and deleting all resolve it against the process's
	 * working directory.
	 */
	private final String FILENAME = "settings.xml";
	
	public SettingsManager(){}

	
	/**
	 * The boolean result of delete is ignored, so a failed delete goes unreported.
	 */
	public void deleteSettingsFile(){
		
		File settingsFile = new File(FILENAME);
		if( settingsFile.exists() ){
			settingsFile.delete();
		}
	}
	
	
	public void saveSettings(Settings settings) throws IOException{
		
		BufferedOutputStream bos = null;
		File applciationPath = settings.getApplciationPath();
		File applciation2Path = settings.getApplciation2Path();
		File destBasePath = settings.getDestBasePath();
		String dvdDrive = settings.getDvdDrive();
		int seriesNumberPadding = settings.getSeriesNumberPadding();
		int episodeNumberPadding = settings.getEpisodeNumberPadding();
		boolean openRipPath = settings.isOpenRipPath();
		boolean createSummaryFile = settings.isCreateSummaryFile();
		boolean remux = settings.isRemux();
		String destinationNamePattern = settings.getDestinationNamePattern();
		
		try {
			
			Properties settingsProperties = new Properties();
			
			// Paths are stored through getPath, and ints and booleans through String.valueOf; for
			// example, a padding of 2 becomes "2" and remux false becomes "false", which
			// loadSettings parses back.
			settingsProperties.setProperty("applciationPath", applciationPath.getPath());
			settingsProperties.setProperty("applciation2Path", applciation2Path.getPath());
			settingsProperties.setProperty("destBasePath", destBasePath.getPath());
			settingsProperties.setProperty("dvdDrive", dvdDrive);
			settingsProperties.setProperty("seriesNumberPadding", String.valueOf(seriesNumberPadding));
			settingsProperties.setProperty("episodeNumberPadding", String.valueOf(episodeNumberPadding));
			settingsProperties.setProperty("openRipPath", String.valueOf(openRipPath));
			settingsProperties.setProperty("createSummaryFile", String.valueOf(createSummaryFile));
			settingsProperties.setProperty("remux", String.valueOf(remux));
			settingsProperties.setProperty("destinationNamePattern", destinationNamePattern);
			
			// The file is created or truncated only after all properties have been built.
			bos = new BufferedOutputStream(new FileOutputStream(FILENAME));
			try {
				// A null comment writes no comment entry.
				settingsProperties.storeToXML(bos, null);
			} catch (Exception ex) {
				throw new IOException("There was an error whilst saving settings to the settings file");
			}
		} catch (Exception ex) {
			throw new FileNotFoundException("There was an error whilst saving settings to the settings file");
		} finally {
			try {
				bos.close();
			} catch (Exception ex) {
				throw new IOException("There was an error whilst saving settings to the settings file");
			}
		}
		
	}
	
	/**
	 * With no file present, the default Settings is returned unchanged.
	 */
	public Settings loadSettings() throws IOException{
		
		BufferedInputStream bis = null;
		Settings settings = new Settings();
		
		File settingsFile = new File(FILENAME);
		if( settingsFile.exists() ){
			try {
				bis = new BufferedInputStream(new FileInputStream(FILENAME));
				Properties settingsProperties = new Properties();
				
				settingsProperties.loadFromXML(bis);
				
				// A stored path replaces the default only if it still exists as a regular file, so
				// a moved program keeps the empty default path instead of causing a failure.
				File applciationPath = new File(settingsProperties.getProperty("applciationPath", ""));
				if( applciationPath.exists() && applciationPath.isFile() ){
					settings.setApplciationPath(applciationPath);
				}
				
				File applciation2Path = new File(settingsProperties.getProperty("applciation2Path", ""));
				if( applciation2Path.exists() && applciation2Path.isFile() ){
					settings.setApplciation2Path(applciation2Path);
				}
				
				// Unlike the two program paths, this one must be an existing directory.
				File destBasePath = new File(settingsProperties.getProperty("destBasePath", ""));
				if( destBasePath.exists() && destBasePath.isDirectory() ){
					settings.setDestBasePath(destBasePath);
				}
				// Taken as-is; a missing key gives an empty drive string.
				settings.setDvdDrive( settingsProperties.getProperty("dvdDrive", ""));
				// A missing padding key passes "" to parseInt, which throws, and the whole load
				// then fails as an IOException.
				settings.setSeriesNumberPadding( Integer.parseInt( settingsProperties.getProperty("seriesNumberPadding", "") ));
				settings.setEpisodeNumberPadding( Integer.parseInt( settingsProperties.getProperty("episodeNumberPadding", "") ));
				
				// Only a case-insensitive "true" enables the flag; "yes", any other value or a
				// missing key reads as false.
				settings.setOpenRipPath( false );
				if( settingsProperties.getProperty("openRipPath", "").equalsIgnoreCase("true") ){
					settings.setOpenRipPath( true );
				}
				
				settings.setCreateSummaryFile( false );
				if( settingsProperties.getProperty("createSummaryFile", "").equalsIgnoreCase("true") ){
					settings.setCreateSummaryFile( true );
				}
				
				settings.setRemux( false );
				if( settingsProperties.getProperty("remux", "").equalsIgnoreCase("true") ){
					settings.setRemux( true );
				}
				
				// A missing key gives an empty pattern, not the default pattern that Settings
				// starts with.
				settings.setDestinationNamePattern( settingsProperties.getProperty("destinationNamePattern", "") );
				
			} catch (Exception ex) {
				// Parse and XML errors both end here with one message, and the original cause is
				// not attached.
				throw new IOException("There was an error whilst loading settings from the settings file");
			} finally {
				try {
					bis.close();
				} catch (Exception ex) {
					throw new IOException("There was an error whilst loading settings from the settings file");
				}
			}
			
		}
		
		return settings;
	}
	
}
