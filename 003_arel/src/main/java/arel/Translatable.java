package arel;

/**
 * A component whose texts follow the language: a panel or menu that changes language hands
 * translate the name of its section of the language table.
 */
public interface Translatable {

	public abstract void translate(String section);

}
