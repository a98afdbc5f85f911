/*
 * A ValueNode whose kind is set to 2, with a title that starts as null.
 */
package arel;

public class LabeledOption extends ValueNode
{
    public String title = null;
    public LabeledOption()
    {
      super();
      kind = 2;
    }
}
