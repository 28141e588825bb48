/*
 * Converts boxed lists into primitive arrays of the same length and order, copying each element by
 * its index.
 */
package com.milavik.cvf.commons.lists;

import java.util.List;

public final class UtilList
{
	private UtilList()
	{
	}

	public static boolean[] listToPrimitiveBoolean(List<Boolean> list)
	{
	    boolean[] values = new boolean[list.size()];

	    for (int listIndex = 0; listIndex < list.size(); listIndex ++)
	    {
	        // Unboxing a null element throws NullPointerException; an empty list gives an empty
	        // array.
	        values[listIndex] = list.get(listIndex);
	    }

	    return values;
	}

    public static short[] listToPrimitiveShort(List<Short> list)
    {
        short[] values = new short[list.size()];

        for (int listIndex = 0; listIndex < list.size(); listIndex ++)
        {
            values[listIndex] = list.get(listIndex);
        }

        return values;
    }
}
