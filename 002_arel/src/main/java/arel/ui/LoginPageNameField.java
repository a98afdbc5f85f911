package arel.ui;

import arel.ConfigFlags;

class LoginPageNameField extends MessengerTextField {
    final LoginPage loginPage;

    /**
     * Constructor
     */
    LoginPageNameField(LoginPage loginPage)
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
