/*
 * Builds a Handler on the main looper whose messages are asynchronous, so sync barriers do not
 * hold them, and stores it in frameHandler, which is null if creation throws.
 */
@file:JvmName("MainHandlerHolder")

package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

//初始化: 根据主线程的 looper 创建一个 HandlerRef
@JvmField
val frameHandler: HandlerRef? = try {
    LooperHandlerRef(createHandler(Looper.getMainLooper(), true))
} catch (t: Throwable) {
    null
}

fun createHandler(looper: Looper, async: Boolean): Handler {
    // 是否需要支持异步消息
    if (!async) {
        return Handler(looper)
    }

    // Android P 以上直接创建一个异步的 Handler
    if (Build.VERSION.SDK_INT >= 28) {
        // createAsync is static, so the reflective invoke passes null as its receiver.
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return method.invoke(null, looper) as Handler
    }

    return try {
        // 构建时将异步标志位 {@code async} 置为 true，构建一个异步的 Handler
        Handler::class.java
            .getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType!!
            )
            // 构建时将异步标志位 {@code async} 置为 true，构建一个异步的 Handler
            .newInstance(looper, null, true)

    } catch (t: NoSuchMethodException) {
        // If the three-argument constructor is missing, falls back to an ordinary synchronous
        // Handler.
        Handler(looper)
    }
}
