/*
 * Builds and runs a Swing window for editing router connection details, an auto-update schedule
 * and ten port-forwarding entries. The constructor lays out the widgets in jbInit, fills the combo
 * boxes, then copies the stored RouterSettings from RouterSettingsDao into the fields.
 * getRouterSettingsFromUI does the reverse, reading every field into a fresh RouterSettings
 * object. Save writes that object through the DAO, Cancel reloads the stored copy over any edits,
 * and Close or the window's close box compare the UI with storage and ask before saving. Entry N
 * is spread over six parallel fields (tfNameN, tfFromN, tfToN, cbProN, tfIPN, ckEnableN) that map
 * onto appSettingN of PortSettings.
 */
package com.nortefen.router;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * The frame itself is the window. Its content pane uses borderLayout1, with centerPanel in the
 * center and southPanel holding the buttons along the bottom.
 */
public class RouterFrame extends JFrame {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel southPanel = new JPanel();
	JPanel centerPanel = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * The four dotted parts of the router address, left to right. updateIPLabels copies only the
	 * first three into the lblIP labels.
	 */
	EightBitTextField tfRouter1 = new EightBitTextField();
	EightBitTextField tfRouter2 = new EightBitTextField();
	EightBitTextField tfRouter3 = new EightBitTextField();
	EightBitTextField tfRouter4 = new EightBitTextField();
	JLabel jLabel2 = new JLabel();
	/**
	 * Login text is trimmed when read back in getRouterSettingsFromUI.
	 */
	JTextField tfLogin = new JTextField();
	JLabel jLabel3 = new JLabel();
	/**
	 * Read back through getPassword into a new String without trimming, so leading or trailing
	 * spaces are kept, unlike the login.
	 */
	JPasswordField tfPassword = new JPasswordField();
	/**
	 * Holds the ten-row entry table, with one header row above it.
	 */
	JPanel panelPortSettings = new JPanel();
	/**
	 * Created in jbInit rather than here, so it is null until jbInit runs. Its title is set there
	 * afterwards with setTitle.
	 */
	TitledBorder titlePort;
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	/**
	 * Entry names, one per table row. The field with index N feeds appSettingN.
	 */
	JTextField tfName0 = new JTextField();
	JTextField tfName1 = new JTextField();
	JTextField tfName2 = new JTextField();
	JTextField tfName3 = new JTextField();
	JTextField tfName4 = new JTextField();
	JTextField tfName5 = new JTextField();
	JTextField tfName6 = new JTextField();
	JTextField tfName7 = new JTextField();
	JTextField tfName8 = new JTextField();
	JTextField tfName9 = new JTextField();
	/**
	 * Start of each entry's port range. jbInit sets each one to "0" before the stored values are
	 * loaded.
	 */
	PortRangeTextField tfFrom0 = new PortRangeTextField();
	PortRangeTextField tfFrom1 = new PortRangeTextField();
	PortRangeTextField tfFrom2 = new PortRangeTextField();
	PortRangeTextField tfFrom3 = new PortRangeTextField();
	PortRangeTextField tfFrom4 = new PortRangeTextField();
	PortRangeTextField tfFrom5 = new PortRangeTextField();
	PortRangeTextField tfFrom6 = new PortRangeTextField();
	PortRangeTextField tfFrom7 = new PortRangeTextField();
	PortRangeTextField tfFrom8 = new PortRangeTextField();
	PortRangeTextField tfFrom9 = new PortRangeTextField();
	/**
	 * End of each entry's port range, paired by index with the tfFrom fields above.
	 */
	PortRangeTextField tfTo0 = new PortRangeTextField();
	PortRangeTextField tfTo1 = new PortRangeTextField();
	PortRangeTextField tfTo2 = new PortRangeTextField();
	PortRangeTextField tfTo3 = new PortRangeTextField();
	PortRangeTextField tfTo4 = new PortRangeTextField();
	PortRangeTextField tfTo5 = new PortRangeTextField();
	PortRangeTextField tfTo6 = new PortRangeTextField();
	PortRangeTextField tfTo7 = new PortRangeTextField();
	PortRangeTextField tfTo8 = new PortRangeTextField();
	PortRangeTextField tfTo9 = new PortRangeTextField();
	/**
	 * Each protocol combo is filled with "both", "tcp" and "udp" in the constructor. The selected
	 * item is copied verbatim into the AppSetting protocol.
	 */
	JComboBox<String> cbPro0 = new JComboBox<String>();
	JComboBox<String> cbPro1 = new JComboBox<String>();
	JComboBox<String> cbPro2 = new JComboBox<String>();
	JComboBox<String> cbPro3 = new JComboBox<String>();
	JComboBox<String> cbPro4 = new JComboBox<String>();
	JComboBox<String> cbPro5 = new JComboBox<String>();
	JComboBox<String> cbPro6 = new JComboBox<String>();
	JComboBox<String> cbPro7 = new JComboBox<String>();
	JComboBox<String> cbPro8 = new JComboBox<String>();
	JComboBox<String> cbPro9 = new JComboBox<String>();
	/**
	 * Enable boxes are stored as the text "on" or "off", not as booleans.
	 */
	JCheckBox ckEnable0 = new JCheckBox();
	JCheckBox ckEnable1 = new JCheckBox();
	JCheckBox ckEnable2 = new JCheckBox();
	JCheckBox ckEnable3 = new JCheckBox();
	JCheckBox ckEnable4 = new JCheckBox();
	JCheckBox ckEnable5 = new JCheckBox();
	JCheckBox ckEnable6 = new JCheckBox();
	JCheckBox ckEnable7 = new JCheckBox();
	JCheckBox ckEnable8 = new JCheckBox();
	JCheckBox ckEnable9 = new JCheckBox();
	/**
	 * Save, Cancel, Close and Help sit in southPanel in that order. Their action listeners are
	 * attached in jbInit.
	 */
	JButton btnSave = new JButton();
	JButton btnCancel = new JButton();
	/**
	 * lblIP0 to lblIP9 show the first three address parts shared by every entry, built from the
	 * router address by updateIPLabels. tfIP0 to tfIP9 hold the last part that is typed for each
	 * entry.
	 */
	JLabel lblIP0 = new JLabel();
	JTextField tfIP0 = new JTextField();
	JLabel lblIP1 = new JLabel();
	JLabel lblIP2 = new JLabel();
	JLabel lblIP3 = new JLabel();
	JLabel lblIP4 = new JLabel();
	JLabel lblIP5 = new JLabel();
	JLabel lblIP6 = new JLabel();
	JLabel lblIP7 = new JLabel();
	JLabel lblIP8 = new JLabel();
	JLabel lblIP9 = new JLabel();
	EightBitTextField tfIP1 = new EightBitTextField();
	JTextField tfIP2 = new JTextField();
	JTextField tfIP3 = new JTextField();
	JTextField tfIP4 = new JTextField();
	JTextField tfIP5 = new JTextField();
	JTextField tfIP6 = new JTextField();
	JTextField tfIP7 = new JTextField();
	JTextField tfIP8 = new JTextField();
	JTextField tfIP9 = new JTextField();
	/**
	 * Schedule choice. Its item texts are matched exactly when loading and by substring when
	 * saving, so renaming an item needs matching edits in loadRouterSettingsToUI and
	 * getUpdateIntervalFromUI.
	 */
	JComboBox<String> cbInterval = new JComboBox<String>();
	/**
	 * Schedule panel, placed to the right of the address, login and password rows.
	 */
	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	TitledBorder titleSchedule;
	JButton btnClose = new JButton();
	/**
	 * Set at the end of the constructor. It therefore refers to the most recently constructed
	 * frame.
	 */
	private static RouterFrame instance;
	JLabel jLabel10 = new JLabel();
	/**
	 * Opens the local help page through btnHelp_actionPerformed.
	 */
	JButton btnHelp = new JButton();
	/**
	 * @return the instance
	 */
	public static RouterFrame getInstance() {
		// Returns null until a constructor has run to its end. After that it returns the latest
		// frame built, because each constructor overwrites the field.
		return RouterFrame.instance;
	}
	

	
	/**
	 * Entry point. Builds the frame, which already loads stored settings and window bounds,
	 * applies the saved bounds through WindowSettings.loadBounds, then makes it visible.
	 */
	public static void main(String[] args){
		RouterFrame frame=new RouterFrame();
		WindowSettings.loadBounds(frame);
		frame.setVisible(true);
		frame.show();
	}


