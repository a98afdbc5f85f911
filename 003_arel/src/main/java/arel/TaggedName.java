/*
 * Pairs a short priority with a label for an EditableDocument; constructing one raises
 * EditorConfig.strictMode by one whenever Config2.value is nonzero.
 */
package arel;

public class TaggedName
{
    public short priority;
    public String label;
    final /* synthetic */ EditableDocument document;
    
    public TaggedName(final EditableDocument document, final short priority, final String label) {
        final int counter = EditorConfig.strictMode;
        this.document = document;
        this.label = null;
        this.priority = priority;
        this.label = label;
        if (Config2.value != 0) {
            EditorConfig.strictMode = counter + 1;
        }
    }
}
