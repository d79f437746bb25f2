package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import model.Model;
import view.LoginPanel;
import view.MainFrame;
import view.WeatherPanel;

public class WeatherTest {
	private static Process standIn;
	private final MainFrame frame = new MainFrame();

	@BeforeClass
	public static void startTheWeatherStandIn() throws Exception {
		// Runs the single source file with the same JDK's java launcher. inheritIO sends the
		// server's output to the test output.
		standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/weather/WeatherServer.java")
				.inheritIO().start();
		final long deadline = System.currentTimeMillis() + 60_000;
		while (true) {
			// The server is ready once a connection succeeds. The socket is closed straight away
			// by try-with-resources.
			try (Socket socket = new Socket("127.0.0.1", 80)) {
				return;
			} catch (IOException e) {
				// After 60 seconds without a connection, the last connection error fails the class
				// setup.
				if (System.currentTimeMillis() > deadline) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}

	@AfterClass
	public static void stopTheWeatherStandIn() throws Exception {
		standIn.destroy();
		// Blocks until the process has ended, so the server is gone before the class finishes.
		standIn.waitFor();
	}

	@After
	public void close() throws Exception {
		Gui.run(this.frame::dispose);
	}

	/**
	 * Waits until the forecast has been fetched, that is, until the progress bar is hidden again;
	 * returns the frame's central panel at that moment.
	 */
	private JPanel awaitForecast(JProgressBar bar) throws Exception {
		final long deadline = System.currentTimeMillis() + 60_000;
		// One-element arrays let the GUI-thread lambda hand values back, because captured locals
		// must be effectively final.
		final boolean[] visible = { true };
		final JPanel[] shown = new JPanel[1];
		do {
			Thread.sleep(100);
			// Both values are read in one GUI-thread task, so the returned panel is the one
			// showing when the bar was seen hidden.
			SwingUtilities.invokeAndWait(() -> {
				visible[0] = bar.isVisible();
				shown[0] = this.frame.getCentralPanel();
			});
		} while (visible[0] && System.currentTimeMillis() < deadline);
		// This fails if the bar was still visible when the 60-second deadline passed.
		assertFalse(visible[0]);
		return shown[0];
	}

	@Test
	public void meteoShowsTheFiveDaysOfTheForecast() throws Exception {
		Gui.run(() -> Main.start(this.frame, new Model()).createHomePanel());
		final JPanel home = this.frame.getCentralPanel();
		final JProgressBar bar = Gui.find(home, JProgressBar.class, 0);
		final boolean[] barShown = new boolean[1];
		// The click and the visibility read share one GUI task, so the read sees the state right
		// after the click, before any later GUI event runs.
		Gui.run(() -> {
			Gui.button(home, "Meteo").doClick();
			barShown[0] = bar.isVisible();
		});
		assertTrue(barShown[0]);
		final JPanel shown = this.awaitForecast(bar);
		assertTrue(shown instanceof WeatherPanel);

		final String[] minMax = { "18°/26°", "17°/25°", "16°/22°", "15°/21°", "17°/24°" };
		for (int i = 0; i < minMax.length; i++) {
			// Labels 6 to 10 hold low/high pairs in degrees for five consecutive days.
			assertEquals(minMax[i], Gui.find(shown, JLabel.class, 6 + i).getText());
		}
		final ImageIcon sunny = (ImageIcon) Gui.find(shown, JLabel.class, 11).getIcon();
		assertTrue(sunny.getDescription().endsWith("/sunny.png"));
	}

	@Test
	public void aForecastThatArrivesAfterLogoutLeavesTheLoginForm() throws Exception {
		final MainFrameController[] controller = new MainFrameController[1];
		Gui.run(() -> {
			controller[0] = Main.start(this.frame, new Model());
			controller[0].createHomePanel();
		});
		final JPanel home = this.frame.getCentralPanel();
		Gui.run(() -> {
			Gui.button(home, "Meteo").doClick();
			// Logging out right after the click means the forecast arrives while the login form is
			// already showing.
			controller[0].logoutCmd();
		});
		assertTrue(this.awaitForecast(Gui.find(home, JProgressBar.class, 0)) instanceof LoginPanel);
	}
}
