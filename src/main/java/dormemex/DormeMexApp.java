package dormemex;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class DormeMexApp extends SingleFrameApplication {

	/**
	 * At startup create and show the main frame of the application.
	 */
	@Override
	protected void startup() {
		show(new DormeMexView(this));
	}

	/**
	 * Left empty, so windows get no additional configuration here.
	 */
	@Override
	protected void configureWindow(Window root) {
	}

	/**
	 * A convenient static getter for the application instance.
	 * 
	 * @return the instance of DormeMexApp
	 */
	public static DormeMexApp getApplication() {
		// Looks up the instance that launch created, so dialogs can reach its context for resource
		// and action maps.
		return Application.getInstance(DormeMexApp.class);
	}

	/**
	 * Main method launching the application.
	 */
	public static void main(String[] args) {
		// Creates the single instance and calls startup on the event dispatch thread.
		launch(DormeMexApp.class, args);
	}
}
