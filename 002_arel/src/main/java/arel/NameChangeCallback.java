/*
 * Callback that receives a new name together with the Contact it applies to.
 */
package arel;

public interface NameChangeCallback {

    public void changeName(String name, Contact data);

}
