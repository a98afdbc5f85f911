package arel;

import arel.ui.RTabbedPaneUI$ScrollableTabButton;
import arel.ui.RTabbedPaneUI$ScrollableTabViewport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Lays out a tabbed pane whose tabs sit in a single scrolling strip: a tab viewport, scroll
 * buttons shown only when the tabs overflow, and a content area that fills the rest.
 */
class TabbedPaneLayout extends TabLayoutBase {

    final ImageTabbedPaneUI tabbedPane;

    TabbedPaneLayout(ImageTabbedPaneUI tabbedPane0, Object unused) {
        super(tabbedPane0);

        tabbedPane = tabbedPane0;
    }

    /**
     * Splits the pane into a tab area on the placement side and a content area. If the previously
     * shown component held the focus, the focus then moves to the newly shown one.
     */
    @Override
    public void layoutContainer(Container parent) {
        // fetch the tab placement from the provided tabbed pane
        JTabbedPane tabPane = ImageTabbedPaneUI.getTabbedPane(tabbedPane);
        int tabPlacement = tabPane.getTabPlacement();

        // fetch the amount of tabs in the provided tabbed pane
        JTabbedPane tabPane1 = ImageTabbedPaneUI.getCountedPane(tabbedPane);
        int tabCount = tabPane1.getTabCount();

        // fetch the insets from the content pane
        Insets contentInsets = ImageTabbedPaneUI.getContentPane(tabbedPane).getInsets();

        // fetch the selected index from the provided tabbed pane
        JTabbedPane tabPane2 = ImageTabbedPaneUI.getSelectionPane(tabbedPane);
        int selectedIndex = tabPane2.getSelectedIndex();

        // fetch the selected component from the provided tabbed pane
        Component selectedComp = ImageTabbedPaneUI.getSelectedComponent(tabbedPane);

        // This must run before the child loop below, which reads the tab rectangle arrays at index
        // tabCount - 1.
        calculateLayoutInfo();

        // nothing selected: drop the previous component and stop
        if (selectedIndex < 0) {
            // This only clears a component that is still recorded; with none recorded it simply
            // returns.
            if (selectedComp != null) {
                ImageTabbedPaneUI.setSelectedComp(tabbedPane, null);
            }
            return;
        }

        // fetch the component shown for the selected tab
        JTabbedPane tabContainer = ImageTabbedPaneUI.getTabContainer(tabbedPane);
        Component container = tabContainer.getComponentAt(selectedIndex);

        // set a flag if the previous component currently holds the focus
        boolean hasFocus = false;

        // check the previous container
        if (container != null) {
            // check if this container differs from the previous one
            boolean noContainerChange = container == selectedComp;

            // fetch the currently focused owner component
            Component focusOwner = null;
            // The focus check applies only on a real switch. Showing the same component again, or
            // having no previous one, leaves hasFocus false.
            if (!noContainerChange && (selectedComp != null)) {
                focusOwner = SwingUtilities.findFocusOwner(selectedComp);
            }

            if (focusOwner != null) {
                hasFocus = true;
            }

            // update the shown component
            ImageTabbedPaneUI.setFocusOwner(tabbedPane, container);
        }

        // fetch insets from the current content border
        Insets contBorder = tabbedPane.getContentBorderInsets(tabPlacement);

        // fetch the bounds for the content pane
        Component tabAreaHost = ImageTabbedPaneUI.getTabAreaHost(tabbedPane);
        Rectangle bounds = tabAreaHost.getBounds();

        Container scrollHost = ImageTabbedPaneUI.getScrollHost(tabbedPane);
        int compCount1 = scrollHost.getComponentCount();
        // With no children nothing is positioned, and the focus transfer at the end is skipped as
        // well.
        if (compCount1 <= 0) {
            return;
        }

        // declare variables for the targeted bounds
        int targetX = 0;
        int targetY = 0;
        int targetWidth = 0;
        int targetHeight = 0;
        int scrollerX = 0;
        int scrollerY = 0;
        int scrollerW;
        int scrollerH;

        // targetX/targetY with scrollerW/scrollerH give the tab area; scrollerX/scrollerY with
        // targetWidth/targetHeight give the content area. For TOP with bounds 400x300, zero
        // insets, a tab area height of 30 and a border of 2 on each side, the tab area is (0,0)
        // 400x30 and the content is (2,32) 396x266.
        switch (tabPlacement) {
                    case SwingConstants.LEFT:
                        scrollerW = tabbedPane.calculateTabAreaWidth(tabPlacement, ImageTabbedPaneUI.getLeftMin(tabbedPane), ImageTabbedPaneUI.getLeftMax(tabbedPane));
                        scrollerH = bounds.height - (contentInsets.top + contentInsets.bottom);
                        targetX = contentInsets.left;
                        targetY = contentInsets.top;
                        // The content starts past the tab area and the left border.
                        scrollerX = targetX + scrollerW + contBorder.left;
                        scrollerY = targetY + contBorder.top;
                        targetWidth = bounds.width - (contentInsets.left + contentInsets.right + scrollerW)
                                - (contBorder.left + contBorder.right);
                        targetHeight = bounds.height - (contentInsets.top + contentInsets.bottom)
                                - (contBorder.top + contBorder.bottom);
                        break;
                    case SwingConstants.RIGHT:
                        scrollerW = tabbedPane.calculateTabAreaWidth(tabPlacement, ImageTabbedPaneUI.getRightMin(tabbedPane), ImageTabbedPaneUI.getRightMax(tabbedPane));
                        scrollerH = bounds.height - (contentInsets.top + contentInsets.bottom);
                        // The tab area hugs the right edge, so the content begins at the left
                        // inset.
                        targetX = bounds.width - contentInsets.right - scrollerW;
                        targetY = contentInsets.top;
                        scrollerX = contentInsets.left + contBorder.left;
                        scrollerY = contentInsets.top + contBorder.top;
                        targetWidth = bounds.width - (contentInsets.left + contentInsets.right + scrollerW)
                                - (contBorder.left + contBorder.right);
                        targetHeight = bounds.height - (contentInsets.top + contentInsets.bottom)
                                - (contBorder.top + contBorder.bottom);
                        break;
                    case SwingConstants.BOTTOM:
                        scrollerW = bounds.width - (contentInsets.left + contentInsets.right);
                        scrollerH = tabbedPane.calculateTabAreaHeight(tabPlacement, ImageTabbedPaneUI.getBottomMin(tabbedPane), ImageTabbedPaneUI.getBottomMax(tabbedPane));
                        targetX = contentInsets.left;
                        // The tab area sits on the bottom inset, so the content starts at the top.
                        targetY = bounds.height - contentInsets.bottom - scrollerH;
                        scrollerX = contentInsets.left + contBorder.left;
                        scrollerY = contentInsets.top + contBorder.top;
                        targetWidth = bounds.width - (contentInsets.left + contentInsets.right)
                                - (contBorder.left + contBorder.right);
                        targetHeight = bounds.height - (contentInsets.top + contentInsets.bottom + scrollerH)
                                - (contBorder.top + contBorder.bottom);
                        break;
                    // TOP and any unrecognised placement value take this branch.
                    default:
                        scrollerW = bounds.width - (contentInsets.left + contentInsets.right);
                        scrollerH = tabbedPane.calculateTabAreaHeight(tabPlacement, ImageTabbedPaneUI.getTopMin(tabbedPane), ImageTabbedPaneUI.getTopMax(tabbedPane));
                        targetX = contentInsets.left;
                        targetY = contentInsets.top;
                        scrollerX = targetX + contBorder.left;
                        scrollerY = targetY + scrollerH + contBorder.top;
                        targetWidth = bounds.width - (contentInsets.left + contentInsets.right)
                                - (contBorder.left + contBorder.right);
                        targetHeight = bounds.height - (contentInsets.top + contentInsets.bottom + scrollerH)
                                - (contBorder.top + contBorder.bottom);
                        break;
        }

        // iterate over the sub-components and apply the bounds
        for (int i = 0; i < compCount1; i++) {
            Container layoutHost = ImageTabbedPaneUI.getLayoutHost(tabbedPane);
            Component comp = layoutHost.getComponent(i);

            // When the tabs overflow, the visible strip is cut by 36 to leave room for the scroll
            // buttons, but never below 36. It is cut further if the tabs past the view position
            // fit in less space.
            if (comp instanceof RTabbedPaneUI$ScrollableTabViewport) {
                JViewport tabViewport = (JViewport) comp;
                Rectangle viewRect = tabViewport.getViewRect();

                int lastTabIdx;
                int outerWidth = scrollerW;
                int outerHeight = scrollerH;

                switch (tabPlacement) {
                            case SwingConstants.LEFT:
                            case SwingConstants.RIGHT:
                                // This needs tabCount of at least 1; the strip length is where the
                                // last tab ends.
                                lastTabIdx = ImageTabbedPaneUI.getTabRectsY(tabbedPane)[tabCount - 1].y
                                        + ImageTabbedPaneUI.getTabRectSizesY(tabbedPane)[tabCount - 1].height;

                                if (lastTabIdx > scrollerH) {
                                    outerHeight = Math.max(scrollerH - 36, 36);

                                    if ((lastTabIdx - viewRect.y) <= outerHeight) {
                                        outerHeight = lastTabIdx - viewRect.y;
                                    }
                                }
                                break;
                            default:
                                lastTabIdx = ImageTabbedPaneUI.getTabRects(tabbedPane)[tabCount - 1].x
                                        + ImageTabbedPaneUI.getTabRectSizes(tabbedPane)[tabCount - 1].width;

                                if (lastTabIdx > scrollerW) {
                                    // Example: scrollerW 300, last tab ending at 500, view x 250.
                                    // The width becomes max(264, 36) = 264, then 500 - 250 = 250,
                                    // which fits, so the width is 250.
                                    outerWidth = Math.max(scrollerW - 36, 36);

                                    if ((lastTabIdx - viewRect.x) <= outerWidth) {
                                        outerWidth = lastTabIdx - viewRect.x;
                                    }
                                }
                                break;
                }

                comp.setBounds(targetX, targetY, outerWidth, outerHeight);
            } else if (comp instanceof RTabbedPaneUI$ScrollableTabButton) {
                // Scroll buttons are shown only on overflow and take their preferred size. The
                // forward button sits at the far end, and the backward button sits one button
                // length before it.
                RTabbedPaneUI$ScrollableTabButton scrollerBTN = (RTabbedPaneUI$ScrollableTabButton) comp;
                Dimension minSize = scrollerBTN.getPreferredSize();
                int buttonX = 0;
                int buttonY = 0;
                int buttonWidth = minSize.width;
                int buttonHeight = minSize.height;
                boolean needsVisIndicator = false;

                int lastTabIdx;

                switch (tabPlacement) {
                            case SwingConstants.LEFT:
                            case SwingConstants.RIGHT:
                                lastTabIdx = ImageTabbedPaneUI.getTabRectsX(tabbedPane)[tabCount - 1].y
                                        + ImageTabbedPaneUI.getTabRectSizesX(tabbedPane)[tabCount - 1].height;

                                if (lastTabIdx > scrollerH) {
                                    int direction;

                                    if (scrollerBTN.scrollsForward()) {
                                        direction = SwingConstants.SOUTH;
                                    } else {
                                        direction = SwingConstants.NORTH;
                                    }

                                    scrollerBTN.setDirection(direction);
                                    needsVisIndicator = true;

                                    // For LEFT the buttons hug the inner edge of the tab area; for
                                    // RIGHT they sit at its left edge.
                                    if (tabPlacement == SwingConstants.LEFT) {
                                        buttonX = targetX + scrollerW - minSize.width;
                                    } else {
                                        buttonX = targetX;
                                    }

                                    int buttonOffset;
                                    if (direction == SwingConstants.SOUTH) {
                                        buttonOffset = bounds.height - contentInsets.bottom - minSize.height;
                                    } else {
                                        buttonOffset = bounds.height - contentInsets.bottom - 2 * minSize.height;
                                    }

                                    buttonY = buttonOffset;
                                }
                                break;
                            default:
                                lastTabIdx = ImageTabbedPaneUI.getTabRectsZ(tabbedPane)[tabCount - 1].x
                                        + ImageTabbedPaneUI.getTabRectSizesZ(tabbedPane)[tabCount - 1].width;

                                if (lastTabIdx > scrollerW) {
                                    int direction;

                                    if (scrollerBTN.scrollsForward()) {
                                        direction = SwingConstants.EAST;
                                    } else {
                                        direction = SwingConstants.WEST;
                                    }

                                    scrollerBTN.setDirection(direction);
                                    needsVisIndicator = true;

                                    int buttonOffset;
                                    if (direction == SwingConstants.EAST) {
                                        // Example: width 400, zero insets, 16-wide buttons give
                                        // the forward button x 384 and the backward button x 368.
                                        buttonOffset = bounds.width - contentInsets.left - minSize.width;
                                    } else {
                                        buttonOffset = bounds.width - contentInsets.left - 2 * minSize.width;
                                    }

                                    buttonX = buttonOffset;

                                    // For TOP the buttons sit on the lower edge of the tab area;
                                    // for other placements they sit at its top.
                                    if (tabPlacement == SwingConstants.TOP) {
                                        buttonY = targetY + scrollerH - minSize.height;
                                    } else {
                                        buttonY = targetY;
                                    }
                                }
                                break;
                }

                // A hidden button keeps whatever bounds it had before.
                comp.setVisible(needsVisIndicator);
                if (needsVisIndicator) {
                    comp.setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
                }
            } else {
                // Every other child gets the content area.
                comp.setBounds(scrollerX, scrollerY, targetWidth, targetHeight);
            }
        }

        // move the focus to the new component if the previous one held it
        if (hasFocus) {
            boolean result = tabbedPane.requestFocusForVisibleComponent();
            // Fallback for when no visible component accepted the focus.
            if (! result) {
                ImageTabbedPaneUI.getFocusTarget(tabbedPane).requestFocus();
            }
        }
    }

