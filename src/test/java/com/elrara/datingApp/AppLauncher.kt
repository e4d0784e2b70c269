/*
 * Robolectric smoke run: builds SplashActivity from a launcher intent, then builds whatever
 * activity it started and prints that screen's class name and every TextView text.
 */
package com.elrara.datingApp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Starts the app as the launcher intent does, then prints the screen it is on and its texts.
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    /**
     * Depth-first: a group's children are read in index order, so the texts print in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // The first activity the splash started; if none was started, the next line fails.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // Built with the same intent, so its extras arrive as they do in the app.
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        println("Screen: ${type.simpleName}\n" + texts(screen.window.decorView).joinToString("\n"))
    }
}
