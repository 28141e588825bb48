package com.milavik.cvf.commons.collection;

import java.util.List;

/**
 * Utility methods for collections, such as "list"s and "map"s.
 */
public final class UtilCollection
{
    /**
     * Not intended to be instantiated.
     */
    private UtilCollection()
    {
    }

    /**
     * Converts an array list of "boolean"s into a primitive array of primitive "boolean"s.
     *
     * @param arrayListBoolean
     *            Array list of "Boolean" objects.
     *
     * @return Primitive array of "boolean" values.
     */
    public static boolean[] listToPrimitiveBoolean(final List<Boolean> arrayListBoolean)
    {
        boolean[] values = new boolean[arrayListBoolean.size()];

        for (int listIndex = 0; listIndex < arrayListBoolean.size(); listIndex++)
        {
            // Auto-unboxing throws NullPointerException if the list holds a null element; an empty
            // list gives an empty array.
            values[listIndex] = arrayListBoolean.get(listIndex);
        }

        return values;
    }

    /**
     * Converts an array list of "shorts"s into a primitive array of primitive "short"s.
     *
     * @param arrayListShort
     *            Array list of "Short" objects.
     *
     * @return Primitive array of "short" values.
     */
    public static short[] listToPrimitiveShort(final List<Short> arrayListShort)
    {
        short[] values = new short[arrayListShort.size()];

        for (int listIndex = 0; listIndex < arrayListShort.size(); listIndex++)
        {
            // Auto-unboxing throws NullPointerException on a null element, so the list must hold
            // no nulls.
            values[listIndex] = arrayListShort.get(listIndex);
        }

        return values;
    }
}
