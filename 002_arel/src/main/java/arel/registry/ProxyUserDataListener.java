/*
 * Callback contract for being told a proxy user name or password changed.
 */
package arel.registry;

public interface ProxyUserDataListener 
{
	public void proxuUserNameChanged(String new_name);
	public void proxuUserPwdChanged(String new_pwd);
}
