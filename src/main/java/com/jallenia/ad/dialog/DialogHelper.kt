/*
 * Declares an empty class with no members, constructor parameters or state.
 */
package com.jallenia.ad.dialog

class DialogHelper
