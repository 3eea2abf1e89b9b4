// Stand-in for MPAndroidChart's Highlight: a selected value of a chart (the app only clears them).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