	/**
	 * Order matters here. jbInit must first create and place the widgets. The combo items must
	 * exist before loadRouterSettingsToUI, because setSelectedItem on a non-editable JComboBox
	 * ignores values that are not in its list. The look and feel is switched only after the
	 * component tree exists, so that updateComponentTreeUI can restyle it.
	 */
	public RouterFrame() throws HeadlessException {
		super();
		try {
			jbInit();
			// loadRouterSettingsToUI overwrites this text with the stored password a few steps
			// later. It stays only if an exception is thrown before that call.
			tfPassword.setText("admin");
			// These five texts are matched literally by loadRouterSettingsToUI, including the
			// lower-case "minutes" in the last two. Changing any of them needs the same change
			// there.
			cbInterval.addItem("Never");
			cbInterval.addItem("Every 5 Minutes");
			cbInterval.addItem("Every 15 Minutes");
			cbInterval.addItem("Every 30 minutes");
			cbInterval.addItem("Every 60 minutes");
			// The same three choices go into each of the ten protocol combos. A stored protocol
			// outside these three leaves that row's selection unchanged when loading.
			cbPro0.addItem("both");
			cbPro0.addItem("tcp");
			cbPro0.addItem("udp");
			cbPro1.addItem("both");
			cbPro1.addItem("tcp");
			cbPro1.addItem("udp");
			cbPro2.addItem("both");
			cbPro2.addItem("tcp");
			cbPro2.addItem("udp");
			cbPro3.addItem("both");
			cbPro3.addItem("tcp");
			cbPro3.addItem("udp");
			cbPro4.addItem("both");
			cbPro4.addItem("tcp");
			cbPro4.addItem("udp");
			cbPro5.addItem("both");
			cbPro5.addItem("tcp");
			cbPro5.addItem("udp");
			cbPro6.addItem("both");
			cbPro6.addItem("tcp");
			cbPro6.addItem("udp");
			cbPro7.addItem("both");
			cbPro7.addItem("tcp");
			cbPro7.addItem("udp");
			cbPro8.addItem("both");
			cbPro8.addItem("tcp");
			cbPro8.addItem("udp");
			cbPro9.addItem("both");
			cbPro9.addItem("tcp");
			cbPro9.addItem("udp");
			// Must follow the addItem calls above. Otherwise every setSelectedItem in the load
			// would find an empty list and select nothing.
			this.loadRouterSettingsToUI();
			this.setTitle("Nortefen Router Update Tool");
			// Switches to the platform's native look and feel. This affects components created
			// after this call.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			// Restyles the components that already exist under the new look and feel. Without it,
			// they keep the previous look until rebuilt.
			SwingUtilities.updateComponentTreeUI(this);
			// Restores the window position and size saved by WindowSettings.saveBounds in the
			// close handlers.
			WindowSettings.loadBounds(this);
					
		} catch (Exception e) {
			// Any failure in the steps above, from layout to the look-and-feel switch, is only
			// printed. The constructor still completes, and the frame keeps whatever state was set
			// before the failure.
			e.printStackTrace();
		}
		// Assigned outside the try, so getInstance returns this frame even when initialisation
		// threw.
		RouterFrame.instance=this;
	}
	
	
	/**
	 * Copies the stored settings into every field and overwrites unsaved edits; the constructor
	 * and Cancel both rely on this. It calls RouterSettingsDao.retrieve once, so the address,
	 * login, schedule and all ten entries come from the same snapshot.
	 */
	public void loadRouterSettingsToUI(){		
		RouterSettings rs=RouterSettingsDao.retrieve();
		this.tfRouter1.setText(rs.getRouterAddress().getPart1());
		this.tfRouter2.setText(rs.getRouterAddress().getPart2());
		this.tfRouter3.setText(rs.getRouterAddress().getPart3());
		this.tfRouter4.setText(rs.getRouterAddress().getPart4());
		// Runs right after the four address parts are set, so the ten prefix labels match the
		// loaded address. For example, parts 10, 0, 0, 1 give the label text "10.0.0.".
		this.updateIPLabels();
		this.tfLogin.setText(rs.getLogin());
		this.tfPassword.setText(rs.getPassword());
		// The stored interval is a minute count held as text. Null or "0" selects Never, and "5",
		// "15", "30" and "60" select the matching item. Any other value matches no branch and
		// leaves the combo on its current selection.
		String interval=rs.getUpdateInterval();
		if (interval == null || interval.equals("0")){
			this.cbInterval.setSelectedItem("Never");
		} else if (interval.equals("5")){
			this.cbInterval.setSelectedItem("Every 5 Minutes");
		} else if (interval.equals("15")){
			this.cbInterval.setSelectedItem("Every 15 Minutes");
		} else if (interval.equals("30")){
			this.cbInterval.setSelectedItem("Every 30 minutes");
		} else if (interval.equals("60")){
			this.cbInterval.setSelectedItem("Every 60 minutes");
		}
		
		// Each block of six lines copies one AppSetting into table row N. The enable box is ticked
		// only when the stored text equals "on" exactly (case-sensitive), so "ON" or "off" both
		// leave it clear.
		this.tfFrom0.setText(rs.getPortSettings().getAppSetting0().getFrom());
		this.tfIP0.setText(rs.getPortSettings().getAppSetting0().getIp());
		this.tfName0.setText(rs.getPortSettings().getAppSetting0().getName());
		this.tfTo0.setText(rs.getPortSettings().getAppSetting0().getTo());
		this.cbPro0.setSelectedItem(rs.getPortSettings().getAppSetting0().getPro());
		this.ckEnable0.setSelected(rs.getPortSettings().getAppSetting0().getEnable().equals("on"));
		
		this.tfFrom1.setText(rs.getPortSettings().getAppSetting1().getFrom());
		this.tfIP1.setText(rs.getPortSettings().getAppSetting1().getIp());
		this.tfName1.setText(rs.getPortSettings().getAppSetting1().getName());
		this.tfTo1.setText(rs.getPortSettings().getAppSetting1().getTo());
		this.cbPro1.setSelectedItem(rs.getPortSettings().getAppSetting1().getPro());
		this.ckEnable1.setSelected(rs.getPortSettings().getAppSetting1().getEnable().equals("on"));
		
		this.tfFrom2.setText(rs.getPortSettings().getAppSetting2().getFrom());
		this.tfIP2.setText(rs.getPortSettings().getAppSetting2().getIp());
		this.tfName2.setText(rs.getPortSettings().getAppSetting2().getName());
		this.tfTo2.setText(rs.getPortSettings().getAppSetting2().getTo());
		this.cbPro2.setSelectedItem(rs.getPortSettings().getAppSetting2().getPro());
		this.ckEnable2.setSelected(rs.getPortSettings().getAppSetting2().getEnable().equals("on"));
		
		this.tfFrom3.setText(rs.getPortSettings().getAppSetting3().getFrom());
		this.tfIP3.setText(rs.getPortSettings().getAppSetting3().getIp());
		this.tfName3.setText(rs.getPortSettings().getAppSetting3().getName());
		this.tfTo3.setText(rs.getPortSettings().getAppSetting3().getTo());
		this.cbPro3.setSelectedItem(rs.getPortSettings().getAppSetting3().getPro());
		this.ckEnable3.setSelected(rs.getPortSettings().getAppSetting3().getEnable().equals("on"));
		
		this.tfFrom4.setText(rs.getPortSettings().getAppSetting4().getFrom());
		this.tfIP4.setText(rs.getPortSettings().getAppSetting4().getIp());
		this.tfName4.setText(rs.getPortSettings().getAppSetting4().getName());
		this.tfTo4.setText(rs.getPortSettings().getAppSetting4().getTo());
		this.cbPro4.setSelectedItem(rs.getPortSettings().getAppSetting4().getPro());
		this.ckEnable4.setSelected(rs.getPortSettings().getAppSetting4().getEnable().equals("on"));
		
		this.tfFrom5.setText(rs.getPortSettings().getAppSetting5().getFrom());
		this.tfIP5.setText(rs.getPortSettings().getAppSetting5().getIp());
		this.tfName5.setText(rs.getPortSettings().getAppSetting5().getName());
		this.tfTo5.setText(rs.getPortSettings().getAppSetting5().getTo());
		this.cbPro5.setSelectedItem(rs.getPortSettings().getAppSetting5().getPro());
		this.ckEnable5.setSelected(rs.getPortSettings().getAppSetting5().getEnable().equals("on"));
		
		this.tfFrom6.setText(rs.getPortSettings().getAppSetting6().getFrom());
		this.tfIP6.setText(rs.getPortSettings().getAppSetting6().getIp());
		this.tfName6.setText(rs.getPortSettings().getAppSetting6().getName());
		this.tfTo6.setText(rs.getPortSettings().getAppSetting6().getTo());
		this.cbPro6.setSelectedItem(rs.getPortSettings().getAppSetting6().getPro());
		this.ckEnable6.setSelected(rs.getPortSettings().getAppSetting6().getEnable().equals("on"));
		
		this.tfFrom7.setText(rs.getPortSettings().getAppSetting7().getFrom());
		this.tfIP7.setText(rs.getPortSettings().getAppSetting7().getIp());
		this.tfName7.setText(rs.getPortSettings().getAppSetting7().getName());
		this.tfTo7.setText(rs.getPortSettings().getAppSetting7().getTo());
		this.cbPro7.setSelectedItem(rs.getPortSettings().getAppSetting7().getPro());
		this.ckEnable7.setSelected(rs.getPortSettings().getAppSetting7().getEnable().equals("on"));
		
		this.tfFrom8.setText(rs.getPortSettings().getAppSetting8().getFrom());
		this.tfIP8.setText(rs.getPortSettings().getAppSetting8().getIp());
		this.tfName8.setText(rs.getPortSettings().getAppSetting8().getName());
		this.tfTo8.setText(rs.getPortSettings().getAppSetting8().getTo());
		this.cbPro8.setSelectedItem(rs.getPortSettings().getAppSetting8().getPro());
		this.ckEnable8.setSelected(rs.getPortSettings().getAppSetting8().getEnable().equals("on"));
		
		this.tfFrom9.setText(rs.getPortSettings().getAppSetting9().getFrom());
		this.tfIP9.setText(rs.getPortSettings().getAppSetting9().getIp());
		this.tfName9.setText(rs.getPortSettings().getAppSetting9().getName());
		this.tfTo9.setText(rs.getPortSettings().getAppSetting9().getTo());
		this.cbPro9.setSelectedItem(rs.getPortSettings().getAppSetting9().getPro());
		this.ckEnable9.setSelected(rs.getPortSettings().getAppSetting9().getEnable().equals("on"));
	}
	
