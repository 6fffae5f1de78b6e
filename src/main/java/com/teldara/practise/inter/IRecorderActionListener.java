/*
 * A final class with no fields or methods beyond an empty public constructor.
 */
package com.teldara.practise.inter;

public final class IRecorderActionListener {

    public IRecorderActionListener(){}

}
