/*
 * Block view for HTML documents that reads its CSS attributes and box painter from the document's
 * style sheet and uses them for insets, background painting and alignment.
 * setPropertiesFromAttributes is the refresh point: it runs when the view gets a parent and when a
 * document change covers the whole element. It fills the cached attributes and boxPainter that
 * paint and getAttributes use. Across the X axis, each child is placed by its maximum span and
 * alignment instead of being stretched. Most methods take their full path only when
 * ChatEditorKit.editorMode is 0, and most swallow exceptions and fall back to a default result.
 */
package arel;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SizeRequirements;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.BlockView;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

public class StyledBlockView extends BlockView
{

    public StyledBlockView(Element element, int i)
    {
        super(element, i);
    }

    /**
     * Attributes and insets are refreshed when a parent is set, while setting a null parent leaves
     * the cached values as they are.
     */
    public void setParent(View view)
    {
        if(ChatEditorKit.editorMode == 0)
        {
            super.setParent(view);
            if(view == null)
                return;
        }
        setPropertiesFromAttributes();
    }

    /**
     * A null r is replaced by a fresh SizeRequirements before delegating; if the superclass
     * throws, r is returned as it stands.
     */
    protected SizeRequirements calculateMajorAxisRequirements(int axis, SizeRequirements r)
    {
        try
        {
            if(ChatEditorKit.editorMode == 0)
            {
                if(r == null)
                    r = new SizeRequirements();
                r = super.calculateMajorAxisRequirements(axis, r);
            }
        }
        catch(Exception exception1)
        {
        }
        return r;
    }

    /**
     * Adds text-align handling on the X axis (axis 0) to the inherited requirements. A value equal
     * to alignKeywords[1] gives alignment 0.5, one equal to alignKeywords[0] gives 1.0, and any
     * other value gives 0.0. Other axes, or a missing text-align attribute, keep the superclass's
     * alignment.
     */
    protected SizeRequirements calculateMinorAxisRequirements(int axis, SizeRequirements r)
    {
        int temp1 = ChatEditorKit.editorMode;
        try
        {
            Object temp = r;
            if(temp1 == 0)
            {
                if(temp == null)
                    r = new SizeRequirements();
                temp = super.calculateMinorAxisRequirements(axis, r);
            }
            if(temp1 == 0)
            {
                r = (SizeRequirements)temp;
                if(axis != 0)
                    return r;
                temp = getAttributes().getAttribute(CSS.Attribute.TEXT_ALIGN);
            }
            Object temp3 = temp;
            if(temp1 == 0)
            {
                if(temp3 == null)
                    return r;
            }
            String temp4 = temp3.toString();
            boolean matches = temp4.equals(alignKeywords[1]);
            if(temp1 == 0)
            {
                if(matches)
                {
                    r.alignment = 0.5F;
                    if(temp1 == 0)
                        return r;
                }
                matches = temp4.equals(alignKeywords[0]);
            }
            if(matches)
            {
                r.alignment = 1.0F;
                if(temp1 == 0)
                    return r;
            }
            r.alignment = 0.0F;
        }
        catch(Exception temp2)
        {
        }
        return r;
    }

    /**
     * Places each child across the minor axis. A child whose maximum span is below targetSpan
     * keeps that maximum and is shifted by the free space times its alignment, so target 300, max
     * 200 and alignment 0.5 give offset 50 and span 200. Otherwise the child starts at 0 with span
     * max(min, target).
     */
    protected void layoutMinorAxis(int targetSpan, int axis, int offsets[], int spans[])
    {
        int mode = ChatEditorKit.editorMode;
        try
        {
            int temp2 = getViewCount();
            CSS.Attribute attribute = axis == 0 ? CSS.Attribute.WIDTH : CSS.Attribute.HEIGHT;
            int i = 0;
            do
            {
                if(i >= temp2)
                    return;
                View v = getView(i);
                int mins = (int)v.getMinimumSpan(axis);
                int maxs = (int)v.getMaximumSpan(axis);
                if(mode != 0)
                    return;
                if(mode == 0)
                {
                    if(maxs < targetSpan)
                    {
                        offsets[i] = (int)((float)(targetSpan - maxs) * v.getAlignment(axis));
                        spans[i] = maxs;
                        if(mode != 0)
                        {
                            offsets[i] = 0;
                            spans[i] = Math.max(mins, targetSpan);
                        }
                    } else
                    {
                        offsets[i] = 0;
                        spans[i] = Math.max(mins, targetSpan);
                    }
                } else
                {
                    spans[i] = Math.max(mins, targetSpan);
                }
                i++;
            } while(mode == 0);
        }
        catch(Exception temp)
        {
            return;
        }
    }

