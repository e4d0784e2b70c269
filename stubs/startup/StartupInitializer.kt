// Stand-in for the vendor's start-up SDK (not served here): it logs its start.
package startup

import android.content.Context
import android.util.Log

object StartupInitializer {
    fun init(context: Context) {
        Log.d("StartupInitializer", "init")
    }
}
