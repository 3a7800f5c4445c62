/*
 * Gives data binding property id 0 the name _all, the only property listed here.
 */
package com.tordadex.mobiledata.v1;

public class BR {
    public static final int _all = 0;
}
