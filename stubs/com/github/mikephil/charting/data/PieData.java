// Stand-in for MPAndroidChart (not served by any registry): the data shown by a PieChart, one data set.
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
        if (dataSet != null) {
            dataSet.setDrawValues(drawValues);
        }
    }
}
