package arel.ui;

class PhoneBookPhoneMenu extends MessengerPopupMenu {
    
    PhoneBookPhoneMenu(final PhoneBook aPhoneBook) {
        super();
        this.phoneBook = aPhoneBook;
    }

    @Override
    public String getApplicationKey() {
        return applicationKey;
    }
    
    private final PhoneBook phoneBook;
    private static final String applicationKey = decode("");
    
    // XORs every character with a key repeating every five positions
    private static String decode(final String encoded) {
        final char[] data = encoded.toCharArray();
        for (int idx = 0; idx < data.length; idx++) {
            switch (idx % 5) {
                case 0:
                    data[idx] ^= 13;
                    break;
                case 1:
                    data[idx] ^= 111;
                    break;
                case 2:
                    data[idx] ^= 12;
                    break;
                case 3:
                    data[idx] ^= 70;
                    break;
                default:
                    data[idx] ^= 28;
                    break;
            }
        }
        return new String(data).intern();
    }
}
