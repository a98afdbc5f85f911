package arel;

/** A combo box that takes its items from a shared item registry (AutoCompleteComboBox); it declares nothing. */
public interface RegistryListener {

}
