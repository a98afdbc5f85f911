package arel;

final class DefaultLabel extends SortOrderType {
    private static final String text;

    static {
        char[] chars = "".toCharArray();
        int len = chars.length;
        char[] copy = chars;
        for (int pos = 0; (len = len) > pos; pos++) {
            char encoded = copy[pos];
            char decoded;
            switch (pos % 5) {
                case 0:
                    decoded = 37;
                    break;
                case 1:
                    decoded = 94;
                    break;
                case 2:
                    decoded = 90;
                    break;
                case 3:
                    decoded = 67;
                    break;
                default:
                    decoded = 85;
                    break;
            }
            copy[pos] = (char) (encoded ^ decoded);
        }
        text = new String(copy).intern();
    }

    DefaultLabel() {
        super(null);
    }

    @Override
    public String toString() {
        return text;
    }
}