    /**
     * The box painter draws the CSS background and border over the whole allocation before the
     * children are painted on top; any exception, such as shape not being a Rectangle, stops
     * painting quietly.
     */
    public void paint(Graphics g, Shape shape)
    {
        try
        {
            Rectangle alloc = (Rectangle)shape;
            boxPainter.paint(g, alloc.x, alloc.y, alloc.width, alloc.height, this);
            super.paint(g, alloc);
        }
        catch(Exception exception1)
        {
        }
    }

    /**
     * In mode 0 the view attributes are looked up once and cached until clearCachedStyle or
     * setPropertiesFromAttributes replaces them; if the lookup fails, whatever was cached is
     * returned.
     */
    public AttributeSet getAttributes()
    {
        try
        {
            if(ChatEditorKit.editorMode == 0)
            {
                if(attributes == null)
                    attributes = getStyleSheet().getViewAttributes(this);
            } else
            {
                attributes = getStyleSheet().getViewAttributes(this);
            }
        }
        catch(Exception exception)
        {
        }
        return attributes;
    }

    /**
     * Weight 1 on X lets the block stretch horizontally and 0 on Y keeps its height fixed. Other
     * axes throw with alignKeywords[2] followed by the axis, and when editorMode isn't 0 the axis
     * value itself is returned.
     */
    public int getResizeWeight(int axis)
    {
        if(ChatEditorKit.editorMode == 0)
            switch(axis)
            {
            case 0: // '\0'
                return 1;

            case 1: // '\001'
                return 0;

            default:
                throw new IllegalArgumentException(alignKeywords[2] + axis);
            }
        else
            return axis;
    }

    /**
     * X alignment is 0. Y alignment is the first child's preferred height times its Y alignment,
     * divided by this block's preferred height, so 20 × 0.5 / 40 = 0.25. No children, or a
     * preferred height below 1, gives 0. The exception thrown for other axes is caught below, so
     * they also return 0.
     */
    public float getAlignment(int axis)
    {
        float temp;
label0:
        {
            int mode;
            try
            {
                mode = ChatEditorKit.editorMode;
                switch(axis)
                {
                case 0: // '\0'
                    return 0.0F;

                case 1: // '\001'
                    StyledBlockView sblockview = this;
                    if(mode == 0)
                    {
                        if(sblockview.getViewCount() == 0)
                            return 0.0F;
                        sblockview = this;
                    }
                    float span = sblockview.getPreferredSpan(1);
                    View v = getView(0);
                    float rowSpan = v.getPreferredSpan(1);
                    temp = span;
                    if(mode == 0)
                        if((int)temp != 0)
                            temp = rowSpan * v.getAlignment(1) / span;
                        else
                            return 0.0F;
                    break;

                default:
                    throw new IllegalArgumentException(alignKeywords[2] + axis);
                }
            }
            catch(Exception exception)
            {
                return 0.0F;
            }
            break label0;
        }
        float result = temp;
        return result;
    }

    /**
     * Properties are reloaded only when the change starts at or before this element and reaches
     * its end offset. For an element spanning 10 to 20, a change at 5 of length 20 (ending at 25)
     * reloads, while a change at 12 does not.
     */
    public void changedUpdate(DocumentEvent changes, Shape shape, ViewFactory f)
    {
        try
        {
            super.changedUpdate(changes, shape, f);
            int i0 = changes.getOffset();
            int i1 = i0;
            int p0 = getStartOffset();
            if(ChatEditorKit.editorMode == 0)
            {
                if(i0 > p0)
                    return;
                i1 = i0 + changes.getLength();
                p0 = getEndOffset();
            }
            if(i1 >= p0)
                setPropertiesFromAttributes();
        }
        catch(Exception exception)
        {
            return;
        }
    }

    public float getPreferredSpan(int axis)
    {
        return super.getPreferredSpan(axis);
    }

