/*
 * Holds a state byte and three public counters, all zero after construction. toString combines the
 * state with RandomAccessStreamHandler's typeA, typeB and static callCount to choose a label
 * string and an offset. It then writes count minus that offset and the total between fixed
 * strings.
 */
package arel;

public class PhoneNumberState
{
    public byte state;
    public int count;
    public int total;
    public int index;

    final RandomAccessStreamHandler handler;

    public PhoneNumberState(RandomAccessStreamHandler handler)
    {
        this.handler = handler;
        this.state = 0;
        count = 0;
        total = 0;
        index = 0;
    }

    @Override
    public String toString()
    {
        // When callCount is nonzero, other is always false, so a state that is neither typeA nor
        // typeB takes the non-typeA branch below, getting label lookupStrings[1] and offset 2.
        int flag = RandomAccessStreamHandler.callCount;
        // states other than typeA and typeB get their own label and no offset
        boolean other = flag == 0
                && state != RandomAccessStreamHandler.typeA
                && state != RandomAccessStreamHandler.typeB;

        StringBuilder builder = new StringBuilder();

        builder.append(lookupStrings[2]);

        String s5;
        if (other) s5 = lookupStrings[3];
        else s5 = state == RandomAccessStreamHandler.typeA ? lookupStrings[4] : lookupStrings[1];

        builder.append(s5);
        builder.append("");
        builder.append(lookupStrings[5]);

        int offset;
        if (other) offset = 0;
        else offset = state == RandomAccessStreamHandler.typeA ? 1 : 2;

        // Example: with total 9 and count 5, state typeA appends 4 and typeB appends 3, then
        // separator lookupStrings[0], then 9. A count below its offset, such as 0 with typeA,
        // gives -1.
        builder.append(count - offset);
        builder.append(lookupStrings[0]);
        builder.append(total);
        String s1 = builder.toString();

        return s1;
    }

    /**
     * Six strings filled once by the static block below; toString reads them by index only.
     */
    private static final java.lang.String lookupStrings[];

    static
    {
        // Same per-character XOR pass as the mobile-field strings, but with its own five keys,
        // cycled by position modulo 5.
        java.lang.String encoded[] = { "", "", "", "", "", "" };
        java.lang.String s[] = new java.lang.String[6];
        for (int n = 0; n < encoded.length; n++)
        {
            char ac[] = encoded[n].toCharArray();
            for (int k = 0; k < ac.length; k++)
            {
                int key;
                switch (k % 5)
                {
                    case 0:
                        key = 32;
                        break;
                    case 1:
                        key = 78;
                        break;
                    case 2:
                        key = 4;
                        break;
                    case 3:
                        key = 38;
                        break;
                    default:
                        key = 75;
                        break;
                }
                ac[k] = (char) (ac[k] ^ key);
            }
            s[n] = new String(ac).intern();
        }
        lookupStrings = s;
    }
}
