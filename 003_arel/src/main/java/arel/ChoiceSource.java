package arel;

/**
 * A component that LocaleSettings tells of a change of language: it loads the component's section
 * (getSelector) of the new language, then the component takes its texts again (refresh).
 */
public interface ChoiceSource {

	public abstract String getSelector();

	public abstract void refresh();

}
