package common.log.error

import android.util.Log

/** Records an error message; the caller shows it to the user. */
object ErrorToaster {
    fun report(msg: String) {
        Log.e("ErrorToaster", msg)
    }
}
