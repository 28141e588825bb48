/*
 * Element with a typed value that can be read and set.
 */
package com.milavik.cvf.files.ansi5010.elements;

public interface ElementType <T> extends Element
{

    T getValue();

    void setValue(T value);
}
