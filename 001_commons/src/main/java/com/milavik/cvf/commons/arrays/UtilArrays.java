package com.milavik.cvf.commons.arrays;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public final class UtilArrays {

    private UtilArrays() {}

    public static String [] arrayRemoveItem(String [] array, int indexToOmit )
    {
        // Always allocates one slot fewer, so indexToOmit must be a valid index; an out-of-range
        // index overflows newArray on the last copy, and an empty array fails with a negative
        // size.
        String [] newArray = new String[array.length - 1];
        int newArrayIndex = 0;
        for(int arrayIndex = 0; arrayIndex < array.length; ++arrayIndex)
        {
            if (arrayIndex == indexToOmit) continue;
            newArray[newArrayIndex] = array[arrayIndex];
            ++newArrayIndex;
        }
        return newArray;
    }

    public static String[] arraySubselect(String [] array, int startIndex, int endIndexPlus1)
    {
        int newArrayIndex = 0;
        // Copies the half-open range [startIndex, endIndexPlus1); for example 2 and 5 give a
        // three-element array. Equal bounds give an empty array.
        String [] newArray = new String[endIndexPlus1 - startIndex];
        for(int arrayIndex = startIndex; arrayIndex < endIndexPlus1; ++arrayIndex)
        {
            newArray[newArrayIndex] = array[arrayIndex];
            ++newArrayIndex;
        }
        return newArray;
    }

    public static <T> T [] arrayAppend(T [] array1, T [] array2)
    {
        // Typed from array1's runtime component type, so array2 items that are not instances of it
        // raise ArrayStoreException.
        T [] bothArrays = (T[]) Array.newInstance(array1.getClass().getComponentType(), array1.length + array2.length);
        int bothArraysIndex = 0;
        for(int array1Index = 0; array1Index < array1.length; ++array1Index)
        {
            bothArrays[bothArraysIndex] = array1[array1Index];
            ++bothArraysIndex;
        }

        for(T array2Item : array2)
        {
            bothArrays[bothArraysIndex] = array2Item;
            ++bothArraysIndex;
        }

        return bothArrays;
    }

    public static int arrayFind(String [] array, String toFind, int notFoundValue)
    {
        for(int arrayIndex = 0; arrayIndex < array.length; ++arrayIndex)
        {
            // Calls equals on toFind, so a null toFind throws even though null array elements are
            // skipped safely.
            if (toFind.equals(array[arrayIndex]))
                return arrayIndex;
        }
        return notFoundValue;
    }

    public static int arrayFind(int[] array, int toFind, int notFoundValue)
    {
        for(int arrayIndex = 0; arrayIndex < array.length; ++arrayIndex)
        {
            if (toFind == array[arrayIndex])
                return arrayIndex;
        }
        return notFoundValue;
    }

    public static short arrayFind(char[] array, char toFind, short notFoundValue)
    {
        // A short can't hold an index past 32767, so the search stops there and arrays longer than
        // that never match beyond that point; use the int overload for those.
        for(int arrayIndex = 0; arrayIndex < array.length && arrayIndex <= Short.MAX_VALUE; ++arrayIndex)
        {
            if (toFind == array[arrayIndex])
                return (short)arrayIndex;
        }
        return notFoundValue;
    }

    public static int arrayFind(char[] array, char toFind, int notFoundValue)
    {
        for(int arrayIndex = 0; arrayIndex < array.length; ++arrayIndex)
        {
            if (toFind == array[arrayIndex])
                return arrayIndex;
        }
        return notFoundValue;
    }

    /**
     * This method reads bytes from the InputStream and then writes them into a byte array.
     *
     * @param inputStream The inputStream to read the data from.
     * @param readBufferSize The maximum number of bytes to read at a time from the inputStream.
     * @return A byte array containing the data from the input stream.
     */
    public static byte[] inputStreamToByteArray(InputStream inputStream, int readBufferSize) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(readBufferSize);
        int bytesReadLength;
        try {
            // Reads in readBufferSize chunks until read returns -1; each write copies only the
            // bytes actually read.
            byte[] readBuffer = new byte[readBufferSize];
            while((bytesReadLength = inputStream.read(readBuffer, 0, readBufferSize)) != -1) {
                byteArrayOutputStream.write(readBuffer, 0 , bytesReadLength) ;
            }
            // Closes the caller's stream on success only; on failure the stream is left open and
            // the cause is wrapped unchecked.
            inputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch(Exception exception) {
            throw new RuntimeException("Error reading from InputStream.", exception) ;
        }
    }


    /**
     * Converts a file into a byte array.
     *
     * @param file The file to convert into a byte array.
     * @param maxByteSize The file cannot be larger than this many bytes.
     *            Anything larger than this will cause a runtime error to be thrown.
     * @return A byte array containing the contents of the file.
     */
    public static byte[] fileToByteArray(File file, int maxByteSize) {
        try {
            // Checked before opening the file, so an oversized file fails without being read.
            if(file.length() > maxByteSize)
                throw new RuntimeException("The file \"" + file.getPath() + "\" cannot be larger than " + maxByteSize +
                        " bytes when converting it into a byte array.");
            InputStream is = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            // A single read call is not guaranteed to fill the array, so reading repeats until
            // the array is full or the stream ends.
            int offset = 0;
            int bytesReadLength;
            while(offset < bytes.length && (bytesReadLength = is.read(bytes, offset, bytes.length - offset)) != -1)
                offset += bytesReadLength;
            is.close();
            return bytes;
        } catch(IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }
}
