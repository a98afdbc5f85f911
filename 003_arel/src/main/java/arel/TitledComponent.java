package arel;

/**
 * A component whose texts come from a section of the language table: the panel that holds it
 * hands it the section's name (its own title) when the language or the section changes.
 */
public interface TitledComponent {

	public abstract void setTitle(String section);

}
