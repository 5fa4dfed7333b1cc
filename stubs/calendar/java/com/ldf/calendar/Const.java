// Stand-in for the com.ldf.calendar library (Const), written from the app's callers.
package com.ldf.calendar;

public final class Const {
    /** Pager position of the seed month; the pager has 2 * CURRENT_PAGER_INDEX + 1 pages. */
    public static final int CURRENT_PAGER_INDEX = 1000;

    private Const() {
    }
}
