/*
 * Builds a main-thread coroutine dispatcher once, backed by an asynchronous Handler where
 * possible. createHandler chooses how to make that Handler by API level, using reflection. Where
 * no async form is found, it falls back to a plain synchronous Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    /** The main-thread dispatcher, built once; null when building it failed. */
    @JvmField
    val main: HandlerDispatcher?

    init {
        // Any exception while building leaves main null instead of failing the object's
        // initialization.
        main = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, the static createAsync factory is invoked reflectively.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    // Below API 28, the constructor taking a boolean async flag is looked up; if
                    // it is absent, a normal Handler is used.
                    val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
