/*
 * Wraps a pay index in a type of its own; the constructor takes the index but keeps no state, so
 * instances carry no data.
 */
package com.teltevel.live.ui.pay;

public class PayIndexHolder {

    public PayIndexHolder(int index){

    }
}
