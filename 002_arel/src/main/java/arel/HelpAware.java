package arel;

/** Marks the cards and dialogs that offer a help page; it declares nothing. */
public interface HelpAware {

}
