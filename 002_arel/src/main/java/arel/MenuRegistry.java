/*
 * Process-wide registry, created lazily by getInstance, that keeps a title, a list of
 * ConnectionInfo entries and a table of menu items keyed by string. The list and the table are
 * created on their first add, so getters return 0 or null until then. clearAll empties both
 * collections and resets the title. Entries are matched by label ignoring case, while menu items
 * are keyed by exact string, and disableEntry links the two by using an entry's label as the menu
 * key.
 */
package arel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import javax.swing.JMenuItem;

public class MenuRegistry {
   
  private String currentTitle = "";
  private static MenuRegistry instance = null;
  private ArrayList<ConnectionInfo> entries = null;
  private Hashtable<String, JMenuItem> menuItems = null;
  
  private MenuRegistry() {

    
  }

  /**
   * Synchronized so that concurrent first calls create only one instance; the other methods take
   * no lock.
   */
  public static synchronized MenuRegistry getInstance() {
    
    return instance == null? instance = new MenuRegistry() : instance;
  }

  public void clearAll() {
    
    try {
      
      if (entries != null) {
        entries.clear();
      }
      
      if (menuItems != null) {
        menuItems.clear();
      }

      currentTitle = "";
    }
    catch (Exception e){
    }
  }

  public void setTitle(String title) {
    currentTitle = title;
  }
  
  public String getTitle() {
    return currentTitle;
  }

  public void putMenuItem(String key, JMenuItem item) {
    
    try {
      
      if (menuItems == null) {
        menuItems = new Hashtable<String, JMenuItem>();
      }
      
      menuItems.put(key, item);
    }
    catch (Exception e) {
    }
  }
  
  public Collection<JMenuItem> getMenuItems() {
    // Returns a live view of the table's values, or null before the first putMenuItem.
    return menuItems == null? null : menuItems.values();
  }
  
  public JMenuItem findMenuItem(String label) {
    return menuItems == null? null : menuItems.get(label);
  }

  public void addEntry(String label, String id, boolean uploaded, String status) {
    
    try {
      
      if (entries == null) {
        entries = new ArrayList<ConnectionInfo>();
      }
      
      ConnectionInfo info = new ConnectionInfo(this, label, id, uploaded, status, null);
      entries.add(info);

    }
    catch (Exception ex) {
    }
  }

  public int entryCount() {
    
    return entries == null || entries.isEmpty() ? 0 : entries.size();
  }

  public ConnectionInfo getEntry(int position) {

    // Positions at or past the size yield null; a negative position reaches get and throws
    // IndexOutOfBoundsException.
    return entries == null || entries.isEmpty() ? null : 
      position < entries.size() ?  entries.get(position) : null;
    
  }
  
  public ConnectionInfo findEntry(String label) {

    try {
      
      if (entries != null) {
        for(int i=0;i < entries.size();++i) {
          
          ConnectionInfo info = entries.get(i);
          // Case-insensitive, so "Home" finds an entry labelled "HOME", and the first match in
          // insertion order wins.
          if (info.getLabel().equalsIgnoreCase(label)) {
            return info;
          }
        }
      }
    }
    catch (Exception ex) {
    }
    
    return null;
  }
  
  
  /**
   * Disables the menu item of the given entry, or enables all menu items
   * when no entry is given.
   */
  public void disableEntry(ConnectionInfo conn) {
    
    try {
      
      // Works on the shared instance rather than on this object.
      if (MenuRegistry.instance == null) {
        return;
      }

      if (conn != null) {
        
        JMenuItem item = MenuRegistry.instance.findMenuItem(conn.getLabel());
        if (item != null) {
          item.setEnabled(false);
        }
        return;
      }
      
      // Reached only with a null conn; getMenuItems is null before any item is added, and the
      // resulting exception is caught.
      for(JMenuItem item: MenuRegistry.instance.getMenuItems()) {
        if (item != null) {
          item.setEnabled(true);
        }
      }
    }
    catch(Exception ex) {
    }
  }
  
  
  @Override
  public boolean equals(Object obj) {
    
    // True only when the argument is a ConnectionInfo whose label is found among this registry's
    // entries; a MenuRegistry argument never compares equal.
    if (obj instanceof ConnectionInfo) {
      return findEntry(((ConnectionInfo)obj).getLabel()) != null;
    }
    
    return false;
  }
}
