/*
 * Lays out a container's children in rows of three: a left value, a centre separator and a right
 * value. Each row is as tall as its tallest child, and rows are stacked down from the top inset.
 * The minimum and preferred sizes are computed the same way. It holds no state of its own, so the
 * add and remove callbacks do nothing.
 */
package jcolumn.quotedetails;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Children are read only through the parent's component list, so nothing has to be tracked when
 * they are added or removed.
 */
class BidAskLayout implements LayoutManager {
    final BidAskGroupColumn column;

    BidAskLayout(BidAskGroupColumn column) {
        this.column = column;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return minimumLayoutSize(parent);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        Dimension minimumDimensions = new Dimension();
        Component leftComponent, rightComponent, centerComponent;
        int i;
        // Only whole groups of three are used. Six children give two rows, and a seventh child is
        // ignored. An emptied panel gives zero rows, so its size is just the insets.
        for(i = 0; i<parent.getComponentCount()/3; i++){
            leftComponent = i<parent.getComponentCount() ? parent.getComponent(i*3) : null;
            centerComponent = i<parent.getComponentCount() ? parent.getComponent(i*3+1) : null;
            rightComponent = i<parent.getComponentCount() ? parent.getComponent(i*3+2) : null;
            Dimension left = leftComponent == null ? BidAskGroupColumn.emptySize() : leftComponent.getPreferredSize();
            Dimension center = centerComponent == null ? BidAskGroupColumn.emptySize() : centerComponent.getPreferredSize();
            Dimension right = rightComponent == null ? BidAskGroupColumn.emptySize() : rightComponent.getPreferredSize();
            // Width is the widest row's sum of preferred widths. For example, rows of 50+15+40 and
            // 45+15+60 give 120. Height adds up each row's tallest child, so two rows of 16 give
            // 32.
            minimumDimensions.width = Math.max(minimumDimensions.width, left.width + center.width + right.width);
            minimumDimensions.height += Math.max(left.height, Math.max(center.height, right.height));
        }
        Insets insets = parent.getInsets();
        minimumDimensions.width = Math.min(minimumDimensions.width + insets.left + insets.right, Integer.MAX_VALUE);
        minimumDimensions.height = Math.min(minimumDimensions.height + insets.top + insets.bottom, Integer.MAX_VALUE);
        return minimumDimensions;
    }

    @Override
    public void layoutContainer(Container parent) {
        Dimension mySize = parent.getSize();
        Insets myInsets = parent.getInsets();
        mySize.width -= myInsets.left + myInsets.right;
        mySize.height -= myInsets.top + myInsets.bottom;
        int y = myInsets.top;
        Component leftComponent, rightComponent, centerComponent;
        int i;
        for(i = 0; i<parent.getComponentCount()/3; i++){
            leftComponent = i<parent.getComponentCount() ? parent.getComponent(i*3) : null;
            centerComponent = i<parent.getComponentCount() ? parent.getComponent(i*3+1) : null;
            rightComponent = i<parent.getComponentCount() ? parent.getComponent(i*3+2) : null;
            if (leftComponent != null && centerComponent != null && rightComponent != null){
                Dimension left = leftComponent.getPreferredSize();
                Dimension center = centerComponent.getPreferredSize();
                Dimension right = rightComponent.getPreferredSize();
                // The centre starts exactly at the midpoint. With an inner width of 140, the left
                // child gets 0 to 70, a centre that is 15 wide gets 70 to 85, and the right child
                // gets 85 to 140. With an odd width such as 141, the last pixel is left unused.
                int widthPerSide = mySize.width/2;
                int ySize = Math.max(left.height, Math.max(center.height, right.height));
                leftComponent.setBounds(myInsets.left, y, widthPerSide, ySize);
                centerComponent.setBounds(myInsets.left+widthPerSide, y, center.width, ySize);
                rightComponent.setBounds(myInsets.left+widthPerSide+center.width, y, widthPerSide-center.width, ySize);

                // Rows stack from the top inset at their natural heights. Any extra vertical space
                // stays empty below the last row.
                y += ySize;
            }
        }
    }
}
