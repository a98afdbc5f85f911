/*
 * Callback for parts that must react when the language string changes.
 */
package arel;

public interface LanguageListener
{
    public void changeLanguage(String s);
}
