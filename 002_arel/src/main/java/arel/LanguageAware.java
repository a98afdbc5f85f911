package arel;

/**
 * Used to mark a class as language aware.
 *
 */
public interface LanguageAware {

}