	/**
	 * Builds a new RouterSettings from the current widget state without touching storage. Save and
	 * both close paths use it, and the close paths compare it with storage through
	 * RouterSettingsDao.isModified.
	 */
	public RouterSettings getRouterSettingsFromUI(){
		RouterSettings rs = new RouterSettings();
		// Only the login is trimmed; the password and all entry fields are taken as typed.
		rs.setLogin(this.tfLogin.getText().trim());
		rs.setPassword(new String(this.tfPassword.getPassword()));
		rs.setRouterAddress(this.getRouterAddressFromUI());
		// Both flags are fixed to "Y" here. No widget in this frame controls them, so every
		// settings object built from the UI carries "Y" for both.
		rs.setUpdateAutomatically("Y");
		rs.setUpdateOnWindowsStartup("Y");
		// Converted from the combo text back to the minute count that loadRouterSettingsToUI
		// expects.
		rs.setUpdateInterval(this.getUpdateIntervalFromUI());
		rs.setPortSettings(this.getPortSettingsFromUI());
		return rs;
	}
	

	/**
	 * Turns the selected item text back into the minute count. The "15" test must come before the
	 * "5" test: "Every 15 Minutes" also contains "5", so with the order reversed it would give
	 * "5". "Never" contains none of these digits and falls through to "0".
	 */
	private String getUpdateIntervalFromUI() {
		String selection=(String) this.cbInterval.getSelectedItem();
		if (selection.indexOf("15")!=-1) 
			return "15";
		else if (selection.indexOf("30")!=-1)
			return "30";
		else if (selection.indexOf("60")!=-1)
			return "60";
		else if (selection.indexOf("5")!=-1)
			return "5";
		else
			return "0";
	}

