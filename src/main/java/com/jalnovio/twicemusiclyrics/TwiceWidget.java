package com.jalnovio.twicemusiclyrics;

import android.appwidget.AppWidgetProvider;

/**
 * Implementation of App Widget functionality.
 */
public class TwiceWidget extends AppWidgetProvider {
}
