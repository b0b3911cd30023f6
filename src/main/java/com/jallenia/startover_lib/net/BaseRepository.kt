/*
 * Empty marker interface that NetRepository implements; it declares no members.
 */
package com.jallenia.startover_lib.net

interface BaseRepository {

}