	/**
	 * Spreads the ten-element array from getAppSettingsFromUI over the ten numbered slots of
	 * PortSettings. Array index N lands in appSettingN, which matches table row N.
	 */
	private PortSettings getPortSettingsFromUI() {
		PortSettings ps = new PortSettings();
		AppSetting[] appSettings=getAppSettingsFromUI();
		ps.setAppSetting0(appSettings[0]);
		ps.setAppSetting1(appSettings[1]);
		ps.setAppSetting2(appSettings[2]);
		ps.setAppSetting3(appSettings[3]);
		ps.setAppSetting4(appSettings[4]);
		ps.setAppSetting5(appSettings[5]);
		ps.setAppSetting6(appSettings[6]);
		ps.setAppSetting7(appSettings[7]);
		ps.setAppSetting8(appSettings[8]);
		ps.setAppSetting9(appSettings[9]);
		return ps;
	}

	/**
	 * Reads each of the ten table rows into its own AppSetting. Text is taken as typed, with no
	 * trimming or range check here. Each checkbox becomes "on" or "off", the same strings that
	 * loadRouterSettingsToUI tests.
	 */
	private AppSetting[] getAppSettingsFromUI() {
		AppSetting[] appSettings= new AppSetting[10];
		// All ten objects are created before any setter runs, so each block below only needs to
		// write fields.
		for (int i=0;i<appSettings.length;i++) appSettings[i]=new AppSetting();
		//0
		appSettings[0].setEnable(this.ckEnable0.isSelected()?"on":"off");
		appSettings[0].setFrom(this.tfFrom0.getText());
		appSettings[0].setIp(this.tfIP0.getText());;
		appSettings[0].setName(this.tfName0.getText());
		// The cast holds because each protocol combo is filled only with String items in the
		// constructor.
		appSettings[0].setPro((String)this.cbPro0.getSelectedItem());
		appSettings[0].setTo(this.tfTo0.getText());
		//1
		appSettings[1].setEnable(this.ckEnable1.isSelected()?"on":"off");
		appSettings[1].setFrom(this.tfFrom1.getText());
		appSettings[1].setIp(this.tfIP1.getText());;
		appSettings[1].setName(this.tfName1.getText());
		appSettings[1].setPro((String) this.cbPro1.getSelectedItem());
		appSettings[1].setTo(this.tfTo1.getText());
		//2
		appSettings[2].setEnable(this.ckEnable2.isSelected()?"on":"off");
		appSettings[2].setFrom(this.tfFrom2.getText());
		appSettings[2].setIp(this.tfIP2.getText());;
		appSettings[2].setName(this.tfName2.getText());
		appSettings[2].setPro((String) this.cbPro2.getSelectedItem());
		appSettings[2].setTo(this.tfTo2.getText());
		//3
		appSettings[3].setEnable(this.ckEnable3.isSelected()?"on":"off");
		appSettings[3].setFrom(this.tfFrom3.getText());
		appSettings[3].setIp(this.tfIP3.getText());;
		appSettings[3].setName(this.tfName3.getText());
		appSettings[3].setPro((String) this.cbPro3.getSelectedItem());
		appSettings[3].setTo(this.tfTo3.getText());
		//4
		appSettings[4].setEnable(this.ckEnable4.isSelected()?"on":"off");
		appSettings[4].setFrom(this.tfFrom4.getText());
		appSettings[4].setIp(this.tfIP4.getText());;
		appSettings[4].setName(this.tfName4.getText());
		appSettings[4].setPro((String) this.cbPro4.getSelectedItem());
		appSettings[4].setTo(this.tfTo4.getText());
		//5
		appSettings[5].setEnable(this.ckEnable5.isSelected()?"on":"off");
		appSettings[5].setFrom(this.tfFrom5.getText());
		appSettings[5].setIp(this.tfIP5.getText());;
		appSettings[5].setName(this.tfName5.getText());
		appSettings[5].setPro((String) this.cbPro5.getSelectedItem());
		appSettings[5].setTo(this.tfTo5.getText());
		//6
		appSettings[6].setEnable(this.ckEnable6.isSelected()?"on":"off");
		appSettings[6].setFrom(this.tfFrom6.getText());
		appSettings[6].setIp(this.tfIP6.getText());;
		appSettings[6].setName(this.tfName6.getText());
		appSettings[6].setPro((String) this.cbPro6.getSelectedItem());
		appSettings[6].setTo(this.tfTo6.getText());
		//7
		appSettings[7].setEnable(this.ckEnable7.isSelected()?"on":"off");
		appSettings[7].setFrom(this.tfFrom7.getText());
		appSettings[7].setIp(this.tfIP7.getText());;
		appSettings[7].setName(this.tfName7.getText());
		appSettings[7].setPro((String) this.cbPro7.getSelectedItem());
		appSettings[7].setTo(this.tfTo7.getText());
		//8
		appSettings[8].setEnable(this.ckEnable8.isSelected()?"on":"off");
		appSettings[8].setFrom(this.tfFrom8.getText());
		appSettings[8].setIp(this.tfIP8.getText());;
		appSettings[8].setName(this.tfName8.getText());
		appSettings[8].setPro((String) this.cbPro8.getSelectedItem());
		appSettings[8].setTo(this.tfTo8.getText());
		//9
		appSettings[9].setEnable(this.ckEnable9.isSelected()?"on":"off");
		appSettings[9].setFrom(this.tfFrom9.getText());
		appSettings[9].setIp(this.tfIP9.getText());;
		appSettings[9].setName(this.tfName9.getText());
		appSettings[9].setPro((String) this.cbPro9.getSelectedItem());
		appSettings[9].setTo(this.tfTo9.getText());
		return appSettings;
	}

