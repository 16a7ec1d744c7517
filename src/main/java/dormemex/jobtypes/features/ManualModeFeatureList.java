/*
 * Holds one untyped list that callers fill and read through getList, which returns the field
 * itself rather than a copy.
 */
package dormemex.jobtypes.features;

import java.util.ArrayList;

public class ManualModeFeatureList {
	
	ArrayList list = new ArrayList();

	public ManualModeFeatureList() {}
	
	/**
	 * @return the list
	 */
	public ArrayList getList() {
		return list;
	}
}
