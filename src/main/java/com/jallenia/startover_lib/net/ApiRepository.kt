/*
 * Concrete repository that inherits every request call from NetRepository unchanged.
 */
package com.jallenia.startover_lib.net

class ApiRepository: NetRepository()
