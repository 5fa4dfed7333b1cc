// Stand-in for the com.codbking.widget date picker library (DateType), written from the app's callers.
package com.codbking.widget.bean;

public enum DateType {
    /** year, month, day */
    TYPE_YMD
}
