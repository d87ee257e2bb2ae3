/*
 * Drives RouterFrame directly through its package-visible fields and its action handlers. The
 * tests cover defaults, loading saved settings, digit-only fields, save with a post, cancel, close
 * and help. Each test starts from a working directory cleared of the tool's files and disposes its
 * frame afterwards. Outside effects are checked through the files the tool writes
 * (RouterSettings.xml, WindowSettings.properties, service.lock, commands.log) and through
 * TestSupport.FakeRouter.
 */
package com.nortefen.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.InetAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RouterFrameTest {

	RouterFrame frame;

	@Before
	public void setUp() {
		TestSupport.cleanWorkingDirectory();
	}

	@After
	public void tearDown() {
		if (frame != null) {
			frame.dispose();
		}
	}

	/** Saves what the frame shows as the settings, as Save and Apply would, without posting. */
	void saveFrameSettings() throws Exception {
		TestSupport.writeSettings(frame.getRouterSettingsFromUI());
	}

	@Test
	public void opensWithDefaultsWhenNothingIsSaved() throws Exception {
		frame = new RouterFrame();
		String lastByte = InetAddress.getLocalHost().getHostAddress().replaceAll(".*\\.", "");
		assertEquals("Nortefen Router Update Tool", frame.getTitle());
		assertEquals("192", frame.tfRouter1.getText());
		assertEquals("1", frame.tfRouter4.getText());
		assertEquals("admin", new String(frame.tfPassword.getPassword()));
		assertEquals("Every 60 minutes", frame.cbInterval.getSelectedItem());
		assertEquals(lastByte, frame.tfIP0.getText());
		assertEquals(lastByte, frame.tfIP9.getText());
	}

	@Test
	public void opensWithSavedSettings() throws Exception {
		RouterSettings rs = TestSupport.settingsFor("1", "user", "secret", "15");
		rs.getRouterAddress().setPart1("10");
		rs.getPortSettings().getAppSetting3().setName("ftp");
		rs.getPortSettings().getAppSetting3().setFrom("21");
		rs.getPortSettings().getAppSetting3().setPro("tcp");
		rs.getPortSettings().getAppSetting3().setEnable("on");
		TestSupport.writeSettings(rs);
		frame = new RouterFrame();
		assertEquals("10", frame.tfRouter1.getText());
		assertEquals("user", frame.tfLogin.getText());
		assertEquals("secret", new String(frame.tfPassword.getPassword()));
		// Interval "15" maps to this exact item text, capital M included, while the default item
		// reads "Every 60 minutes".
		assertEquals("Every 15 Minutes", frame.cbInterval.getSelectedItem());
		assertEquals("ftp", frame.tfName3.getText());
		assertEquals("21", frame.tfFrom3.getText());
		assertEquals("tcp", frame.cbPro3.getSelectedItem());
		assertTrue(frame.ckEnable3.isSelected());
		// Rule 4 has no enable value in the saved settings, so its box stays unchecked.
		assertFalse(frame.ckEnable4.isSelected());
		// Each IP label shows the first three address parts with a trailing dot, so part1 "10"
		// with 127's other parts gives "10.0.0.".
		assertEquals("10.0.0.", frame.lblIP0.getText());
		assertEquals("10.0.0.", frame.lblIP9.getText());
	}

	@Test
	public void opensTheSavedRulesWhenTheIntervalIsMissing() throws Exception {
		// A null interval still opens with the saved rules, and the interval box falls back to
		// "Never".
		RouterSettings rs = TestSupport.settingsFor("1", "", "admin", null);
		rs.getPortSettings().getAppSetting9().setName("ssh");
		TestSupport.writeSettings(rs);
		frame = new RouterFrame();
		assertEquals("Never", frame.cbInterval.getSelectedItem());
		assertEquals("ssh", frame.tfName9.getText());
		assertEquals("Nortefen Router Update Tool", frame.getTitle());
	}

	@Test
	public void ipLabelsFollowTheRouterAddress() {
		frame = new RouterFrame();
		frame.tfRouter1.setText("172");
		// postActionEvent stands in for pressing Enter; the loop below calls the focus listeners
		// directly for the focus-lost path, and both paths must refresh the labels.
		frame.tfRouter1.postActionEvent();
		// Only part1 has changed here, so the default parts 168 and 2 still appear.
		assertEquals("172.168.2.", frame.lblIP4.getText());
		frame.tfRouter2.setText("16");
		for (FocusListener l : frame.tfRouter2.getFocusListeners()) {
			l.focusLost(new FocusEvent(frame.tfRouter2, FocusEvent.FOCUS_LOST));
		}
		frame.tfRouter3.setText("5");
		frame.tfRouter3.postActionEvent();
		assertEquals("172.16.5.", frame.lblIP0.getText());
		assertEquals("172.16.5.", frame.lblIP9.getText());
	}

	@Test
	public void addressAndPortFieldsKeepOnlyDigits() throws Exception {
		frame = new RouterFrame();
		frame.tfRouter2.setText("");
		// The letters, spaces and dot are dropped and only "168" is kept, on the replaceSelection
		// path as well as on the insertString path below.
		frame.tfRouter2.replaceSelection("1 6x8.");
		assertEquals("168", frame.tfRouter2.getText());
		frame.tfRouter2.getDocument().insertString(0, " ", null);
		assertEquals("168", frame.tfRouter2.getText());
		frame.tfFrom0.setText("");
		// "8O" ends in the letter O, so only 8, 0 and 8 survive, and the space added next is
		// dropped too.
		frame.tfFrom0.getDocument().insertString(0, "80-8O", null);
		frame.tfFrom0.replaceSelection(" ");
		assertEquals("808", frame.tfFrom0.getText());
	}

	@Test
	public void saveAndApplyStoresAndPostsTheRules() throws Exception {
		// RouterServiceTest shows that the service start step launches nothing while this lock
		// file exists.
		new File("service.lock").createNewFile();
		TestSupport.FakeRouter router = new TestSupport.FakeRouter(80, "user", "secret", 200);
		try {
			frame = new RouterFrame();
			frame.tfRouter1.setText("127");
			frame.tfRouter2.setText("0");
			frame.tfRouter3.setText("0");
			frame.tfRouter4.setText("1");
			frame.tfLogin.setText("user");
			frame.tfPassword.setText("secret");
			frame.tfName1.setText("web");
			frame.tfFrom1.setText("8080");
			frame.tfTo1.setText("8081");
			frame.cbPro1.setSelectedItem("udp");
			frame.ckEnable1.setSelected(true);
			frame.btnSave_actionPerformed(null);

			RouterSettings saved = RouterSettingsDao.retrieve();
			assertEquals("127", saved.getRouterAddress().getPart1());
			assertEquals("web", saved.getPortSettings().getAppSetting1().getName());
			assertEquals(1, router.posts.size());
			Map<String, String> form = router.posts.get(0);
			// Six field names times ten rules gives 60, so every rule is posted, including the
			// empty ones.
			int ruleFields = 0;
			for (String key : form.keySet()) {
				if (key.matches("(name|from|to|pro|ip|enable)[0-9]")) {
					ruleFields++;
				}
			}
			assertEquals(60, ruleFields);
			assertEquals("web", form.get("name1"));
			assertEquals("8080", form.get("from1"));
			assertEquals("8081", form.get("to1"));
			assertEquals("udp", form.get("pro1"));
			assertEquals("on", form.get("enable1"));
			// An unchecked rule is posted as "off" rather than left out.
			assertEquals("off", form.get("enable2"));
		} finally {
			router.stop();
		}
	}

	@Test
	public void cancelChangesShowsTheSavedSettingsAgain() throws Exception {
		frame = new RouterFrame();
		frame.tfName0.setText("game");
		saveFrameSettings();
		// Right after a save the frame matches the stored settings, so isModified is false.
		assertFalse(RouterSettingsDao.isModified(frame.getRouterSettingsFromUI()));
		frame.tfName0.setText("other");
		frame.tfRouter3.setText("9");
		frame.cbInterval.setSelectedItem("Never");
		assertTrue(RouterSettingsDao.isModified(frame.getRouterSettingsFromUI()));
		frame.btnCancel_actionPerformed(null);
		assertEquals("game", frame.tfName0.getText());
		// Cancel restores the saved values, including part3's default "2" and the default
		// interval.
		assertEquals("2", frame.tfRouter3.getText());
		assertEquals("Every 60 minutes", frame.cbInterval.getSelectedItem());
		assertFalse(RouterSettingsDao.isModified(frame.getRouterSettingsFromUI()));
	}

	@Test
	public void closeRemembersTheBoundsAndStartsTheServiceOnce() throws Exception {
		frame = new RouterFrame();
		// Saving first makes the frame match the stored settings, so isModified is false when
		// Close runs.
		saveFrameSettings();
		frame.setBounds(40, 50, 700, 480);
		frame.setVisible(true);
		frame.btnClose_actionPerformed(null);
		assertFalse(frame.isDisplayable());
		// With no lock file, Close runs the wrapper install command recorded in commands.log and
		// then leaves service.lock behind.
		assertEquals("Wrapper -t wrapper.conf", TestSupport.waitForLines("commands.log", "Wrapper").get(0));
		assertTrue(new File("service.lock").exists());

		// A new frame reads the bounds written on close, giving 40, 50, 700 by 480.
		frame = new RouterFrame();
		assertEquals(new Rectangle(40, 50, 700, 480), frame.getBounds());
	}

	@Test
	public void closeBoxEndsTheWindow() throws Exception {
		new File("service.lock").createNewFile();
		frame = new RouterFrame();
		saveFrameSettings();
		frame.setVisible(true);
		// A WINDOW_CLOSING event stands in for the title bar's close box.
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());
		assertTrue(new File("WindowSettings.properties").exists());
	}

	@Test
	public void helpOpensThePageInTheBrowser() throws Exception {
		frame = new RouterFrame();
		frame.btnHelp_actionPerformed(null);
		String call = TestSupport.waitForLines("commands.log", "xdg-open").get(0);
		assertTrue(call, call.startsWith("xdg-open file:/") && call.endsWith("/help/NewProject.htm"));
		// The help page is looked up two directories above the working directory.
		assertTrue(new File("../../help/NewProject.htm").exists());
	}
}
