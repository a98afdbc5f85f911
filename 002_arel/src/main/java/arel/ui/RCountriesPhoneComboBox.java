package arel.ui;

import arel.ContactEntry;
import arel.CountriesListener;
import arel.FavoritesBar;
import arel.LanguageEntry;
import arel.LocaleRegistry;
import arel.SortedComboBoxModel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.plaf.ComboBoxUI;

import os.ui.OsFrame;

/**
 * 自动完成下拉框
 * 支持前缀匹配和键盘导航
 */
public class RCountriesPhoneComboBox extends JComboBox implements CountriesListener {

    // UI类ID和组件
    private static String uiClassId;
    private static LocaleRegistry registry = LocaleRegistry.getInstance();

    static {
        // 解码UI类ID
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        uiClassId = new String(chars).intern();
    }

    // UI组件
    private CountriesPhoneComboBoxUI ui = new CountriesPhoneComboBoxUI();
    private SortedComboBoxModel model;

    // 尺寸相关
    private int padding = 20;
    private Dimension popupSize = new Dimension(60, 0);
    private int maxPopupHeight = 120;
    private FontMetrics fontMetrics = null;

    // 行为配置
    private boolean widthFixed = false;
    private boolean strictMode = true;

    // 同步选择数据
    void preparePopup() {
        onPopup();
    }

