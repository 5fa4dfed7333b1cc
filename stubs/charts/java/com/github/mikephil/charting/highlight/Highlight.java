// Stand-in for com.github.mikephil.charting (chart library): only the members the app calls; nothing is rendered.
package com.github.mikephil.charting.highlight;

/** The selected entry's place; the app reads nothing from it. */
public class Highlight {
}
