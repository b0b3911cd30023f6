// Stand-in for MPAndroidChart's line data set interface (com.github.mikephil), written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets

interface ILineDataSet
