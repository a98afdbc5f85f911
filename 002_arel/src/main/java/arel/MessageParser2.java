/*
 * Sorts one incoming message string into an integer state code by testing prefixes, suffixes and
 * substrings from a table of fourteen strings built in the static initializer. The constructor
 * does all the work. Each later test that matches overwrites state, so the last matching rule
 * wins. One branch parses the text as XML and chooses the state from an attribute of the root
 * element. The XML factory and builder are static, created on first use and then shared by every
 * later instance.
 */
package arel;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class MessageParser2
{
    /**
     * Table of fourteen match strings, filled once by the static initializer. The constructor
     * refers to entries only by index, so reordering them changes which state a message gets.
     */
    private static final String[] strings;
    /**
     * Stays null until the first XML parse creates it. After that it is kept for all later
     * instances.
     */
    private static DocumentBuilderFactory factory;
    /**
     * Built together with the factory and reused for every later parse.
     */
    private static DocumentBuilder builder;
    /**
     * True only after the constructor has run all its tests without an unexpected exception.
     */
    private boolean valid;
    /**
     * Result code: -1 when no rule matched, -2 for the shared instance, otherwise the code of the
     * last matching rule.
     */
    public int state;
    public static MessageParser2 instance;
    public String text;
    public boolean bypass;
    /**
     * Builds the shared placeholder held in instance. The -1 written first is at once overwritten,
     * so state ends at -2, and valid stays false.
     */
    private MessageParser2()
    {
        bypass = false;
        text = "";
        state = -1;
        valid = false;
        state = -2;
    }
    /**
     * Trims control and classifies it. The switch is read once from JabberMessage.controlFlag, and
     * every rule runs only when it is 0. With any other value no rule runs, and the object ends
     * with state -1 and valid true. A null control throws on trim, and the outer catch then marks
     * the object invalid.
     */
    MessageParser2(String control)
    {
        String chatMessage = null;
        int flag = JabberMessage.controlFlag;
        bypass = false;
        text = "";
        state = -1;
        valid = false;
        try
        {
            text = control.trim();

            // Prefix tests lower-case the text first, while the indexOf tests below search the
            // text as it is, so only the prefix tests ignore case.
            int check = this.text.toLowerCase().startsWith(strings[5]) ? 1 : 0;
            if (flag == 0)
            {
                if (check != 0)
                {
                    state = 0;
                }
                // Whatever happened above, check is reloaded with the next prefix test, so each
                // block sees only its own condition.
                check = this.text.toLowerCase().startsWith(strings[9]) ? 1 : 0;
            }

            if (flag == 0)
            {
                if (check != 0)
                {
                    // Text with prefix 9 that lacks entry 0 gets state 1. Text that contains it
                    // goes on to the XML branch below.
                    check = this.text.indexOf(strings[0]);
                    if (flag == 0)
                    {
                        if (check == -1)
                        {
                            state = 1;
                        }
                        // Repeating the same prefix test keeps check at 1, so the next block
                        // starts from the same prefix-9 condition.
                        check = this.text.toLowerCase().startsWith(strings[9]) ? 1 : 0;
                    }
                }
                else
                {
                    check = this.text.toLowerCase().startsWith(strings[9]) ? 1 : 0;
                }
            }

            if (flag == 0)
            {
                if (check != 0)
                {
                    // Only text with prefix 9 that also contains entry 0 is parsed as XML. Entry 0
                    // is also the name of the root attribute read below.
                    check = this.text.indexOf(strings[0]);
                    if (flag == 0)
                    {
                        if (check != -1)
                        {
                            try
                            {
                                // Factory and builder are created only when none exists yet. Later
                                // parses reuse the static builder as it is.
                                DocumentBuilderFactory factory = MessageParser2.factory;
                                if (flag == 0)
                                {
                                    if (factory == null)
                                    {
                                        MessageParser2.factory = DocumentBuilderFactory.newInstance();
                                        MessageParser2.factory.setValidating(false);
                                        MessageParser2.factory.setIgnoringElementContentWhitespace(false);
                                        // Message text comes from remote peers: no doctype, so no DTD or external entity is loaded
                                        MessageParser2.factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                                        // Along with the doctype ban above, entity references stay
                                        // unexpanded, and external general and parameter entities
                                        // are not loaded.
                                        MessageParser2.factory.setExpandEntityReferences(false);
                                        MessageParser2.factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                                        MessageParser2.factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                                        factory = MessageParser2.factory;
                                        // The builder is made only here, right after the factory.
                                        // So a later instance that finds the factory set also
                                        // finds the builder set.
                                        MessageParser2.builder = factory.newDocumentBuilder();
                                    }
                                }
                                else
                                {
                                    MessageParser2.builder = factory.newDocumentBuilder();
                                }

                                StringReader xmlStringReader = new StringReader(this.text);
                                InputSource xmlInputSource = new InputSource(xmlStringReader);
                                // Text that is not well-formed XML throws here. The inner catch
                                // prints the error and leaves state as set earlier, so the object
                                // still ends valid.
                                Document xmlDocument = MessageParser2.builder.parse(xmlInputSource);
                                Element docElement = xmlDocument.getDocumentElement();
                                // getAttribute returns an empty string, not null, when the root
                                // lacks the attribute, so trim cannot throw here.
                                chatMessage = docElement.getAttribute(strings[0]).trim();

                                // The value is compared case-insensitively against five entries in
                                // turn: entry 3 gives state 4, 10 gives 5, 8 gives 6, 12 gives 7,
                                // and 7 gives 10. matches is reused for each comparison.
                                boolean matches = chatMessage.equalsIgnoreCase(strings[3]);
                                if (flag == 0)
                                {
                                    if (matches)
                                    {
                                        this.state = 4;
                                    }
                                    matches = chatMessage.equalsIgnoreCase(strings[10]);
                                }

                                if (flag == 0)
                                {
                                    if (matches)
                                    {
                                        this.state = 5;
                                    }
                                    matches = chatMessage.equalsIgnoreCase(strings[8]);
                                }

                                if (flag == 0)
                                {
                                    if (matches)
                                    {
                                        this.state = 6;
                                    }
                                    matches = chatMessage.equalsIgnoreCase(strings[12]);
                                }

                                if (flag == 0)
                                {
                                    if (matches)
                                    {
                                        this.state = 7;
                                    }
                                    matches = chatMessage.equalsIgnoreCase(strings[7]);
                                }
                                // This last test sits outside the flag guard, but flag is always 0
                                // on this path.
                                if (matches)
                                {
                                    this.state = 10;
                                }

                                // Drops the parsed tree and closes the reader once the state is
                                // chosen. A parse exception skips these lines.
                                xmlDocument = null;
                                xmlStringReader.close();
                                docElement = null;
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        // Loads the prefix-4 test for the next two blocks. This happens both after
                        // the XML path and when prefix 9 was absent.
                        check = this.text.toLowerCase().startsWith(strings[4]) ? 1 : 0;
                    }
                }
                else
                {
                    check = this.text.toLowerCase().startsWith(strings[4]) ? 1 : 0;
                }
            }
            if (flag == 0)
            {
                if (check != 0)
                {
                    // Prefix 4 plus entry 11 anywhere in the text gives state 2. The next block
                    // can still replace it.
                    check = this.text.indexOf(strings[11]);
                    if (flag == 0)
                    {
                        if (check != -1)
                        {
                            state = 2;
                        }
                        check = this.text.toLowerCase().startsWith(strings[4]) ? 1 : 0;
                    }
                }
                else
                {
                    check = this.text.toLowerCase().startsWith(strings[4]) ? 1 : 0;
                }
            }
            if (flag == 0)
            {
                if (check != 0)
                {
                    // With prefix 4, entry 2 anywhere gives state 3. State 3 wins over state 2
                    // when both substrings occur, because it is assigned later.
                    check = this.text.indexOf(strings[2]);
                    if (flag == 0)
                    {
                        if (check != -1)
                        {
                            state = 3;
                        }
                        // From here on, check holds the prefix-6 test.
                        check = this.text.toLowerCase().startsWith(strings[6]) ? 1 : 0;
                    }
                }
                else
                {
                    check = this.text.toLowerCase().startsWith(strings[6]) ? 1 : 0;
                }
            }
            if (flag == 0)
            {
                if (check != 0)
                {
                    // Prefix 6 sets state 8 and overwrites any earlier code, including a code from
                    // the XML branch.
                    state = 8;
                }
                // check now holds the state itself rather than a test result, so the next block
                // can refine state 8.
                check = this.state;
            }
            if (flag == 0)
            {
                // Example: text with prefix 6 that also contains entry 13 ends with state 11
                // instead of 8.
                if (check == 8)
                {
                    check = this.text.indexOf(strings[13]);
                    if (flag == 0)
                    {
                        if (check != -1)
                        {
                            state = 11;
                        }
                    }
                }

                // check is reset to the prefix-6 test, so the suffix rule below applies only to
                // text without that prefix.
                check = this.text.toLowerCase().startsWith(strings[6]) ? 1 : 0;
            }

            // Text without prefix 6 that ends with entry 1 gets state 9, replacing any earlier
            // code. Text with prefix 6 keeps 8 or 11.
            if (check == 0 && flag == 0)
            {
                if (this.text.toLowerCase().endsWith(strings[1]))
                {
                    this.state = 9;
                }
            }

            // Reached unless an unexpected exception occurs. A caught XML error does not stop it.
            valid = true;
        }
        catch (Exception ex)
        {
            // Any other exception leaves state at whatever was set so far and marks the object
            // invalid.
            ex.printStackTrace();
            valid = false;
        }
    }
    /**
     * Callers should check this before using state. It is false for the shared instance and after
     * an exception in the constructor.
     */
    public boolean isValid()
    {
        return valid;
    }
    /**
     * Builds each table entry by XOR-ing every character of a literal with a key chosen by its
     * index modulo 5. Residue 0 gives 117, 1 gives 40, 2 gives 106, 3 gives 116, and 4 falls to
     * the default 55. For example, the character at index 7 uses 7 % 5 = 2 and so key 106. Each
     * result is interned, so equal entries share one String.
     */
    static
    {
        // Fourteen slots, one per block below, at the indexes the constructor uses.
        String decoded[] = new String[14];
        String encoded = "";
        char chars[] = encoded.toCharArray();
        int i = chars.length;
        int j;
        // An empty literal skips the loop and yields an empty entry.
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 0:
                    diff = 117;
                    break;
            }
            chars[j] = ((char) (c ^ diff));
        }
        decoded[0] = (new String(chars).intern());

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 0:
                    diff = 117;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[1] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            // The switch arms are listed in a different order from block to block, but every block
            // maps each residue to the same key.
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 0:
                    diff = 117;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[2] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 0:
                    diff = 117;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[3] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 0:
                    diff = 117;
                    break;
            }
            chars[j] = ((char) (c ^ diff));
        }
        decoded[4] = (new String(chars).intern());

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 0:
                    diff = 117;
                    break;
            }
            chars[j] = ((char) (c ^ diff));
        }
        decoded[5] = (new String(chars).intern());

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 0:
                    diff = 117;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[6] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 0:
                    diff = 117;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 1:
                    diff = 40;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[7] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                // Here the default arm comes before case 1, but it still covers only residue 4,
                // because every listed case ends with break.
                case 0:
                    diff = 117;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 2:
                    diff = 106;
                    break;
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[8] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 0:
                    diff = 117;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 2:
                    diff = 106;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[9] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 0:
                    diff = 117;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 2:
                    diff = 106;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[10] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                case 0:
                    diff = 117;
                    break;
                case 3:
                    diff = 116;
                    break;
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[11] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 0:
                    diff = 117;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 3:
                    diff = 116;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[12] = new String(chars).intern();

        encoded = "";
        chars = encoded.toCharArray();
        i = chars.length;
        for (j = 0; j < i; j++)
        {
            char c = chars[j];
            int diff;
            switch (j % 5)
            {
                default:
                    diff = 55;
                    break;
                case 1:
                    diff = 40;
                    break;
                case 3:
                    diff = 116;
                    break;
                case 2:
                    diff = 106;
                    break;
                case 0:
                    diff = 117;
                    break;
            }
            chars[j] = (char) (c ^ diff);
        }
        decoded[13] = new String(chars).intern();

        // The table is published only after all fourteen entries are filled.
        strings = decoded;
        // Factory and builder start null, so the first XML parse creates them.
        factory = null;
        builder = null;
        // Created last, once the table and parser fields are set. Its constructor reads none of
        // them.
        instance = new MessageParser2();
    }
}
