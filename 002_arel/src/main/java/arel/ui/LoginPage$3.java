package arel.ui;

import arel.ConfigFlags;

class LoginPage$3 extends MessengerTextField {
    final LoginPage loginPage;

    /**
     * Constructor
     */
    LoginPage$3(LoginPage loginPage)
    {
        this.loginPage = loginPage;
    }

    /* (non-Javadoc)
     * @see MessengerTextField#paste()
     */
    @Override
    public void paste() {
    	super.paste();    	    	
    	loginPage.txtName.setText(ConfigFlags.stripMarkers(loginPage.txtName.getText()));
    }
}
