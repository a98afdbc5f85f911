/*
 * SortOrderType constant whose string form is fixed text decoded once, in the static initializer,
 * and returned by toString; the superclass constructor receives null.
 */
package arel;

final class NamedConstant extends SortOrderType
{

    @Override
    public String toString()
    {
        return text;
    }

    NamedConstant()
    {
        // The name passed to the superclass is null, so this class's display text comes from the
        // overridden toString.
        super(null);
    }

    private static final String text;

    static
    {
        // XOR-decode the stored text with a five-byte rolling key
        char ac[] = "".toCharArray();
        int j = ac.length;
        char ac1[] = ac;
        for(int i = 0; j > i; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 74;
                break;
            case 1:
                key = 15;
                break;
            case 2:
                key = 51;
                break;
            case 3:
                key = 46;
                break;
            default:
                key = 109;
                break;
            }
            ac1[i] = (char)(ac1[i] ^ key);
        }

        // Each char was XORed with the key for its position modulo 5; interning makes every use
        // return one shared String instance.
        String s = (new String(ac1)).intern();
        int k = j;
        text = s;
    }
}