    /**
     * 构造函数
     * @param editable 是否启用严格模式
     */
    public RCountriesPhoneComboBox(boolean editable) {
        super();
        try {
            strictMode = editable;

            // 加载数据源
            Object[] defaultItems = registry.getEntries();
            ArrayList<Object> items = new ArrayList<Object>();
            for (int i = 0; i < defaultItems.length; i++) {
                items.add(defaultItems[i]);
            }
            model = new SortedComboBoxModel(items, editable);

            // 计算最大宽度
            ArrayList<Object> modelItems = model.getItems();
            for (int i = 0; i < modelItems.size(); i++) {
                adjustWidth(modelItems.get(i));
            }

            // 应用模型和样式
            setModel(model);
            setFont(Theme.baseFont);
            setEditable(false);
            setRenderer(new RComboBoxRenderer(true));
            setEditor(new RCountriesPhoneEditor());
            setUI(ui);
            setBackground(Color.BLACK);
            setSelectedItem(LocaleRegistry.defaultEntry);

            // 注册组件
            registry.addListener(this);
            addPopupMenuListener(new CountriesPhoneComboPopupListener(this));
            ui.setPopupWidth(popupSize.width);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 默认构造函数
     */
    public RCountriesPhoneComboBox() {
        super();
        try {
            // 加载数据源
            Object[] defaultItems = registry.getEntries();
            ArrayList<Object> items = new ArrayList<Object>();
            for (int i = 0; i < defaultItems.length; i++) {
                items.add(defaultItems[i]);
            }
            model = new SortedComboBoxModel(items, strictMode);

            // 计算最大宽度
            ArrayList<Object> modelItems = model.getItems();
            for (int i = 0; i < modelItems.size(); i++) {
                adjustWidth(modelItems.get(i));
            }

            // 应用模型和样式
            setModel(model);
            setFont(Theme.baseFont);
            setEditable(false);
            setRenderer(new RComboBoxRenderer(true));
            setEditor(new RCountriesPhoneEditor());
            setUI(ui);
            setBackground(Color.BLACK);
            setSelectedItem(LocaleRegistry.defaultEntry);

            // 注册组件
            registry.addListener(this);
            addPopupMenuListener(new CountriesComboPopupListener(this));
            ui.setPopupWidth(popupSize.width);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 同步当前选择的值
     */
    void onPopup() {
        try {
            Object selected = getSelectedItem();
            model.setHint(selected);
        } catch (Exception ex) {
        }
    }

    @Override
    public JToolTip createToolTip() {
        try {
            Window owner = SwingUtilities.windowForComponent(this);
            if (owner != null) {
                if (owner instanceof os.ui.OsFrame) {
                    if (owner instanceof JRFrame) {
                        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                    } else if ((Object) owner instanceof FavoritesBar || owner instanceof os.ui.OsFrame) {
                        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                    }
                }
            }
        } catch (Exception ex) {
        }
        return super.createToolTip();
    }

    /**
     * 重新加载数据
     */
    public void countriesListUpdated() {
        try {
            model.refresh();
        } catch (Exception ex) {
        }
    }

    @Override
    public String getUIClassID() {
        return uiClassId;
    }

    @Override
    public ComboBoxUI getUI() {
        return ui;
    }

    @Override
    public void updateUI() {
        setUI(ui);
    }

    @Override
    public void processKeyEvent(KeyEvent ev) {
        try {
            int keyCode = ev.getKeyCode();

            // Tab和Enter关闭弹出框
            if (keyCode == KeyEvent.VK_TAB || keyCode == KeyEvent.VK_ENTER) {
                hidePopup();
                return;
            }

            // 上下方向键处理
            if (ev.getID() == KeyEvent.KEY_PRESSED && (keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_UP)) {
                if (!isPopupVisible()) {
                    showPopup();
                    return;
                }

                if (!strictMode) {
                    int selectedIndex = findSelectedIndex();

                    // 向下导航
                    if (keyCode == KeyEvent.VK_DOWN) {
                        selectedIndex++;
                        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
                            Object item = model.getElementAt(selectedIndex);
                            if (item == null) return;

                            if (item instanceof ContactEntry) {
                                boolean isHighlighted = ((ContactEntry) item).selected;

                                if (!isHighlighted) {
                                    selectAt(selectedIndex);
                                    ui.selectIndex(selectedIndex);
                                } else {
                                    setSelectedIndex(selectedIndex);
                                }
                            }
                            ev.consume();
                            return;
                        }
                    }

                    // 向上导航
                    if (keyCode == KeyEvent.VK_UP) {
                        selectedIndex--;
                        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
                            Object item = model.getElementAt(selectedIndex);
                            if (item == null) return;

                            if (item instanceof ContactEntry) {
                                boolean isHighlighted = ((ContactEntry) item).selected;

                                if (!isHighlighted) {
                                    selectAt(selectedIndex);
                                    ui.selectIndex(selectedIndex);
                                } else {
                                    setSelectedIndex(selectedIndex);
                                }
                            }
                            ev.consume();
                            return;
                        }
                    }
                } else {
                    // 严格模式导航
                    int selectedIndex = getSelectedIndex();

                    if (keyCode == KeyEvent.VK_DOWN) {
                        selectedIndex++;
                        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
                            setSelectedIndex(selectedIndex);
                            ev.consume();
                            return;
                        }
                    }

                    if (keyCode == KeyEvent.VK_UP) {
                        selectedIndex--;
                        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
                            setSelectedIndex(selectedIndex);
                            ev.consume();
                            return;
                        }
                    }
                }
            }

            // 显示弹出框
            if (ev.getID() == KeyEvent.KEY_TYPED && !isPopupVisible()) {
                showPopup();
            }

            super.processKeyEvent(ev);
        } catch (Exception ex) {
        }
    }

    /**
     * 查找当前选中项的索引
     * @return 选中项索引
     */
    public int findSelectedIndex() {
        try {
            Object userData = null;
            if (model != null) {
                userData = model.getHint();
                if (userData == null) {
                    userData = model.getSelectedItem();
                }
            }

            int size = dataModel.getSize();
            for (int i = 0; i < size; i++) {
                Object item = dataModel.getElementAt(i);
                if (item != null && item.equals(userData)) {
                    return i;
                }
            }
        } catch (Exception ex) {
        }
        return -1;
    }

    /**
     * 在指定索引处选择项
     * @param index 目标索引
     */
    public void selectAt(int index) {
        try {
            if (model == null) return;
            int size = model.getSize();
            if (index == -1) {
                model.setHint(null);
                return;
            }
            if (index < -1 || index >= size) {
                model.setHint(null);
                return;
            }
            Object selected = dataModel.getElementAt(index);
            setModelItem(selected);
        } catch (Exception ex) {
        }
    }

