package arel.ui;

class LoginPageStatusMenu extends MessengerPopupMenu {   
    final LoginPage loginPage;

    private static final String applicationKey;
    
    static {
        char[] passwordbytes = new char[]{};
        
        for (int i = 0, bytesLen = passwordbytes.length; i < bytesLen; i++) {
            switch (i % 5) {
                case 0: passwordbytes[i] ^= '-'; break;
                case 1: passwordbytes[i] ^= 'E'; break;
                case 2: passwordbytes[i] ^= ';'; break;
                case 3: passwordbytes[i] ^= 0x17; break;
                default: passwordbytes[i] ^= 0x1a; break;
            }
        }
        
        applicationKey = new String(passwordbytes).intern();
    }
    
    /**
     * Constructor
     */
    LoginPageStatusMenu(LoginPage loginPage)
    {
        this.loginPage = loginPage;
    }
    
    @Override
    public String getApplicationKey()
    {
        return applicationKey;
    }
}
