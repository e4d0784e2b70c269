/*
 * Plain models; Language is an ActivityEvent, so a tapped row can hand it to onItemSelected.
 */
package model

import selection.ActivityEvent

class IntroItem(val text: Int, val icon: Int)

class Language(val flag: Int, val name: String, val code: String) : ActivityEvent