    /**
     * The second argument is ignored; only the placement matters.
     */
    @Override
    protected int preferredTabAreaHeight(int tab, int collapsed) {
        return tabbedPane.calculateMaxTabHeight(tab);
    }

    /**
     * The second argument is ignored; only the placement matters.
     */
    @Override
    protected int preferredTabAreaWidth(int tab, int collapsed) {
        return tabbedPane.calculateMaxTabWidth(tab);
    }

    /**
     * Places the first tabIdx tabs end to end in one run along the placement axis, then sizes the
     * tab panel to their extent. tab is the placement.
     */
    @Override
    protected void calculateTabRects(int tab, int tabIdx) {
        // fetch the component metrics
        FontMetrics metrics = ImageTabbedPaneUI.getMetrics(tabbedPane);

        // get the size of the component
        JComponent sizeHost = ImageTabbedPaneUI.getSizeHost(tabbedPane);
        Dimension compSize = sizeHost.getSize();

        // get the insets
        JComponent insetsHost = ImageTabbedPaneUI.getInsetsHost(tabbedPane);
        Insets compInsets = insetsHost.getInsets();

        // get the tab insets
        Insets tabInsets = tabbedPane.getTabAreaInsets(tab);

        // fetch the font height
        int fontHeight = metrics.getHeight();

        // query the selected index; the result is not used
        JTabbedPane indexHost = ImageTabbedPaneUI.getSelectionIndexHost(tabbedPane);
        indexHost.getSelectedIndex();

        boolean verticalTabRuns = (tab == SwingConstants.LEFT || tab == SwingConstants.RIGHT);

        // tabs are always laid out left to right here
        boolean leftToRight = true;

        // derive the x/y value from the insets
        int x = tabInsets.left;
        int y = tabInsets.top;

        // total extent covered by the tabs
        int totalWidth = 0;
        int totalHeight = 0;

        // perform dependent on the tab placement
        switch (tab) {
            case SwingConstants.LEFT:
            case SwingConstants.RIGHT:
                ImageTabbedPaneUI.setMaxTabHeight(tabbedPane, tabbedPane.calculateMaxTabWidth(tab));
                break;
            default:
                ImageTabbedPaneUI.setMaxTabWidth(tabbedPane, tabbedPane.calculateMaxTabHeight(tab));
                break;
        }

        // set the tab index property
        ImageTabbedPaneUI.setTabIndexStart(tabbedPane, 0);

        // reset the active tab index property
        ImageTabbedPaneUI.setTabIndexReset(tabbedPane, -1);

        // A tabIdx of 0 leaves the rectangles and the preferred size untouched. A negative value
        // skips the loop but still sets the preferred size.
        if (0 != tabIdx) {
            ImageTabbedPaneUI.setFirstVisible(tabbedPane, 0);
            ImageTabbedPaneUI.setSecondVisible(tabbedPane, 1);

            int i = 0;

            // iterate over tab placements
            while (i < tabIdx) {
                // fetch the current tab bounds rectangle for the tab
                Rectangle currRect = ImageTabbedPaneUI.getTabBounds(tabbedPane)[i];

                // check if we have horizontal or vertical layout
                if (!verticalTabRuns) {
                    // Each tab starts where the previous one ended: tab 0 at x 2 with width 60
                    // puts tab 1 at x 62.
                    if (i > 0) {
                        // calculate the new X value as the sum of the previous X
                        currRect.x = ImageTabbedPaneUI.getTabBoundsPrev(tabbedPane)[i - 1].x + ImageTabbedPaneUI.getTabBoundsPrevSize(tabbedPane)[i - 1].width;
                    } else {
                        // update the very first x vals with 0
                        int just0 = 0;
                        ImageTabbedPaneUI.getTabXs(tabbedPane)[0] = just0;
                        int just0Again = just0;
                        ImageTabbedPaneUI.setTabXOrigin(tabbedPane, just0Again);
                        totalHeight = totalHeight + ImageTabbedPaneUI.getTabXStart(tabbedPane);
                        currRect.x = x;
                    }

                    // calculate the tab width for the current tab
                    int tabWidth = tabbedPane.calculateTabWidth(tab, i, metrics);
                    currRect.width = tabWidth;
                    // Because tabs are placed in order, this ends up as the right edge of the last
                    // tab.
                    totalWidth = currRect.x + currRect.width;

                    // get the largest tab from the tabbed pane
                    int largestTab = ImageTabbedPaneUI.getLargestTabWidth(tabbedPane);
                    largestTab = Math.max(largestTab, tabWidth);
                    ImageTabbedPaneUI.setLargestTabWidth(tabbedPane, largestTab);

                    // All tabs in a horizontal run share one y and one height.
                    currRect.y = y;

                    // set the tab height
                    int fontHeight0 = ImageTabbedPaneUI.getLargestTabHeight(tabbedPane);
                    currRect.height = fontHeight0;
                } else {
                    if (i > 0) {
                        currRect.y = ImageTabbedPaneUI.getTabYs(tabbedPane)[i - 1].y + ImageTabbedPaneUI.getTabHeights(tabbedPane)[i - 1].height;
                    } else {
                        int just0 = 0;
                        ImageTabbedPaneUI.getTabYStarts(tabbedPane)[0] = just0;
                        int just0Again = just0;
                        ImageTabbedPaneUI.setTabYOrigin(tabbedPane, just0Again);
                        totalWidth = ImageTabbedPaneUI.getTabYOrigin(tabbedPane);

                        currRect.y = y;
                    }

                    int tabHeight = tabbedPane.calculateTabHeight(tab, i, fontHeight);
                    currRect.height = tabHeight;

                    // This ends up as the bottom edge of the last tab.
                    totalHeight = currRect.y + currRect.height;
                    int largestHeight = ImageTabbedPaneUI.getLargestTabHeightValue(tabbedPane);
                    largestHeight = Math.max(largestHeight, tabHeight);
                    ImageTabbedPaneUI.setLargestTabHeight(tabbedPane, largestHeight);

                    // All tabs in a vertical run share one x and one width.
                    currRect.x = x;
                    int fontHeight0 = ImageTabbedPaneUI.getTabHeightDefault(tabbedPane);
                    currRect.width = fontHeight0;
                }

                i = i + 1;
            }

            // mirror the horizontal tabs for right-to-left layouts
            if (!leftToRight && !verticalTabRuns) {
                int refWidth = compSize.width - (compInsets.right + tabInsets.right);
                i = 0;
                while (i < tabIdx) {
                    ImageTabbedPaneUI.getTabBoundsFinal(tabbedPane)[i].x = refWidth -
                            ImageTabbedPaneUI.getTabXOffsets(tabbedPane)[i].x -
                            ImageTabbedPaneUI.getTabWidthsFinal(tabbedPane)[i].width;

                    i = i + 1;
                }
            }

            // The tab panel's preferred size follows the extent reached by the laid-out tabs.
            ImageTabbedPaneUI.getTabLayoutOwner(tabbedPane).scrollHost.setPreferredSize(new Dimension(totalWidth, totalHeight));
        }
    }

}
