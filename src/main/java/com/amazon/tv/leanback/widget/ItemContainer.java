/*
 * A holder for grid marker types only; its private constructor means it is never instantiated.
 */
package com.amazon.tv.leanback.widget;

/**
 * Holds the item view types of the grid.
 */
public final class ItemContainer {
    private ItemContainer() {
    }

    /**
     * Marks a view that is a grid item itself rather than a wrapper around one.
     */
    public interface ItemView {
    }
}
