/*
 * A plain FragmentActivity with no behaviour of its own; the tests expect the finished flow to
 * land here.
 */
package com.elrara.datingApp

import androidx.fragment.app.FragmentActivity

class MainActivity : FragmentActivity()
