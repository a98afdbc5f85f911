package arel;

/** Marks the program's own combo box looks (CustomComboBoxUI); it declares nothing. */
interface StyledComboBoxUI {

}
