package dormemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Help > Check for updates against a server on this machine at the address in updateUrl.
 */
public class UpdateTest {
	private HttpServer server;
	/**
	 * Read on each request, so a test can change the answer between clicks.
	 */
	private String served;
	private JMenuBar menuBar;

	@Before
	public void serveTheVersion() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
		server.createContext("/version.txt", exchange -> {
			byte[] body = served.getBytes("UTF-8");
			// For HttpServer, -1 means no body, while 0 would mean a chunked body of any length,
			// so an empty answer needs -1.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		menuBar = Ui.newView().getMenuBar();
	}

	@After
	public void stopServing() {
		server.stop(0);
	}

	private JDialog checkForUpdates() throws Exception {
		Ui.click(menuBar, "checkForUpdatesMenuItem");
		JDialog box = Ui.dialog();
		assertTrue(box instanceof DormeMexUpdateMessageBox);
		return box;
	}

	@Test
	public void anotherVersionOffersTheDownloadAndTheSameVersionDoesNot() throws Exception {
		// The label shows "9.9", so the trailing newline is not part of the version shown.
		served = "9.9\n";
		JDialog box = checkForUpdates();
		assertEquals("A newer version is out:", ((JLabel) Ui.find(box, "versionMessageLabel")).getText());
		assertEquals("9.9", ((JLabel) Ui.find(box, "versionLabel")).getText());
		assertTrue(((JButton) Ui.find(box, "downloadButton")).isVisible());
		Ui.close(box);

		// The program's own version from its resource map, so the check finds nothing newer.
		served = DormeMexApp.getApplication().getContext().getResourceMap().getString("Application.version");
		box = checkForUpdates();
		assertEquals("This is the newest version:", ((JLabel) Ui.find(box, "versionMessageLabel")).getText());
		assertFalse(((JButton) Ui.find(box, "downloadButton")).isVisible());
		Ui.close(box);
	}

	@Test
	public void noVersionOrNoServerShowsTheErrorBox() throws Exception {
		served = "";
		Ui.click(menuBar, "checkForUpdatesMenuItem");
		assertTrue(Ui.errorBox().contains("No version could be read from http://localhost:8000/version.txt"));

		// With the server stopped, the request fails and gives the same error box.
		server.stop(0);
		Ui.click(menuBar, "checkForUpdatesMenuItem");
		assertTrue(Ui.errorBox().contains("No version could be read"));
	}
}
