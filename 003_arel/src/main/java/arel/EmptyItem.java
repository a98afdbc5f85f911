/*
 * A StateKind built with a null argument whose text form is a fixed label, unmasked once when the
 * class loads.
 */
package arel;

class EmptyItem extends StateKind {
    private static final String label;
    static {
        // Stored XOR-masked with a repeating five-value key
        char[] aChars = "".toCharArray();
        for(int aI = 0; aI < aChars.length; aI++) {
            int mask;
            // The mask cycles every five characters, so index 7 gives 7 % 5 = 2 and uses the third
            // value.
            switch(aI % 5) {
                case 0:
                    mask = 107;
                    break;
                case 1:
                    mask = 101;
                    break;
                case 2:
                    mask = 98;
                    break;
                case 3:
                    mask = 98;
                    break;
                default:
                    mask = 115;
                    break;
            }
            aChars[aI] = (char) (aChars[aI] ^ mask);
        }
        // Interned, so toString returns the pooled instance shared with equal strings.
        label = new String(aChars).intern();
    }

    EmptyItem() {
        super( null );
    }

    @Override
    public String toString() {
        return label;
    }
}
