package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.HistoryPhoneEntryInfo;
import arel.registry.PhoneEntryInfo;
import arel.registry.Registry;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;

import arel.ContactEntry;
import arel.LocaleRegistry;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dialer of the phone tab: its keypad, its country, saving a number, the dialled numbers and a call
 * without credit (needs a display).
 */
public class PhoneAreaTest {

	private static PhoneArea area;

	@BeforeClass
	public static void makeArea() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		SwingUtilities.invokeAndWait(() -> area = new PhoneArea((short) 6));
	}

	private static Object field(String name) throws Exception {
		Field f = PhoneArea.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(area);
	}

	@Test
	public void aKeypadKeyTakesTheSelectionAndTheButtonsFollowTheNumber() throws Exception {
		AbstractButton five = (AbstractButton) field("btnNumber_5");
		SwingUtilities.invokeAndWait(() -> {
			area.clearPhoneArea();
			five.doClick();
			assertTrue("a key starts a number", PhoneArea.isEditing(area));
			PhoneArea.getNumberField(area).setText("5551234");
			five.doClick();
			assertTrue("its digit (a hidden string) went in: call, save and erase work",
					PhoneArea.accessCallButton(area).isEnabled() && PhoneArea.getSaveButton(area).isEnabled());
			PhoneArea.getNumberField(area).selectAll();
			five.doClick();
			assertEquals("the key took the selected number", "", PhoneArea.getNumberField(area).getText());
			assertTrue(!PhoneArea.accessCallButton(area).isEnabled() && !PhoneArea.accessEraseButton(area).isEnabled());
			area.clearPhoneArea();
		});
	}

	@Test
	public void aCountryChosenInTheDialerBecomesTheCurrentOne() throws Exception {
		RCountriesPhoneComboBox countries = (RCountriesPhoneComboBox) field("cmbRegionCode");
		LocaleRegistry.currentEntry = LocaleRegistry.defaultEntry;
		ContactEntry chosen = (ContactEntry) countries.getItemAt(0);
		// the dialer takes only a country the user's package calls to
		chosen.selected = false;
		SwingUtilities.invokeAndWait(() -> countries.setSelectedIndex(0));
		assertTrue(LocaleRegistry.currentEntry == LocaleRegistry.defaultEntry);
		chosen.selected = true;
		SwingUtilities.invokeAndWait(() -> countries.setSelectedIndex(0));
		assertTrue("the country list's entry was chosen", chosen != LocaleRegistry.defaultEntry);
		assertTrue(LocaleRegistry.currentEntry == chosen);
	}

	@Test
	public void theSameLetterTypedAgainStepsToTheNextCountryItBegins() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JComboBox countries = new JComboBox(new Object[] { "Belgium", "Austria", "Australia" });
			CountriesPhoneComboBoxUI ui = new CountriesPhoneComboBoxUI();
			countries.setUI(ui);
			CountriesPhoneComboBoxUI.setLastTypedTime(ui, 5000L);
			countries.setSelectedIndex(countries.getKeySelectionManager().selectionForKey('a', countries.getModel()));
			assertEquals("Austria", countries.getSelectedItem());
			CountriesPhoneComboBoxUI.setLastTypedTime(ui, 5100L);
			countries.setSelectedIndex(countries.getKeySelectionManager().selectionForKey('a', countries.getModel()));
			assertEquals("Australia", countries.getSelectedItem());
		});
	}

	@Test
	public void theLastCountryCanBeSelectedInTheList() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JComboBox countries = new JComboBox(new Object[] { "Austria", "Belgium" });
			CountriesPhoneComboBoxUI ui = new CountriesPhoneComboBoxUI();
			countries.setUI(ui);
			ui.selectIndex(1);
			assertEquals(1, CountriesPhoneComboBoxUI.getListBox(ui).getSelectedIndex());
		});
	}

	@Test
	public void theMouseComingOntoTheCountryShowsItAsTheTip() throws Exception {
		RCountriesPhoneComboBox countries = (RCountriesPhoneComboBox) field("cmbRegionCode");
		SwingUtilities.invokeAndWait(() -> {
			countries.setSelectedIndex(0);
			countries.setSize(Math.max(countries.getWidth(), 120), Math.max(countries.getHeight(), 22));
			countries.paint(new BufferedImage(countries.getWidth(), countries.getHeight(), BufferedImage.TYPE_INT_ARGB)
					.getGraphics());
			Rectangle value = countries.getCurrentValueRectangle();
			countries.setToolTipText("-");
			countries.dispatchEvent(new MouseEvent(countries, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0,
					value.x + 1, value.y + 1, 0, false));
			assertTrue("the tip is the current country's", !"-".equals(countries.getToolTipText()));
		});
	}

	@Test
	public void theCountriesAreTheListsVisibleOnesAndANumberPicksItsCountry() throws Exception {
		RCountriesPhoneComboBox countries = (RCountriesPhoneComboBox) field("cmbRegionCode");
		int visible = 0;
		for (Object e : LocaleRegistry.getInstance().getEntries())
			visible += ((ContactEntry) e).visible ? 1 : 0;
		assertEquals(visible, countries.getItemCount());
		SwingUtilities.invokeAndWait(() -> {
			countries.setSelectedIndex(-1);
			PhoneArea.setEditing(area, true);
			PhoneArea.getNumberField(area).setText("5551234");
			// every dialling code is a hidden (empty) string: the number starts with the list's one country's code
			assertTrue(countries.getSelectedItem() == countries.getItemAt(0));
			area.clearPhoneArea();
		});
	}

	@Test
	public void aSavedNumberIsInThePhoneBook() throws Exception {
		SwingUtilities.invokeAndWait(() -> area.savePhoneEntry("Ann", (short) 2, "5551234"));
		PhoneEntryInfo saved = null;
		for (Object o : Registry.getRegistry().getPhoneBook())
			if ("Ann".equals(((PhoneEntryInfo) o).mUserName))
				saved = (PhoneEntryInfo) o;
		assertTrue("the entry is in the registry's phone book", saved != null);
		assertEquals("a mobile number", 0, saved.mSelectedOption);
		assertTrue(saved.mMobilePhone.length() > 0 && "5551234".endsWith(saved.mMobilePhone));
	}

	@Test
	public void aDialledNumberChosenInTheHistoryGoesToTheDialer() throws Exception {
		HistoryPhoneEntryInfo dialled = new HistoryPhoneEntryInfo(new Date());
		dialled.mUserName = "Bob";
		dialled.mPhone = "5559876";
		dialled.mPhoneOption = 0;
		ArrayList<HistoryPhoneEntryInfo> list = new ArrayList<HistoryPhoneEntryInfo>();
		list.add(dialled);
		SwingUtilities.invokeAndWait(() -> {
			PhoneHistoryBook book = new PhoneHistoryBook(area);
			book.showContentPhoneHistory(list);
			JTable table = (JTable) ((JScrollPane) book.getComponent(0)).getViewport().getView();
			table.getSelectionModel().setSelectionInterval(0, 0);
		});
		assertEquals("Bob", PhoneArea.accessHistoryNameLabel(area).getText());
		assertTrue(PhoneArea.accessCallButton(area).isEnabled());
	}

	@Test
	public void aCallWithoutCreditEndsInTheNoCreditMessage() throws Exception {
		int dialled = Registry.getRegistry().getHistoryPhoneBook().size();
		SwingUtilities.invokeAndWait(() -> {
			PhoneArea.setEditing(area, true);
			PhoneArea.getNumberField(area).setText("5551234");
			PhoneArea.accessCallButton(area).setEnabled(true);
		});
		SwingUtilities.invokeLater(() -> PhoneArea.accessCallButton(area).doClick());
		Window message = null;
		for (int i = 0; i < 100 && message == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof arel.MessageBox && w.isVisible())
					message = w;
		}
		assertTrue("the no-credit message shows", message != null);
		Window shown = message;
		SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("nothing was dialled", dialled, Registry.getRegistry().getHistoryPhoneBook().size());
		assertTrue(PhoneArea.accessCallButton(area).isEnabled());
	}
}
