/*
 * Names an ArrayList of lunch items, so it can be used wherever such a list is expected.
 */
package com.jallenia.tools.model

class LunchBeans : ArrayList<LunchBeansItem>()
