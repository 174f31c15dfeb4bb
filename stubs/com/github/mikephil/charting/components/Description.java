// Stand-in for MPAndroidChart (not served by any registry here): a chart's description text.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Empty by default here; MPAndroidChart starts with "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
