/*
 * Holds a user name and password pair set once by the constructor; nothing here reads them back.
 */
package arel;

public class AccountCredentials
{
    private String userName;
    private String password;
    
    public AccountCredentials(final String userName, final String password) {
        this.userName = null;
        this.password = null;
        this.userName = userName;
        this.password = password;
    }
}