	/**
	 * Reads the four address parts as raw text, in order. Nothing here joins them or parses them
	 * as numbers.
	 */
	private RouterAddress getRouterAddressFromUI() {
		RouterAddress ra=new RouterAddress();
		ra.setPart1(tfRouter1.getText());
		ra.setPart2(tfRouter2.getText());
		ra.setPart3(tfRouter3.getText());
		ra.setPart4(tfRouter4.getText());
		return ra;
	}

	/**
	 * Configures every widget, wires the listeners and places the components. The first half sets
	 * texts, sizes and listeners. The second half adds components with GridBagConstraints, whose
	 * first four arguments are gridx, gridy, gridwidth and gridheight.
	 */
	private void jbInit() throws Exception {
		// Created first because later lines set their titles and attach them to panelPortSettings
		// and jPanel1.
		titlePort= new TitledBorder(""); 
		titleSchedule= new TitledBorder("");
		getContentPane().setLayout(borderLayout1);
		centerPanel.setLayout(gridBagLayout1);
		jLabel1.setText("Router Address");
		tfRouter1.setPreferredSize(new Dimension(50, 20));
		tfRouter1.setText("");
		// Both losing focus and pressing Enter in the first three address parts reach handlers
		// that call updateIPLabels. This keeps the prefix labels current while the user edits.
		tfRouter1.addFocusListener(new RouterFrame_tfRouter1_focusAdapter(this));
		tfRouter1.addActionListener(new RouterFrame_tfRouter1_actionAdapter(this));
		tfRouter2.setText("");
		tfRouter2.setPreferredSize(new Dimension(50, 20));
		tfRouter2.setText("");
		tfRouter2.addFocusListener(new RouterFrame_tfRouter2_focusAdapter(this));
		tfRouter2.addActionListener(new RouterFrame_tfRouter2_actionAdapter(this));
		tfRouter3.setText("");
		tfRouter3.setPreferredSize(new Dimension(50, 20));
		tfRouter3.setText("");
		tfRouter3.addFocusListener(new RouterFrame_tfRouter3_focusAdapter(this));
		tfRouter3.addActionListener(new RouterFrame_tfRouter3_actionAdapter(this));
		// The fourth part gets no listeners. updateIPLabels does not read it, so editing it
		// changes no label.
		tfRouter4.setText("");
		tfRouter4.setPreferredSize(new Dimension(50, 20));
		tfRouter4.setText("");
		jLabel2.setText("Router Login");
		tfLogin.setText("");
		jLabel3.setText("Router Password");
		// The titled border frames the ten-row entry table.
		panelPortSettings.setBorder(titlePort);
		panelPortSettings.setMaximumSize(new Dimension(51, 20));
		panelPortSettings.setMinimumSize(new Dimension(51, 20));
		panelPortSettings.setPreferredSize(new Dimension(51, 20));
		panelPortSettings.setLayout(gridBagLayout2);
		titlePort.setTitle("Port Settings");
		// Fixes the button strip's height at 40 pixels; its width follows the frame through
		// BorderLayout.
		southPanel.setMinimumSize(new Dimension(10, 40));
		southPanel.setPreferredSize(new Dimension(10, 40));
		// Column headers of the entry table use bold 11-point Dialog. Their grid positions are set
		// further down.
		jLabel4.setFont(new Font("Dialog", Font.BOLD, 11));
		jLabel4.setText("Application");
		jLabel5.setFont(new Font("Dialog", Font.BOLD, 11));
		jLabel5.setText("Start");
		jLabel6.setFont(new Font("Dialog", Font.BOLD, 11));
		jLabel6.setText("End");
		jLabel7.setFont(new Font("Dialog", Font.BOLD, 11));
		jLabel7.setText("Protocol");
		jLabel8.setFont(new Font("Dialog", Font.BOLD, 11));
		jLabel8.setText("IP Address");
		jLabel9.setFont(new Font("Dialog", Font.BOLD, 11));
		jLabel9.setText("Enable");
		tfName0.setText("");
		tfName1.setText("");
		tfName2.setText("");
		tfName3.setText("");
		tfName4.setText("");
		tfName5.setText("");
		tfName6.setText("");
		tfName7.setText("");
		tfName8.setText("");
		tfName9.setText("");
		// Equal minimum and preferred sizes keep each port field at 51 by 20 in the grid. The grid
		// places these fields with fill NONE, so they do not stretch.
		tfFrom0.setMaximumSize(new Dimension(51, 20));
		tfFrom0.setMinimumSize(new Dimension(51, 20));
		tfFrom0.setPreferredSize(new Dimension(51, 20));
		// "0" is shown until loadRouterSettingsToUI replaces it with the stored value.
		tfFrom0.setText("0");
		tfFrom1.setMaximumSize(new Dimension(51, 20));
		tfFrom1.setMinimumSize(new Dimension(51, 20));
		tfFrom1.setPreferredSize(new Dimension(51, 20));
		tfFrom1.setText("0");
		tfFrom2.setMaximumSize(new Dimension(51, 20));
		tfFrom2.setMinimumSize(new Dimension(51, 20));
		tfFrom2.setPreferredSize(new Dimension(51, 20));
		tfFrom2.setText("0");
		tfFrom3.setMaximumSize(new Dimension(51, 20));
		tfFrom3.setMinimumSize(new Dimension(51, 20));
		tfFrom3.setPreferredSize(new Dimension(51, 20));
		tfFrom3.setText("0");
		tfFrom4.setMaximumSize(new Dimension(51, 20));
		tfFrom4.setMinimumSize(new Dimension(51, 20));
		tfFrom4.setPreferredSize(new Dimension(51, 20));
		tfFrom4.setText("0");
		tfFrom5.setMaximumSize(new Dimension(51, 20));
		tfFrom5.setMinimumSize(new Dimension(51, 20));
		tfFrom5.setPreferredSize(new Dimension(51, 20));
		tfFrom5.setText("0");
		tfFrom6.setMaximumSize(new Dimension(51, 20));
		tfFrom6.setMinimumSize(new Dimension(51, 20));
		tfFrom6.setPreferredSize(new Dimension(51, 20));
		tfFrom6.setText("0");
		tfFrom7.setMaximumSize(new Dimension(51, 20));
		tfFrom7.setMinimumSize(new Dimension(51, 20));
		tfFrom7.setPreferredSize(new Dimension(51, 20));
		tfFrom7.setText("0");
		tfFrom8.setMaximumSize(new Dimension(51, 20));
		tfFrom8.setMinimumSize(new Dimension(51, 20));
		tfFrom8.setPreferredSize(new Dimension(51, 20));
		tfFrom8.setText("0");
		tfFrom9.setMaximumSize(new Dimension(51, 20));
		tfFrom9.setMinimumSize(new Dimension(51, 20));
		tfFrom9.setPreferredSize(new Dimension(51, 20));
		tfFrom9.setText("0");
		tfTo0.setMaximumSize(new Dimension(51, 20));
		tfTo0.setMinimumSize(new Dimension(51, 20));
		tfTo0.setPreferredSize(new Dimension(51, 20));
		tfTo0.setText("0");
		tfTo1.setMaximumSize(new Dimension(51, 20));
		tfTo1.setMinimumSize(new Dimension(51, 20));
		tfTo1.setPreferredSize(new Dimension(51, 20));
		tfTo1.setText("0");
		tfTo2.setMaximumSize(new Dimension(51, 20));
		tfTo2.setMinimumSize(new Dimension(51, 20));
		tfTo2.setPreferredSize(new Dimension(51, 20));
		tfTo2.setText("0");
		tfTo3.setMaximumSize(new Dimension(51, 20));
		tfTo3.setMinimumSize(new Dimension(51, 20));
		tfTo3.setPreferredSize(new Dimension(51, 20));
		tfTo3.setText("0");
		tfTo4.setMaximumSize(new Dimension(51, 20));
		tfTo4.setMinimumSize(new Dimension(51, 20));
		tfTo4.setPreferredSize(new Dimension(51, 20));
		tfTo4.setText("0");
		tfTo5.setMaximumSize(new Dimension(51, 20));
		tfTo5.setMinimumSize(new Dimension(51, 20));
		tfTo5.setPreferredSize(new Dimension(51, 20));
		tfTo5.setText("0");
		tfTo6.setMaximumSize(new Dimension(51, 20));
		tfTo6.setMinimumSize(new Dimension(51, 20));
		tfTo6.setPreferredSize(new Dimension(51, 20));
		tfTo6.setText("0");
		tfTo7.setMaximumSize(new Dimension(51, 20));
		tfTo7.setMinimumSize(new Dimension(51, 20));
		tfTo7.setPreferredSize(new Dimension(51, 20));
		tfTo7.setText("0");
		tfTo8.setMaximumSize(new Dimension(51, 20));
		tfTo8.setMinimumSize(new Dimension(51, 20));
		tfTo8.setPreferredSize(new Dimension(51, 20));
		tfTo8.setText("0");
		tfTo9.setMaximumSize(new Dimension(51, 20));
		tfTo9.setMinimumSize(new Dimension(51, 20));
		tfTo9.setPreferredSize(new Dimension(51, 20));
		tfTo9.setText("0");
		ckEnable0.setText("");
		ckEnable1.setText("");
		ckEnable2.setText("");
		ckEnable3.setText("");
		ckEnable4.setText("");
		ckEnable5.setText("");
		ckEnable6.setText("");
		ckEnable7.setText("");
		ckEnable8.setText("");
		ckEnable9.setText("");
		// The mnemonics give Save, Cancel and Close keyboard access through the look and feel's
		// mnemonic key.
		btnSave.setMnemonic('S');
		btnSave.setText("Save and Apply");
		// Each adapter is given this frame. The button handlers below hold the actual behaviour.
		btnSave.addActionListener(new RouterFrame_btnSave_actionAdapter(this));
		btnCancel.setMnemonic('C');
		btnCancel.setText("Cancel Changes");
		btnCancel.addActionListener(new RouterFrame_btnCancel_actionAdapter(this));
		// Initial prefix text. updateIPLabels replaces all ten labels once loadRouterSettingsToUI
		// runs in the constructor.
		lblIP0.setText("192.168.2.");
		// Last-part fields are 50 by 20, one pixel narrower than the port fields, and are placed
		// with fill NONE.
		tfIP0.setMaximumSize(new Dimension(50, 20));
		tfIP0.setMinimumSize(new Dimension(50, 20));
		tfIP0.setPreferredSize(new Dimension(50, 20));
		tfIP0.setText("0");
		lblIP1.setText("192.168.2.");
		lblIP2.setText("192.168.2.");
		lblIP3.setText("192.168.2.");
		lblIP4.setText("192.168.2.");
		lblIP5.setText("192.168.2.");
		lblIP6.setText("192.168.2.");
		lblIP7.setText("192.168.2.");
		lblIP8.setText("192.168.2.");
		lblIP9.setText("192.168.2.");
		tfIP1.setMaximumSize(new Dimension(50, 20));
		tfIP1.setMinimumSize(new Dimension(50, 20));
		tfIP1.setPreferredSize(new Dimension(50, 20));
		tfIP1.setText("0");
		tfIP2.setMaximumSize(new Dimension(50, 20));
		tfIP2.setMinimumSize(new Dimension(50, 20));
		tfIP2.setPreferredSize(new Dimension(50, 20));
		tfIP2.setText("0");
		tfIP3.setMaximumSize(new Dimension(50, 20));
		tfIP3.setMinimumSize(new Dimension(50, 20));
		tfIP3.setPreferredSize(new Dimension(50, 20));
		tfIP3.setText("0");
		tfIP4.setMaximumSize(new Dimension(50, 20));
		tfIP4.setMinimumSize(new Dimension(50, 20));
		tfIP4.setPreferredSize(new Dimension(50, 20));
		tfIP4.setText("0");
		tfIP5.setMaximumSize(new Dimension(50, 20));
		tfIP5.setMinimumSize(new Dimension(50, 20));
		tfIP5.setPreferredSize(new Dimension(50, 20));
		tfIP5.setText("0");
		tfIP6.setMaximumSize(new Dimension(50, 20));
		tfIP6.setMinimumSize(new Dimension(50, 20));
		tfIP6.setPreferredSize(new Dimension(50, 20));
		tfIP6.setText("0");
		tfIP7.setMaximumSize(new Dimension(50, 20));
		tfIP7.setMinimumSize(new Dimension(50, 20));
		tfIP7.setPreferredSize(new Dimension(50, 20));
		tfIP7.setText("0");
		tfIP8.setMaximumSize(new Dimension(50, 20));
		tfIP8.setMinimumSize(new Dimension(50, 20));
		tfIP8.setPreferredSize(new Dimension(50, 20));
		tfIP8.setText("0");
		tfIP9.setMaximumSize(new Dimension(50, 20));
		tfIP9.setMinimumSize(new Dimension(50, 20));
		tfIP9.setPreferredSize(new Dimension(50, 20));
		tfIP9.setText("0");
		// Keeps the schedule combo between 100 and 200 pixels wide. Its cell's weightx of 1.0 and
		// fill HORIZONTAL let it grow within that panel.
		cbInterval.setMaximumSize(new Dimension(200, 20));
		cbInterval.setMinimumSize(new Dimension(100, 19));
		cbInterval.setPreferredSize(new Dimension(100, 20));
		// The schedule panel uses its own GridBagLayout and titled border.
		jPanel1.setBorder(titleSchedule);
		jPanel1.setMinimumSize(new Dimension(100, 80));
		jPanel1.setPreferredSize(new Dimension(100, 80));
		jPanel1.setLayout(gridBagLayout3);
		titleSchedule.setTitle("Schedule Settings");
		btnClose.setMnemonic('E');
		btnClose.setText("Close");
		btnClose.addActionListener(new RouterFrame_btnClose_actionAdapter(this));
		// The window listener runs this_windowClosing when the close box is used. DISPOSE_ON_CLOSE
		// then disposes the frame after the listeners have run, so that handler needs no dispose
		// call of its own.
		this.addWindowListener(new RouterFrame_this_windowAdapter(this));
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jLabel10.setFont(new Font("Dialog", Font.BOLD, 11));
		jLabel10.setText("Auto Update Every");
		btnHelp.setText("Help");
		// The help button's mnemonic is set to the F1 key code rather than to a letter.
		btnHelp.setMnemonic(KeyEvent.VK_F1);
		btnHelp.addActionListener(new RouterFrame_btnHelp_actionAdapter(this));
		
		// southPanel keeps JPanel's default FlowLayout, so the buttons line up left to right in
		// this add order.
		southPanel.add(btnSave,null);
		southPanel.add(btnCancel,null);
		southPanel.add(btnClose,null);
		southPanel.add(btnHelp,null);
		// centerPanel takes all space not used by the button strip.
		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		// Rows 0 to 2 of centerPanel pair a label in column 0 with its input. The address parts
		// fill columns 1 to 4, while login and password span columns 1 to 3 with fill HORIZONTAL.
		centerPanel.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 2, 5), 0, 0));
		centerPanel.add(tfRouter1,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 2, 5), 0, 0));
		centerPanel.add(tfRouter2,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 2, 5), 0, 0));
		centerPanel.add(tfRouter3,  new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 2, 5), 0, 0));
		centerPanel.add(tfRouter4,  new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 2, 0), 0, 0));
		centerPanel.add(jLabel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 10, 2, 5), 0, 0));
		centerPanel.add(tfLogin,  new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		centerPanel.add(jLabel3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 10, 2, 5), 0, 0));
		centerPanel.add(tfPassword, new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		// Row 3 spans seven columns with weights of 1.0 and fill BOTH. The entry table therefore
		// takes the extra space when the frame grows, despite its small 51 by 20 sizes.
		centerPanel.add(panelPortSettings, new GridBagConstraints(0, 3, 7, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));
		
		// Header row 0 of the table: Application in column 0, Start in 1, End in 2, Protocol in 3,
		// IP Address in 4 and 5, and Enable in 7.
		panelPortSettings.add(jLabel5,  			new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		panelPortSettings.add(jLabel6,  			new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		panelPortSettings.add(jLabel7,  			new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		// The IP Address header spans columns 4 and 5, above the prefix label and the last-part
		// field of each row.
		panelPortSettings.add(jLabel8,  			new GridBagConstraints(4, 0, 2, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		// Enable sits in column 7. No component is placed in column 6.
		panelPortSettings.add(jLabel9,  			new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		panelPortSettings.add(jLabel4,  			new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		// Entry N sits in grid row N + 1, below the header row. Every column of the table uses the
		// same offset, so tfName0, tfFrom0, tfTo0, cbPro0, tfIP0 and ckEnable0 all share row 1.
		panelPortSettings.add(tfName0,				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName1,				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName2, 				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName3, 				new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName4, 				new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName5, 				new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName6, 				new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName7, 				new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName8, 				new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfName9,  			new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		// Start ports occupy column 1, rows 1 to 10.
		panelPortSettings.add(tfFrom0,  			new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom1,  			new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom2,  			new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom3,  			new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom4,  			new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom5,  			new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom6,  			new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom7,  			new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom8,  			new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfFrom9,  			new GridBagConstraints(1, 10, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		// End ports occupy column 2, rows 1 to 10.
		panelPortSettings.add(tfTo0,  				new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo1,  				new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo2,  				new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo3,  				new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo4,  				new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo5,  				new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo6,  				new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo7,  				new GridBagConstraints(2, 8, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo8,  				new GridBagConstraints(2, 9, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfTo9,  				new GridBagConstraints(2, 10, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		// Protocol combos occupy column 3 and stretch horizontally to the column's width.
		panelPortSettings.add(cbPro0,  				new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro1,  				new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro2,  				new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro3,  				new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro4,  				new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro5,  				new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro6,  				new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro7,  				new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro8,  				new GridBagConstraints(3, 9, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(cbPro9,  				new GridBagConstraints(3, 10, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		// Enable boxes occupy column 7 with no side insets.
		panelPortSettings.add(ckEnable0,  			new GridBagConstraints(7, 1, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable1,  			new GridBagConstraints(7, 2, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable2,  			new GridBagConstraints(7, 3, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable3,  			new GridBagConstraints(7, 4, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable4,  			new GridBagConstraints(7, 5, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable5,  			new GridBagConstraints(7, 6, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable6,  			new GridBagConstraints(7, 7, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable7,  			new GridBagConstraints(7, 8, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable8,  			new GridBagConstraints(7, 9, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(ckEnable9,  			new GridBagConstraints(7, 10, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		
		// Column 4 holds the prefix label and column 5 the typed last part. The field is anchored
		// WEST so the two read as one address.
		panelPortSettings.add(lblIP0, 	new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		panelPortSettings.add(tfIP0, 	new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		
		panelPortSettings.add(lblIP1, 	new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP2, 	new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP3, 	new GridBagConstraints(4, 4, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP4, 	new GridBagConstraints(4, 5, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP5, 	new GridBagConstraints(4, 6, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP6, 	new GridBagConstraints(4, 7, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP7, 	new GridBagConstraints(4, 8, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP8, 	new GridBagConstraints(4, 9, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		panelPortSettings.add(lblIP9, 	new GridBagConstraints(4, 10, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		
		panelPortSettings.add(tfIP1, 	new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP2, 	new GridBagConstraints(5, 3, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP3, 	new GridBagConstraints(5, 4, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP4, 	new GridBagConstraints(5, 5, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP5, 	new GridBagConstraints(5, 6, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP6, 	new GridBagConstraints(5, 7, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP7, 	new GridBagConstraints(5, 8, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP8, 	new GridBagConstraints(5, 9, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		panelPortSettings.add(tfIP9, 	new GridBagConstraints(5, 10, 1, 1, 0.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		
		// The button strip goes at the bottom of the content pane.
		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
		// The schedule panel sits at column 5 of centerPanel, spanning two columns and rows 0 to
		// 2, beside the address, login and password rows.
		centerPanel.add(jPanel1, 	 new GridBagConstraints(5, 0, 2, 3, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 5, 2, 5), 0, 0));
		// The combo takes column 2 of jPanel1 and the label column 0. Column 1 holds no component.
		jPanel1.add(cbInterval,  new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel1.add(jLabel10,  				 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}
	
	/**
	 * Writes the current UI state through the DAO, then calls
	 * RouterService.startNTServiceForFirstTime. The fields are not reloaded, so they keep showing
	 * what was saved.
	 */
	public void btnSave_actionPerformed(ActionEvent e){
		RouterSettingsDao.save(this.getRouterSettingsFromUI());
		RouterService.startNTServiceForFirstTime();
	}

	/**
	 * Discards edits by reloading the stored settings, so the result reflects storage at the
	 * moment of the click.
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		this.loadRouterSettingsToUI();
	}

	/**
	 * Bounds are saved before any prompt, so the window's position is kept whatever the answer. If
	 * storage differs and the answer is not Yes (closing the dialog included), the frame is
	 * disposed without saving and without the service call. Otherwise the settings are saved if
	 * changed, the service call runs, and the frame is disposed.
	 */
	void btnClose_actionPerformed(ActionEvent e) {
		// The snapshot is taken before the prompt, so exactly what was on screen is what gets
		// compared and saved.
		RouterSettings rsNew=this.getRouterSettingsFromUI();
		WindowSettings.saveBounds(this);
		if (RouterSettingsDao.isModified(rsNew)){
			int result = JOptionPane.showConfirmDialog(this, "Do you wish to save your changes?","Save Changes",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
			if (result!=JOptionPane.YES_OPTION) {
				// dispose fires windowClosed, not windowClosing, so this_windowClosing does not
				// prompt a second time.
				this.dispose();
				return;
			} else {
				RouterSettingsDao.save(rsNew);
			}
		}
		// Reached when nothing changed or after a Yes answer and the save.
		RouterService.startNTServiceForFirstTime();
		this.dispose();
	}

	/**
	 * Same flow as btnClose_actionPerformed without the dispose calls. A No answer returns early
	 * and skips both saving and the service call, and DISPOSE_ON_CLOSE still disposes the frame
	 * afterwards.
	 */
	void this_windowClosing(WindowEvent e) {
		RouterSettings rsNew=this.getRouterSettingsFromUI();
		WindowSettings.saveBounds(this);
		if (RouterSettingsDao.isModified(rsNew)){
			int result = JOptionPane.showConfirmDialog(this, "Do you wish to save your changes?","Save Changes",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
			if (result!=JOptionPane.YES_OPTION) {
				return;
			} else {
				RouterSettingsDao.save(rsNew);
			}
		}
		RouterService.startNTServiceForFirstTime();
	}

	/**
	 * Enter in the first address part refreshes the prefix labels.
	 */
	void tfRouter1_actionPerformed(ActionEvent e) {
		this.updateIPLabels();
	}

	/**
	 * Leaving the first address part refreshes the prefix labels, which covers changes made
	 * without pressing Enter.
	 */
	void tfRouter1_focusLost(FocusEvent e) {
		this.updateIPLabels();
	}
	
	/**
	 * Joins the first three address parts with dots and adds a trailing dot; for example, "10",
	 * "0", "0" becomes "10.0.0.". It writes that text to all ten labels. Text is used as typed, so
	 * an empty part produces adjacent dots, such as "10..0.".
	 */
	public void updateIPLabels(){
		String value = this.tfRouter1.getText()+"."+this.tfRouter2.getText()+"."+this.tfRouter3.getText()+".";
		this.lblIP0.setText(value);
		this.lblIP1.setText(value);
		this.lblIP2.setText(value);
		this.lblIP3.setText(value);
		this.lblIP4.setText(value);
		this.lblIP5.setText(value);
		this.lblIP6.setText(value);
		this.lblIP7.setText(value);
		this.lblIP8.setText(value);
		this.lblIP9.setText(value);
		
	}

	void tfRouter2_actionPerformed(ActionEvent e) {
		this.updateIPLabels();
	}

	void tfRouter2_focusLost(FocusEvent e) {
		this.updateIPLabels();
	}

	void tfRouter3_actionPerformed(ActionEvent e) {
		this.updateIPLabels();
	}

	void tfRouter3_focusLost(FocusEvent e) {
		this.updateIPLabels();
	}

	/**
	 * Builds a path relative to the process's working directory, for example ./help/NewProject.htm
	 * with a slash separator. It turns the path into a file URL and passes its text to
	 * BrowserUtil.displayURL.
	 */
	void btnHelp_actionPerformed(ActionEvent e) {
		try {
			// Uses File.separator so the same code forms a valid relative path on any platform.
			File helpFile = new File("."+File.separator+"help"+File.separator+"NewProject.htm");
			URL helpUrl=helpFile.toURL();	
			BrowserUtil.displayURL(helpUrl.toString());
		} catch (MalformedURLException e1) {
			// Only MalformedURLException is caught and turned into this dialog. The file's
			// existence is not checked before the URL is handed on.
			JOptionPane.showMessageDialog(this, "Unable to Load Help System", "Help Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
}
