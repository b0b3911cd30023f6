// Stand-in for NCalendar's calendar adapter (com.necer.painter), written from this app's calls.
package com.necer.painter

abstract class CalendarAdapter