    public float getMinimumSpan(int axis)
    {
        return super.getMinimumSpan(axis);
    }

    public float getMaximumSpan(int axis)
    {
        return super.getMaximumSpan(axis);
    }

    /**
     * Refreshes the cached attributes and box painter from the style sheet, then sets the insets
     * from the painter's top, left, bottom and right values (sides 1 to 4), truncated to short. In
     * mode 0 null attributes leave the insets untouched, and any failure, such as a missing style
     * sheet, is swallowed.
     */
    protected void setPropertiesFromAttributes()
    {
        try
        {
            super.setPropertiesFromAttributes();
            StyleSheet sheet = getStyleSheet();
            attributes = sheet.getViewAttributes(this);
            boxPainter = sheet.getBoxPainter(attributes);
            if(ChatEditorKit.editorMode == 0)
            {
                if(attributes == null)
                    return;
                setInsets((short)(int)boxPainter.getInset(1, this), (short)(int)boxPainter.getInset(2, this), (short)(int)boxPainter.getInset(3, this), (short)(int)boxPainter.getInset(4, this));
            } else
            {
                setInsets((short)(int)boxPainter.getInset(1, this), (short)(int)boxPainter.getInset(2, this), (short)(int)boxPainter.getInset(3, this), (short)(int)boxPainter.getInset(4, this));
            }
        }
        catch(Exception exception)
        {
            return;
        }
    }

    /**
     * Returns null when the document is not an HTMLDocument, and callers handle that case in their
     * own catch blocks.
     */
    protected StyleSheet getStyleSheet()
    {
        try
        {
            HTMLDocument doc = (HTMLDocument)getDocument();
            return doc.getStyleSheet();
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * The finally block makes sure super.finalize runs even if clearing the cached style fails.
     */
    protected void finalize()
        throws Throwable
    {
        try
        {
            clearCachedStyle();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * After clearing, getAttributes looks the attributes up again on its next call, and boxPainter
     * stays null until setPropertiesFromAttributes runs.
     */
    protected void clearCachedStyle()
    {
        try
        {
            attributes = null;
            boxPainter = null;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    /**
     * Cached view attributes, filled lazily by getAttributes or by setPropertiesFromAttributes.
     */
    private AttributeSet attributes;
    private javax.swing.text.html.StyleSheet.BoxPainter boxPainter;
    /**
     * Entries [0] and [1] are compared with text-align values, and [2] prefixes the axis error
     * message.
     */
    private static final String alignKeywords[];

    // Decodes the XOR-masked string table
    static 
    {
        // Each entry is produced the same way: every char is XORed with a key chosen by its index
        // mod 5 from a five-value cycle, and the result is interned.
        char ac[] = "".toCharArray();
        int i = ac.length;
        for(int k = 0; i > k; k++)
        {
            int key;
            switch(k % 5)
            {
            case 0:
                key = 22;
                break;

            case 1:
                key = 80;
                break;

            case 2:
                key = 75;
                break;

            case 3:
                key = 75;
                break;

            default:
                key = 63;
                break;
            }
            ac[k] = (char)(ac[k] ^ key);
        }

        String s = (new String(ac)).intern();
        char ac1[] = "".toCharArray();
        int j = ac1.length;
        for(int l = 0; j > l; l++)
        {
            int key;
            switch(l % 5)
            {
            case 0:
                key = 22;
                break;

            case 1:
                key = 80;
                break;

            case 2:
                key = 75;
                break;

            case 3:
                key = 75;
                break;

            default:
                key = 63;
                break;
            }
            ac1[l] = (char)(ac1[l] ^ key);
        }

        String s1 = (new String(ac1)).intern();
        char ac2[] = "".toCharArray();
        int i1 = ac2.length;
        for(int j1 = 0; i1 > j1; j1++)
        {
            int key;
            switch(j1 % 5)
            {
            case 0:
                key = 22;
                break;

            case 1:
                key = 80;
                break;

            case 2:
                key = 75;
                break;

            case 3:
                key = 75;
                break;

            default:
                key = 63;
                break;
            }
            ac2[j1] = (char)(ac2[j1] ^ key);
        }

        String s2 = (new String(ac2)).intern();
        alignKeywords = (new String[] {
            s, s1, s2
        });
    }
}
