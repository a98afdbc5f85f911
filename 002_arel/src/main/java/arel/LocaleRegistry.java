/*
 * Keeps one shared registry of ContactEntry objects and indexes each entry twice: by name in
 * entriesByName and by key in entriesByKey. The private constructor fills both tables from the
 * lookupStrings table, which is built once at class load through stringToChars and decode. Callers
 * get the registry through getInstance and then read entries by name or by matching input against
 * entry prefixes. updateSelection rewrites the selected flags of entries found through their keys
 * and then calls every registered CountriesListener. The listener list, the three preset entries
 * and currentEntry are static, so every caller shares them. Static fields are initialised in
 * textual order, so lookupStrings must stay declared before every field that indexes into it.
 */
package arel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Each table is a Hashtable, so a later put under an existing name or key replaces the earlier
 * entry, and a null name or key makes put throw instead of being stored.
 */
public class LocaleRegistry {
    /**
     * Every literal passes through stringToChars and then decode while the class loads. The other
     * static fields and the constructor read this table only by position, up to index 684, so
     * reordering, inserting or removing elements changes which strings every later index selects.
     */
    private static final String[] lookupStrings = new String[]{
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")),
            decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars("")), decode(stringToChars(""))
    };
    /**
     * Prepended to a key to form the second key space: registerWithFlag stores an entry under
     * keyPrefix plus key when plainKey is false, and updateSelection tries that form for every
     * code after the plain one.
     */
    private static String keyPrefix = decode(stringToChars(""));
    /**
     * Set by the first getInstance call that finds it null while ConfigFlags.flag is false, and
     * then returned by every later call.
     */
    private static LocaleRegistry instance = null;
    /**
     * Maps an entry's name to the entry. getEntries, getName, getDisplayName, getEntry,
     * findKeyPrefix and findEntryByPrefix all read this table, and only the constructor writes it.
     */
    private Hashtable entriesByName = null;
    /**
     * Maps a key, either plain or prefixed with keyPrefix, to the entry. Only updateSelection
     * reads it, and it does so to clear and then set the selected flags.
     */
    private Hashtable entriesByKey = null;
    /**
     * Built with index 209 and flag true, and registered by the constructor between the calls for
     * indices 208 and 210, so it fills that place in the index sequence. updateSelection selects
     * it together with fallbackEntry when either code list contains the literal that method
     * checks.
     */
    public static ContactEntry defaultEntry = new ContactEntry(lookupStrings[679], lookupStrings[682], 209, lookupStrings[683], true);
    /**
     * Built with index 36 and flag false, and registered between the calls for indices 35 and 37,
     * so it fills that gap in the sequence.
     */
    public static ContactEntry fallbackEntry = new ContactEntry(lookupStrings[680], lookupStrings[684], 36, lookupStrings[683], false);
    /**
     * Built with the two-argument constructor from a single table string used twice, the same way
     * createEntry builds entries. The shown code never registers it in either table.
     */
    public static ContactEntry emptyEntry = new ContactEntry(lookupStrings[681], lookupStrings[681]);
    /**
     * Static, so all listeners are shared across the registry. It stays null until the first
     * addListener call, and removeListener and notifyListeners treat null as having no listeners.
     */
    public static ArrayList listeners = null;
    /**
     * Starts out as the same object as defaultEntry, so a field change made through either
     * reference is seen through the other until this field is reassigned.
     */
    public static ContactEntry currentEntry = defaultEntry;

    /**
     * Synchronized on the class, so two threads making the first call at the same time still
     * create only one registry. When ConfigFlags.flag is true, it creates nothing and returns
     * whatever instance holds, which can be null.
     */
    public static synchronized LocaleRegistry getInstance() {
        LocaleRegistry result = instance;
        if (!ConfigFlags.flag) {
            if (result == null) {
                result = new LocaleRegistry();
                instance = result;
            } else {
                // Re-reads the field under the same lock, so it yields the value already in
                // result.
                result = instance;
            }
        }

        return result;
    }

    /**
     * Private, so getInstance is the only way to build a registry. The order of the register calls
     * matters only where names or keys repeat, because the later put replaces the earlier one in
     * that table.
     */
    private LocaleRegistry() {
        LocaleRegistry self = this;
        if (!ConfigFlags.flag) {
            if (self.entriesByName != null) {
                return;
            }

            // Both tables must exist before the first register call. Otherwise each put would
            // throw NullPointerException, register would swallow it, and the registry would stay
            // empty without any error.
            this.entriesByName = new Hashtable();
            this.entriesByKey = new Hashtable();
            // Each call passes a display name, a name, a numeric index and a key, all taken from
            // the table by position. Here the entry with index 0 goes into entriesByName under
            // lookupStrings[177] and into entriesByKey under lookupStrings[492].
            this.register(lookupStrings[5], lookupStrings[177], 0, lookupStrings[492]);
            this.register(lookupStrings[448], lookupStrings[50], 1, lookupStrings[620]);
            this.register(lookupStrings[281], lookupStrings[604], 2, lookupStrings[512]);
            this.register(lookupStrings[469], lookupStrings[578], 3, lookupStrings[427]);
            this.register(lookupStrings[225], lookupStrings[616], 4, lookupStrings[566]);
            this.register(lookupStrings[640], lookupStrings[549], 5, lookupStrings[291]);
            this.register(lookupStrings[263], lookupStrings[447], 6, lookupStrings[251]);
            this.register(lookupStrings[59], lookupStrings[239], 7, lookupStrings[526]);
            this.register(lookupStrings[241], lookupStrings[599], 8, lookupStrings[601]);
            this.register(lookupStrings[527], lookupStrings[528], 9, lookupStrings[44]);
            this.register(lookupStrings[567], lookupStrings[377], 10, lookupStrings[401]);
            this.register(lookupStrings[266], lookupStrings[268], 11, lookupStrings[86]);
            this.register(lookupStrings[641], lookupStrings[439], 12, lookupStrings[162]);
            this.register(lookupStrings[673], lookupStrings[481], 13, lookupStrings[605]);
            this.register(lookupStrings[358], lookupStrings[472], 14, lookupStrings[26]);
            this.register(lookupStrings[323], lookupStrings[238], 15, lookupStrings[125]);
            this.register(lookupStrings[435], lookupStrings[612], 16, lookupStrings[157]);
            this.register(lookupStrings[361], lookupStrings[663], 17, lookupStrings[628]);
            this.register(lookupStrings[556], lookupStrings[613], 18, lookupStrings[259]);
            this.register(lookupStrings[299], lookupStrings[611], 19, lookupStrings[391]);
            this.register(lookupStrings[231], lookupStrings[214], 20, lookupStrings[384]);
            this.register(lookupStrings[218], lookupStrings[85], 21, lookupStrings[375]);
            this.register(lookupStrings[383], lookupStrings[404], 22, lookupStrings[436]);
            this.register(lookupStrings[95], lookupStrings[246], 23, lookupStrings[484]);
            this.register(lookupStrings[87], lookupStrings[102], 24, lookupStrings[170]);
            this.register(lookupStrings[532], lookupStrings[403], 25, lookupStrings[292]);
            this.register(lookupStrings[301], lookupStrings[141], 26, lookupStrings[370]);
            this.register(lookupStrings[434], lookupStrings[624], 27, lookupStrings[261]);
            this.register(lookupStrings[536], lookupStrings[380], 28, lookupStrings[352]);
            this.register(lookupStrings[559], lookupStrings[440], 29, lookupStrings[178]);
            this.register(lookupStrings[127], lookupStrings[234], 30, lookupStrings[342]);
            this.register(lookupStrings[652], lookupStrings[354], 31, lookupStrings[357]);
            this.register(lookupStrings[138], lookupStrings[338], 32, lookupStrings[322]);
            this.register(lookupStrings[89], lookupStrings[165], 33, lookupStrings[118]);
            this.register(lookupStrings[477], lookupStrings[438], 34, lookupStrings[467]);
            this.register(lookupStrings[84], lookupStrings[623], 35, lookupStrings[148]);
            // The preset fallbackEntry (index 36) goes in at its place in the sequence.
            // registerEntry files it under the entry's own value and extra fields instead of
            // separate arguments.
            this.registerEntry(fallbackEntry);
            this.register(lookupStrings[541], lookupStrings[421], 37, lookupStrings[333]);
            this.register(lookupStrings[56], lookupStrings[312], 38, lookupStrings[156]);
            this.register(lookupStrings[207], lookupStrings[211], 39, lookupStrings[203]);
            this.register(lookupStrings[61], lookupStrings[584], 40, lookupStrings[486]);
            this.register(lookupStrings[491], lookupStrings[194], 41, lookupStrings[70]);
            this.register(lookupStrings[53], lookupStrings[371], 42, lookupStrings[160]);
            this.register(lookupStrings[179], lookupStrings[55], 43, lookupStrings[224]);
            this.register(lookupStrings[538], lookupStrings[167], 44, lookupStrings[409]);
            this.register(lookupStrings[644], lookupStrings[562], 45, lookupStrings[582]);
            this.register(lookupStrings[607], lookupStrings[456], 46, lookupStrings[329]);
            this.register(lookupStrings[145], lookupStrings[158], 47, lookupStrings[632]);
            this.register(lookupStrings[305], lookupStrings[362], 48, lookupStrings[205]);
            this.register(lookupStrings[181], lookupStrings[96], 49, lookupStrings[147]);
            this.register(lookupStrings[217], lookupStrings[591], 50, lookupStrings[398]);
            this.register(lookupStrings[105], lookupStrings[569], 51, lookupStrings[262]);
            this.register(lookupStrings[397], lookupStrings[587], 52, lookupStrings[255]);
            this.register(lookupStrings[2], lookupStrings[400], 53, lookupStrings[209]);
            this.register(lookupStrings[247], lookupStrings[81], 54, lookupStrings[351]);
            this.register(lookupStrings[662], lookupStrings[437], 55, lookupStrings[3]);
            this.register(lookupStrings[346], lookupStrings[92], 56, lookupStrings[193]);
            this.register(lookupStrings[245], lookupStrings[564], 57, lookupStrings[154]);
            this.register(lookupStrings[47], lookupStrings[590], 58, lookupStrings[258]);
            this.register(lookupStrings[228], lookupStrings[503], 59, lookupStrings[495]);
            this.register(lookupStrings[430], lookupStrings[176], 60, lookupStrings[577]);
            this.register(lookupStrings[51], lookupStrings[254], 61, lookupStrings[349]);
            this.register(lookupStrings[523], lookupStrings[188], 62, lookupStrings[28]);
            this.register(lookupStrings[345], lookupStrings[120], 63, lookupStrings[212]);
            this.register(lookupStrings[531], lookupStrings[45], 64, lookupStrings[190]);
            this.register(lookupStrings[31], lookupStrings[264], 65, lookupStrings[109]);
            this.register(lookupStrings[146], lookupStrings[672], 66, lookupStrings[653]);
            this.register(lookupStrings[665], lookupStrings[426], 67, lookupStrings[38]);
            this.register(lookupStrings[308], lookupStrings[116], 68, lookupStrings[33]);
            this.register(lookupStrings[565], lookupStrings[533], 69, lookupStrings[522]);
            // This call and the next both use index 70. The index is stored on the entry but is
            // not a key in either table, so both entries are kept as long as their names and keys
            // differ.
            this.register(lookupStrings[418], lookupStrings[385], 70, lookupStrings[656]);
            this.register(lookupStrings[474], lookupStrings[330], 70, lookupStrings[285]);
            this.register(lookupStrings[514], lookupStrings[544], 71, lookupStrings[396]);
            this.register(lookupStrings[313], lookupStrings[387], 72, lookupStrings[617]);
            this.register(lookupStrings[650], lookupStrings[537], 73, lookupStrings[648]);
            this.register(lookupStrings[336], lookupStrings[366], 74, lookupStrings[152]);
            this.register(lookupStrings[428], lookupStrings[649], 75, lookupStrings[381]);
            this.register(lookupStrings[302], lookupStrings[136], 76, lookupStrings[320]);
            this.register(lookupStrings[307], lookupStrings[122], 77, lookupStrings[163]);
            // Registered with plainKey true, so it is stored under lookupStrings[516] as is. The
            // call with index 97 passes the same key with false, so that entry goes under
            // keyPrefix plus lookupStrings[516]. The two entries stay apart in entriesByKey
            // whenever keyPrefix is not empty.
            this.registerWithFlag(lookupStrings[115], lookupStrings[378], 78, lookupStrings[516], true);
            this.register(lookupStrings[441], lookupStrings[296], 79, lookupStrings[419]);
            this.register(lookupStrings[485], lookupStrings[74], 80, lookupStrings[0]);
            this.register(lookupStrings[406], lookupStrings[66], 81, lookupStrings[297]);
            this.register(lookupStrings[220], lookupStrings[29], 82, lookupStrings[593]);
            this.register(lookupStrings[670], lookupStrings[41], 83, lookupStrings[395]);
            this.register(lookupStrings[99], lookupStrings[290], 84, lookupStrings[27]);
            this.register(lookupStrings[12], lookupStrings[256], 85, lookupStrings[347]);
            this.register(lookupStrings[402], lookupStrings[101], 86, lookupStrings[40]);
            this.register(lookupStrings[660], lookupStrings[280], 87, lookupStrings[18]);
            this.register(lookupStrings[79], lookupStrings[444], 88, lookupStrings[639]);
            this.register(lookupStrings[642], lookupStrings[497], 89, lookupStrings[174]);
            this.register(lookupStrings[270], lookupStrings[622], 90, lookupStrings[547]);
            this.register(lookupStrings[524], lookupStrings[43], 91, lookupStrings[229]);
            this.register(lookupStrings[284], lookupStrings[475], 92, lookupStrings[78]);
            this.register(lookupStrings[317], lookupStrings[139], 93, lookupStrings[274]);
            this.register(lookupStrings[67], lookupStrings[530], 94, lookupStrings[487]);
            this.register(lookupStrings[635], lookupStrings[561], 95, lookupStrings[458]);
            this.register(lookupStrings[335], lookupStrings[16], 96, lookupStrings[46]);
            this.registerWithFlag(lookupStrings[175], lookupStrings[462], 97, lookupStrings[516], false);
            this.register(lookupStrings[206], lookupStrings[480], 98, lookupStrings[573]);
            // Stored under the plain lookupStrings[252]. The index 212 call later passes the same
            // key with false, so that entry lands under keyPrefix plus lookupStrings[252].
            this.registerWithFlag(lookupStrings[161], lookupStrings[393], 99, lookupStrings[252], true);
            this.register(lookupStrings[504], lookupStrings[443], 100, lookupStrings[75]);
            this.register(lookupStrings[230], lookupStrings[449], 101, lookupStrings[14]);
            this.register(lookupStrings[610], lookupStrings[63], 102, lookupStrings[328]);
            // The index 164 entry is registered later with the same key, lookupStrings[508], so it
            // replaces this one in entriesByKey, while both remain in entriesByName under their
            // own names.
            this.register(lookupStrings[153], lookupStrings[213], 103, lookupStrings[508]);
            this.register(lookupStrings[459], lookupStrings[48], 104, lookupStrings[520]);
            this.register(lookupStrings[606], lookupStrings[131], 105, lookupStrings[83]);
            this.register(lookupStrings[103], lookupStrings[618], 106, lookupStrings[506]);
            this.register(lookupStrings[415], lookupStrings[58], 107, lookupStrings[423]);
            this.register(lookupStrings[579], lookupStrings[452], 108, lookupStrings[201]);
            this.register(lookupStrings[183], lookupStrings[664], 109, lookupStrings[502]);
            this.register(lookupStrings[80], lookupStrings[525], 110, lookupStrings[6]);
            this.register(lookupStrings[107], lookupStrings[405], 111, lookupStrings[36]);
            this.register(lookupStrings[372], lookupStrings[602], 112, lookupStrings[555]);
            this.register(lookupStrings[499], lookupStrings[636], 113, lookupStrings[625]);
            this.register(lookupStrings[11], lookupStrings[104], 114, lookupStrings[282]);
            this.register(lookupStrings[399], lookupStrings[666], 115, lookupStrings[24]);
            this.register(lookupStrings[311], lookupStrings[21], 116, lookupStrings[237]);
            this.register(lookupStrings[149], lookupStrings[244], 117, lookupStrings[135]);
            this.register(lookupStrings[355], lookupStrings[394], 118, lookupStrings[488]);
            this.register(lookupStrings[540], lookupStrings[298], 119, lookupStrings[592]);
            this.register(lookupStrings[545], lookupStrings[32], 120, lookupStrings[529]);
            this.register(lookupStrings[609], lookupStrings[463], 121, lookupStrings[466]);
            this.register(lookupStrings[451], lookupStrings[276], 122, lookupStrings[273]);
            this.register(lookupStrings[659], lookupStrings[114], 123, lookupStrings[223]);
            this.register(lookupStrings[343], lookupStrings[353], 124, lookupStrings[364]);
            this.register(lookupStrings[327], lookupStrings[413], 125, lookupStrings[389]);
            this.register(lookupStrings[204], lookupStrings[132], 126, lookupStrings[52]);
            this.register(lookupStrings[521], lookupStrings[73], 127, lookupStrings[574]);
            this.register(lookupStrings[318], lookupStrings[325], 128, lookupStrings[197]);
            this.register(lookupStrings[412], lookupStrings[422], 129, lookupStrings[248]);
            this.register(lookupStrings[106], lookupStrings[630], 130, lookupStrings[54]);
            this.register(lookupStrings[570], lookupStrings[13], 131, lookupStrings[316]);
            this.register(lookupStrings[275], lookupStrings[500], 132, lookupStrings[637]);
            this.register(lookupStrings[182], lookupStrings[493], 133, lookupStrings[367]);
            this.register(lookupStrings[8], lookupStrings[151], 134, lookupStrings[407]);
            this.register(lookupStrings[272], lookupStrings[457], 135, lookupStrings[124]);
            this.register(lookupStrings[288], lookupStrings[386], 136, lookupStrings[110]);
            this.register(lookupStrings[453], lookupStrings[208], 137, lookupStrings[359]);
            this.register(lookupStrings[189], lookupStrings[129], 138, lookupStrings[571]);
            this.register(lookupStrings[388], lookupStrings[339], 139, lookupStrings[249]);
            this.register(lookupStrings[645], lookupStrings[128], 140, lookupStrings[319]);
            this.register(lookupStrings[598], lookupStrings[489], 141, lookupStrings[82]);
            this.register(lookupStrings[608], lookupStrings[331], 142, lookupStrings[668]);
            this.register(lookupStrings[596], lookupStrings[150], 143, lookupStrings[171]);
            this.register(lookupStrings[260], lookupStrings[543], 144, lookupStrings[133]);
            this.register(lookupStrings[414], lookupStrings[515], 145, lookupStrings[576]);
            this.register(lookupStrings[408], lookupStrings[490], 146, lookupStrings[155]);
            // Key lookupStrings[121] is passed again for index 229 further down, and that later
            // put replaces this entry in entriesByKey. The same happens with lookupStrings[409]
            // between indices 44 and 224 and with lookupStrings[433] between 150 and 220.
            this.register(lookupStrings[575], lookupStrings[97], 147, lookupStrings[121]);
            this.register(lookupStrings[560], lookupStrings[321], 148, lookupStrings[580]);
            this.register(lookupStrings[240], lookupStrings[69], 149, lookupStrings[271]);
            this.register(lookupStrings[250], lookupStrings[588], 150, lookupStrings[433]);
            this.register(lookupStrings[548], lookupStrings[494], 151, lookupStrings[236]);
            this.register(lookupStrings[303], lookupStrings[253], 152, lookupStrings[553]);
            this.register(lookupStrings[332], lookupStrings[655], 153, lookupStrings[130]);
            this.register(lookupStrings[369], lookupStrings[98], 154, lookupStrings[431]);
            this.register(lookupStrings[123], lookupStrings[134], 155, lookupStrings[600]);
            this.register(lookupStrings[90], lookupStrings[519], 156, lookupStrings[344]);
            this.register(lookupStrings[166], lookupStrings[202], 157, lookupStrings[557]);
            this.register(lookupStrings[168], lookupStrings[94], 158, lookupStrings[455]);
            this.register(lookupStrings[507], lookupStrings[572], 159, lookupStrings[629]);
            this.register(lookupStrings[310], lookupStrings[324], 160, lookupStrings[411]);
            this.register(lookupStrings[432], lookupStrings[22], 161, lookupStrings[243]);
            this.register(lookupStrings[654], lookupStrings[192], 162, lookupStrings[195]);
            this.register(lookupStrings[144], lookupStrings[108], 163, lookupStrings[283]);
            this.register(lookupStrings[326], lookupStrings[657], 164, lookupStrings[508]);
            this.register(lookupStrings[10], lookupStrings[563], 165, lookupStrings[442]);
            this.register(lookupStrings[518], lookupStrings[337], 166, lookupStrings[539]);
            this.register(lookupStrings[382], lookupStrings[429], 167, lookupStrings[465]);
            this.register(lookupStrings[509], lookupStrings[554], 168, lookupStrings[17]);
            this.register(lookupStrings[517], lookupStrings[340], 169, lookupStrings[595]);
            this.register(lookupStrings[62], lookupStrings[603], 170, lookupStrings[222]);
            this.register(lookupStrings[57], lookupStrings[669], 171, lookupStrings[35]);
            this.register(lookupStrings[112], lookupStrings[348], 172, lookupStrings[581]);
            this.register(lookupStrings[93], lookupStrings[505], 173, lookupStrings[647]);
            this.register(lookupStrings[551], lookupStrings[633], 174, lookupStrings[646]);
            this.register(lookupStrings[293], lookupStrings[675], 175, lookupStrings[461]);
            this.register(lookupStrings[65], lookupStrings[242], 176, lookupStrings[137]);
            this.register(lookupStrings[513], lookupStrings[589], 177, lookupStrings[420]);
            this.register(lookupStrings[471], lookupStrings[173], 178, lookupStrings[235]);
            this.register(lookupStrings[552], lookupStrings[558], 179, lookupStrings[374]);
            this.register(lookupStrings[583], lookupStrings[390], 180, lookupStrings[424]);
            this.register(lookupStrings[626], lookupStrings[586], 181, lookupStrings[417]);
            this.register(lookupStrings[7], lookupStrings[677], 182, lookupStrings[309]);
            this.register(lookupStrings[143], lookupStrings[450], 183, lookupStrings[39]);
            this.register(lookupStrings[295], lookupStrings[200], 184, lookupStrings[199]);
            this.register(lookupStrings[510], lookupStrings[392], 185, lookupStrings[425]);
            this.register(lookupStrings[34], lookupStrings[91], 186, lookupStrings[676]);
            this.register(lookupStrings[15], lookupStrings[187], 187, lookupStrings[277]);
            this.register(lookupStrings[594], lookupStrings[226], 188, lookupStrings[126]);
            this.register(lookupStrings[64], lookupStrings[20], 189, lookupStrings[300]);
            this.register(lookupStrings[470], lookupStrings[113], 190, lookupStrings[534]);
            this.register(lookupStrings[368], lookupStrings[233], 191, lookupStrings[68]);
            this.register(lookupStrings[314], lookupStrings[674], 192, lookupStrings[445]);
            this.register(lookupStrings[304], lookupStrings[9], 193, lookupStrings[363]);
            this.register(lookupStrings[535], lookupStrings[476], 194, lookupStrings[496]);
            this.register(lookupStrings[30], lookupStrings[661], 195, lookupStrings[169]);
            this.register(lookupStrings[279], lookupStrings[186], 196, lookupStrings[638]);
            this.register(lookupStrings[585], lookupStrings[71], 197, lookupStrings[658]);
            this.register(lookupStrings[350], lookupStrings[619], 198, lookupStrings[185]);
            this.register(lookupStrings[315], lookupStrings[196], 199, lookupStrings[483]);
            this.register(lookupStrings[172], lookupStrings[546], 200, lookupStrings[356]);
            this.register(lookupStrings[227], lookupStrings[267], 201, lookupStrings[142]);
            this.register(lookupStrings[634], lookupStrings[294], 202, lookupStrings[410]);
            this.register(lookupStrings[88], lookupStrings[597], 203, lookupStrings[627]);
            this.register(lookupStrings[498], lookupStrings[621], 204, lookupStrings[482]);
            this.register(lookupStrings[191], lookupStrings[542], 205, lookupStrings[159]);
            this.register(lookupStrings[501], lookupStrings[19], 206, lookupStrings[379]);
            this.register(lookupStrings[306], lookupStrings[478], 207, lookupStrings[49]);
            this.register(lookupStrings[454], lookupStrings[286], 208, lookupStrings[221]);
            // defaultEntry takes index 209 here, between the calls for 208 and 210.
            this.registerEntry(defaultEntry);
            this.register(lookupStrings[643], lookupStrings[550], 210, lookupStrings[219]);
            this.register(lookupStrings[42], lookupStrings[667], 211, lookupStrings[614]);
            this.registerWithFlag(lookupStrings[289], lookupStrings[164], 212, lookupStrings[252], false);
            this.register(lookupStrings[37], lookupStrings[180], 213, lookupStrings[77]);
            this.register(lookupStrings[25], lookupStrings[198], 214, lookupStrings[468]);
            this.register(lookupStrings[269], lookupStrings[278], 215, lookupStrings[119]);
            this.register(lookupStrings[511], lookupStrings[416], 216, lookupStrings[60]);
            this.register(lookupStrings[76], lookupStrings[615], 217, lookupStrings[376]);
            this.register(lookupStrings[631], lookupStrings[365], 218, lookupStrings[671]);
            this.register(lookupStrings[464], lookupStrings[4], 219, lookupStrings[460]);
            // From here on the indices are not in ascending order and some values in the range are
            // skipped. Since the index is not a table key, only repeated names or keys would make
            // the call order matter.
            this.register(lookupStrings[184], lookupStrings[568], 229, lookupStrings[121]);
            this.register(lookupStrings[373], lookupStrings[334], 224, lookupStrings[409]);
            this.register(lookupStrings[23], lookupStrings[287], 231, lookupStrings[140]);
            this.register(lookupStrings[232], lookupStrings[360], 223, lookupStrings[111]);
            this.register(lookupStrings[446], lookupStrings[117], 227, lookupStrings[651]);
            this.register(lookupStrings[479], lookupStrings[473], 230, lookupStrings[1]);
            this.register(lookupStrings[72], lookupStrings[341], 225, lookupStrings[215]);
            this.register(lookupStrings[210], lookupStrings[100], 220, lookupStrings[433]);
            // Reassigns the same reference, so the call below operates on this registry whichever
            // branch ran.
            self = this;
        }

        // Runs even when ConfigFlags.flag is true. On that path the tables were never created, so
        // the puts in register throw, the exception is swallowed, and nothing is stored.
        self.register(lookupStrings[257], lookupStrings[216], 221, lookupStrings[265]);
    }

    /**
     * Passes the given string as both constructor arguments and does not add the result to either
     * table, so lookups by name will not find it.
     */
    public static ContactEntry createEntry(String name) {
        return new ContactEntry(name, name);
    }

    /**
     * Returns a fresh array of the entries in entriesByName, in Hashtable iteration order rather
     * than registration order. Entries replaced by a later put under the same name are not
     * included. If the tables were never created, the NullPointerException is not caught here.
     */
    public Object[] getEntries() {
        return this.entriesByName.values().toArray();
    }

    /**
     * Creates the shared list on first use. ArrayList.add does not check for duplicates, so adding
     * the same listener twice makes notifyListeners call it twice.
     */
    public void addListener(CountriesListener listener) {
        try {
            ArrayList current = listeners;
            if (!ConfigFlags.flag) {
                if (current == null) {
                    listeners = new ArrayList();
                }

                current = listeners;
            }

            // If ConfigFlags.flag is true and no list exists yet, this add throws
            // NullPointerException, which the catch below swallows, so the listener is silently
            // not added.
            current.add(listener);
        } catch (Exception e) {
        }

    }

    /**
     * ArrayList.remove(Object) removes only the first element equal to the listener, so a listener
     * added twice still receives one call per notification after one removal.
     */
    public void removeListener(CountriesListener listener) {
        try {
            ArrayList current = listeners;
            if (!ConfigFlags.flag) {
                if (current == null) {
                    return;
                }

                current = listeners;
            }

            current.remove(listener);
        } catch (Exception e) {
        }

    }

    /**
     * Calls countriesListUpdated on each listener in the order they were added. An exception
     * thrown by any listener reaches the catch and ends the loop, so listeners after it miss that
     * notification. When ConfigFlags.flag is true, it returns after the first listener.
     */
    public void notifyListeners() {
        boolean flag = ConfigFlags.flag;

        try {
            if (listeners == null) {
                return;
            }

            int index = 0;

            // The size is read again on every pass, so a listener added during a callback is
            // called in the same pass, while a removal during a callback can shift the next
            // listener past the index.
            while (index < listeners.size()) {
                ((CountriesListener) listeners.get(index)).countriesListUpdated();
                ++index;
                if (flag) {
                    return;
                }

                if (flag) {
                    return;
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Clears the selected flag of every entry held in entriesByKey, then sets it for each entry
     * whose key matches a code from either list, and finally notifies listeners. A null primary
     * list skips all flag changes but still triggers notification. Entries whose key was taken
     * over by a later registration are not in entriesByKey, so they keep their previous selected
     * value.
     */
    public void updateSelection(ArrayList primary, ArrayList secondary) {
        boolean flag = ConfigFlags.flag;

        try {
            if (primary != null && !flag && this.entriesByKey != null) {
                Collection values = this.entriesByKey.values();
                if (values != null) {
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        ((ContactEntry) iterator.next()).selected = false;
                    }
                }

                // Both branches select the same two preset entries. The secondary list is
                // consulted only when primary lacks the literal, and a null secondary list is
                // allowed.
                if (primary.contains("")) {
                    defaultEntry.selected = true;
                    fallbackEntry.selected = true;
                } else if (secondary != null && secondary.contains("")) {
                    defaultEntry.selected = true;
                    fallbackEntry.selected = true;
                }

                // each entry is looked up both by its plain key and by the prefixed key
                for (int index = 0; index < primary.size(); index++) {
                    // A null element makes toString throw, and the catch then skips the remaining
                    // codes and the notifyListeners call, because both sit inside the same try.
                    String code = primary.get(index).toString();
                    // Builds the plain key by putting lookupStrings[678] in front of the code. For
                    // a code c, the entry stored under lookupStrings[678]+c is selected, and then
                    // the one under keyPrefix+lookupStrings[678]+c.
                    String key = lookupStrings[678] + code + "";
                    ContactEntry entry = (ContactEntry) this.entriesByKey.get(key);
                    if (entry != null) {
                        entry.selected = true;
                    }

                    // The prefixed lookup matches entries that registerWithFlag stored with
                    // plainKey false, so one code can select both entries of a pair that share the
                    // same base key.
                    entry = (ContactEntry) this.entriesByKey.get(keyPrefix + key);
                    if (entry != null) {
                        entry.selected = true;
                    }
                }

                // Applies the same plain-then-prefixed lookup to each secondary code. Selection
                // only adds flags, so a code in both lists has the same effect as a code in one
                // list.
                if (secondary != null) {
                    for (int index = 0; index < secondary.size(); index++) {
                        String code = secondary.get(index).toString();
                        String key = lookupStrings[678] + code + "";
                        ContactEntry entry = (ContactEntry) this.entriesByKey.get(key);
                        if (entry != null) {
                            entry.selected = true;
                        }

                        entry = (ContactEntry) this.entriesByKey.get(keyPrefix + key);
                        if (entry != null) {
                            entry.selected = true;
                        }
                    }
                }
            }

            // Runs whether or not primary was null, but it is skipped when any earlier step threw,
            // because the catch bypasses it.
            this.notifyListeners();
        } catch (Exception e) {
        }
    }

    /**
     * Stores the new entry under name in one table and under key in the other. Hashtable rejects
     * nulls, and the exception is swallowed: a null name skips the entry completely, while a null
     * key leaves it in entriesByName only, since the first put already succeeded.
     */
    private void register(String displayName, String name, int index, String key) {
        try {
            ContactEntry entry = new ContactEntry(displayName, name, index, key);
            this.entriesByName.put(name, entry);
            this.entriesByKey.put(key, entry);
        } catch (Exception e) {
        }

    }

    /**
     * When plainKey is true, the entry is stored under the plain key and the method returns. When
     * it is false, the entry is stored under keyPrefix plus key. When ConfigFlags.flag is true,
     * the entry goes only into entriesByName.
     */
    private void registerWithFlag(String displayName, String name, int index, String key, boolean plainKey) {
        boolean flag = ConfigFlags.flag;

        try {
            ContactEntry entry = new ContactEntry(displayName, name, index, key, plainKey);
            this.entriesByName.put(name, entry);
            if (!flag) {
                if (plainKey) {
                    this.entriesByKey.put(key, entry);
                    if (!flag) {
                        return;
                    }
                }

                this.entriesByKey.put(keyPrefix + key, entry);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Uses the preset entry's own value field as the name key and its extra field as the key,
     * whatever the ContactEntry constructor placed in them. A null in either field is handled the
     * same way as in register.
     */
    private void registerEntry(ContactEntry entry) {
        try {
            this.entriesByName.put(entry.value, entry);
            this.entriesByKey.put(entry.extra, entry);
        } catch (Exception e) {
        }

    }

    /**
     * Returns the key field of the entry stored under name. It returns an empty string when no
     * entry exists, when the stored value is not a ContactEntry, or on any exception, such as a
     * null name, which Hashtable.get rejects.
     */
    public String getName(String name) {
        boolean flag = ConfigFlags.flag;

        try {
            Object value = this.entriesByName.get(name);
            Object result = value;
            if (!flag) {
                if (result == null) {
                    return "";
                }

                result = value;
            }

            if (!flag) {
                if (!(result instanceof ContactEntry)) {
                    return "";
                }

                result = value;
            }

            // When ConfigFlags.flag is true the checks above are skipped, so a missing entry makes
            // this line throw, and the catch turns that into an empty string.
            return ((ContactEntry) result).key;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Scans entries in Hashtable iteration order. It normalises each non-null extra field with two
     * replace calls and returns the first normalised prefix that input starts with. It returns
     * null for null input, when input fails the opening startsWith test, when nothing matches, or
     * on an exception. When several prefixes match, the one returned depends on iteration order,
     * not on prefix length.
     */
    public String findKeyPrefix(String input) {
        boolean flag = ConfigFlags.flag;

        try {
            String text = input;
            if (!flag) {
                if (text == null) {
                    return null;
                }

                text = input;
            }

            // Input must start with this literal before any entry is examined; otherwise the
            // method returns null at once.
            if (text.startsWith("")) {
                Collection values = this.entriesByName.values();
                if (!flag) {
                    if (values == null) {
                        return null;
                    }

                    values = this.entriesByName.values();
                }

                Iterator iterator = values.iterator();

                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    String prefix = ((ContactEntry) iterator.next()).extra;
                    if (flag) {
                        return null;
                    }

                    String candidate = prefix;
                    if (!flag) {
                        if (candidate == null) {
                            // In a do-while, continue jumps to the loop condition, which holds
                            // while ConfigFlags.flag is false, so the scan simply moves on to the
                            // next entry.
                            continue;
                        }

                        // Only the stored prefix is normalised, not the input, so input has to
                        // already be in the normalised form to match.
                        prefix = prefix.replace("", "").replace("", "");
                        candidate = input;
                    }

                    if (flag) {
                        return candidate;
                    }

                    if (candidate.startsWith(prefix)) {
                        return prefix;
                    }
                } while (!flag);

                return null;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scans entries in the same order and with the same normalisation as findKeyPrefix, but
     * returns the matching entry itself. An entry is accepted only if its visible field is true; a
     * matching entry that is not visible is passed over and the scan continues. Null input, no
     * accepted match or an exception gives null.
     */
    public ContactEntry findEntryByPrefix(String input) {
        boolean flag = ConfigFlags.flag;

        try {
            String text = input;
            if (!flag) {
                if (text == null) {
                    return null;
                }

                text = input;
            }

            if (text.startsWith("")) {
                Collection values = this.entriesByName.values();
                if (!flag) {
                    if (values == null) {
                        return null;
                    }

                    values = this.entriesByName.values();
                }

                Iterator iterator = values.iterator();

                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    ContactEntry entry = (ContactEntry) iterator.next();
                    String prefix = entry.extra;
                    if (flag) {
                        return null;
                    }

                    String candidate = prefix;
                    if (!flag) {
                        if (candidate == null) {
                            continue;
                        }

                        prefix = prefix.replace("", "").replace("", "");
                        candidate = input;
                    }

                    boolean matches = candidate.startsWith(prefix);
                    if (!flag) {
                        if (!matches) {
                            continue;
                        }

                        ContactEntry match = entry;
                        if (flag) {
                            return match;
                        }

                        // From here on, a successful prefix match counts only if the entry is
                        // visible.
                        matches = match.visible;
                    }

                    if (matches) {
                        return entry;
                    }
                } while (!flag);

                return null;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the entry's displayName when it has any non-whitespace content; otherwise it falls
     * back to the entry's key field. A missing name, a value that is not a ContactEntry, or an
     * exception gives an empty string.
     */
    public String getDisplayName(String name) {
        boolean flag = ConfigFlags.flag;

        try {
            Object value = this.entriesByName.get(name);
            Object result = value;
            if (!flag) {
                if (result == null) {
                    return "";
                }

                result = value;
            }

            if (!flag) {
                if (!(result instanceof ContactEntry)) {
                    return "";
                }

                result = value;
            }

            ContactEntry entry = (ContactEntry) result;
            String displayName = entry.displayName;
            if (!flag) {
                if (displayName != null) {
                    displayName = entry.displayName.trim();
                    if (flag) {
                        return displayName;
                    }

                    if (displayName.length() != 0) {
                        // The check above uses the trimmed text, but this returns the original
                        // untrimmed field. For example, a displayName of " A " passes the check
                        // and comes back with its spaces.
                        return entry.displayName;
                    }
                }

                // Reached when displayName is null or only whitespace, so a blank display name is
                // replaced by the key.
                displayName = entry.key;
            }

            return displayName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the stored object itself, so any field change a caller makes, for example to
     * selected, is seen by every other user of the registry. It returns null when no entry exists,
     * the value is not a ContactEntry, or the name is null.
     */
    public ContactEntry getEntry(String name) {
        boolean flag = ConfigFlags.flag;

        try {
            Object value = this.entriesByName.get(name);
            Object result = value;
            if (!flag) {
                if (result == null) {
                    return null;
                }

                result = value;
            }

            if (!flag) {
                if (!(result instanceof ContactEntry)) {
                    return null;
                }

                result = value;
            }

            return (ContactEntry) result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts the text to a char array and XORs the only character with 27, but only when the
     * string is exactly one character long. Empty and longer strings pass through unchanged.
     * decode then applies its own key for index 0 (78), so a single character ends up XORed with
     * 27^78, which is 85.
     */
    private static char[] stringToChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 27;
        }

        return chars;
    }

    /**
     * XORs each character with a key chosen by its position mod 5, cycling through 78, 67, 108,
     * 123 and 27. For example, index 7 gives 7 % 5 = 2, so key 108. It changes the passed array in
     * place, and an empty array yields an empty string.
     */
    private static String decode(char[] chars) {
        int length = chars.length;

        for (int index = 0; length > index; index++) {
            char current = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 27;
                    break;
            }

            // All keys are below 128, so only the low seven bits of each character can change, and
            // applying the same cycle a second time restores the original character.
            chars[index] = (char) (current ^ key);
        }

        // intern returns the canonical pooled instance, so equal decoded strings from different
        // table positions are the same object.
        return (new String(chars)).intern();
    }
}