    /**
     * 设置模型项
     * @param item 要设置的项
     */
    public void setModelItem(Object item) {
        try {
            if (model == null) return;
            model.setHint(item);
        } catch (Exception ex) {
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        try {
            int size = dataModel.getSize();
            if (index <= -1 || index >= size) {
                setSelectedItem(null);
                return;
            }
            ui.selectIndex(index);
            setSelectedItem(dataModel.getElementAt(index));
        } catch (Exception ex) {
        }
    }

    @Override
    public void setSelectedItem(Object item) {
        try {
            if (!strictMode && (item instanceof ContactEntry)) {
                boolean isHighlighted = ((ContactEntry) item).selected;
                if (!isHighlighted) {
                    if (isPopupVisible()) {
                        int index = model.indexOf(item);
                        if (index >= 0) {
                            selectAt(index);
                            ui.selectIndex(index);
                        }
                    }
                    return;
                } else {
                    model.setSelectedItem(item);
                }
            }
            super.setSelectedItem(item);
        } catch (Exception ex) {
        }
    }

    @Override
    public Object getSelectedItem() {
        return model.getSelectedItem();
    }

    @Override
    public Object getItemAt(int index) {
        return model != null ? model.getElementAt(index) : super.getItemAt(index);
    }

    @Override
    public void addItem(Object item) {
        try {
            if (model != null) {
                model.addItem(item);
            } else {
                super.addItem(item);
            }
            adjustWidth(item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 按新项调整弹出框的高度和宽度
    private void adjustWidth(Object item) {
        try {
            if (popupSize.height == 0) {
                popupSize.height = 6;
            }
            int rowHeight = 16;
            if (popupSize.height + rowHeight < maxPopupHeight) {
                popupSize.height += rowHeight;
            }
            if (!widthFixed) {
                if (fontMetrics == null) {
                    fontMetrics = getFontMetrics(Theme.labelFont);
                }
                int width = fontMetrics.stringWidth(item.toString());
                if (width + padding > popupSize.width) {
                    popupSize.width = width + padding;
                }
            } else {
                popupSize.width = getWidth();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setParentComponent(JComponent component) {
        if (ui != null) {
            ui.prepareComponent(component);
        }
    }

    public void removeParentComponent() {
        if (ui != null) {
            ui.resetState();
        }
    }

    public void syncFromModel() {
        try {
            if (model == null) return;

            int selectedIndex = getSelectedIndex();
            String name = null;
            String value = null;
            ArrayList<Object> items = model.getItems();

            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof ContactEntry) {
                        ((ContactEntry) item).refreshDisplayName();
                        if (selectedIndex == i) {
                            value = ((ContactEntry) item).key;
                        }
                    } else if (item instanceof LanguageEntry) {
                        ((LanguageEntry) item).updateDisplayName();
                        if (selectedIndex == i) {
                            name = ((LanguageEntry) item).name;
                        }
                    }
                }
            }

            model.refresh();
            if (name != null) {
                selectByText(name);
                return;
            }
            if (value != null) {
                selectByValue(value);
            }
        } catch (Exception ex) {
        }
    }

    public void setSelectedCountryByKey(String label) {
        try {
            int index = 0;
            if (model != null) {
                ArrayList<Object> items = model.getItems();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof ContactEntry) {
                            ContactEntry item = (ContactEntry) items.get(i);
                            if (item.value.compareToIgnoreCase(label) == 0) {
                                index = i;
                                model.setSelectedItem(item);
                                break;
                            }
                        }
                    }
                }
            }
            super.setSelectedIndex(index);
            if (ui != null) {
                ui.refreshCurrentValue();
            }
        } catch (Exception ex) {
        }
    }

    public void selectByValue(String value) {
        try {
            int index = 0;
            if (value == null) return;

            if (model != null) {
                ArrayList<Object> items = model.getItems();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof ContactEntry) {
                            ContactEntry item = (ContactEntry) items.get(i);
                            if (item.key.compareToIgnoreCase(value) == 0) {
                                index = i;
                                model.setSelectedItem(item);
                                break;
                            }
                        }
                    }
                }
            }
            super.setSelectedIndex(index);
            if (ui != null) {
                ui.refreshCurrentValue();
            }
        } catch (Exception ex) {
        }
    }

    public ContactEntry getSelectedCountryByPhoneNumber(String value) {
        try {
            if (value == null || !value.startsWith("")) {
                return null;
            }
            if (model != null) {
                ArrayList<Object> items = model.getItems();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        ContactEntry item = (ContactEntry) items.get(i);
                        String tooltip = item.extra;
                        if (tooltip != null) {
                            if (value.startsWith(tooltip.replace("", "").replace("", ""))) {
                                if (item.value.compareTo(LocaleRegistry.fallbackEntry.value) == 0) {
                                    return LocaleRegistry.defaultEntry;
                                }
                                return item;
                            }
                        }
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public void setSelectedCountryByPhoneNumber(String value) {
        try {
            ContactEntry longestMatch = null;
            if (value == null || !value.startsWith("")) {
                return;
            }
            if (model != null) {
                ArrayList<Object> items = model.getItems();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        ContactEntry item = (ContactEntry) items.get(i);
                        String tooltip = item.extra;
                        if (tooltip != null) {
                            if (value.startsWith(tooltip.replace("", "").replace("", ""))) {
                                if (longestMatch != null) {
                                    if (longestMatch.extra.length() < item.extra.length()) {
                                        longestMatch = item;
                                    }
                                } else {
                                    longestMatch = item;
                                }
                            }
                        }
                    }
                }
                if (longestMatch != null) {
                    if (longestMatch.value.compareTo(LocaleRegistry.fallbackEntry.value) == 0) {
                        setSelectedCountryByKey(LocaleRegistry.defaultEntry.value);
                        return;
                    }
                    setSelectedCountryByKey(longestMatch.value);
                }
            }
        } catch (Exception ex) {
        }
    }

    public void selectByText(String text) {
        try {
            int index = 0;
            if (model != null) {
                ArrayList<Object> items = model.getItems();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof LanguageEntry) {
                            LanguageEntry item = (LanguageEntry) items.get(i);
                            if (item.name.compareToIgnoreCase(text) == 0) {
                                index = i;
                                model.setSelectedItem(item);
                                break;
                            }
                        }
                    }
                }
            }
            super.setSelectedIndex(index);
            if (ui != null) {
                ui.refreshCurrentValue();
            }
        } catch (Exception ex) {
        }
    }

    public void destroy() {
        try {
            registry.removeListener(this);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            releaseResources();
        } finally {
            super.finalize();
        }
    }

    protected void releaseResources() {
        try {
            fontMetrics = null;
            popupSize = null;
            model = null;
            ui = null;
        } catch (Exception ex) {
        }
    }

    @Override
    public void setFont(Font font) {
        try {
            super.setFont(font);
            ComboBoxEditor editor = getEditor();
            if (editor != null && editor instanceof RCountriesPhoneEditor) {
                ((RCountriesPhoneEditor) editor).setFont(font);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void setForeground(Color color) {
        try {
            super.setForeground(color);
            ComboBoxEditor editor = getEditor();
            if (editor != null && editor instanceof RCountriesPhoneEditor) {
                ((RCountriesPhoneEditor) editor).setForeground(color);
            }
            if (ui != null) {
                ui.setTextColor(color);
            }
        } catch (Exception ex) {
        }
    }

    public void setArrowButton(URL url) {
        try {
            if (ui != null) {
                ui.setArrowImage(url);
            }
        } catch (Exception ex) {
        }
    }

    public void setButtonToolTipText(String hint) {
        try {
            if (ui != null) {
                ui.setDefaultToolTip(hint);
            }
        } catch (Exception ex) {
        }
    }

    public Rectangle getCurrentValueRectangle() {
        try {
            if (ui == null) return null;
            return ui.getValueBounds();
        } catch (Exception ex) {
            return null;
        }
    }
}
