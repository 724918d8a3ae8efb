/*
 * Adapts Android's platform SSL socket API to SocketAdapter. The companion allows creation only on
 * Android at SDK 29 or higher. Before the handshake, configureTlsExtensions turns on session
 * tickets and sets the ALPN protocol names; after it, getSelectedProtocol reads the negotiated
 * protocol.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
  override fun isSupported() = SocketAdapterFactory.isSupported()

  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // A null or empty negotiated protocol becomes null, meaning none was selected.
    return sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }
  }

  @SuppressLint("NewApi")
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)

      val parameters = sslSocket.sslParameters
      val names = Platform.alpnProtocolNames(protocols).toTypedArray()
      parameters.applicationProtocols = names
      // The sslParameters getter returns a copy, so it must be assigned back for the ALPN names to
      // apply.
      sslSocket.sslParameters = parameters
    } catch (e: IllegalArgumentException) {
      // Internal SSL failures are reported as I/O errors.
      throw IOException("Android internal error", e)
    }
  }

  @SuppressLint("NewApi")
  companion object SocketAdapterFactory {
    fun create(): SocketAdapter? {
      return if (isSupported()) {
        AndroidSocketAdapter()
      } else {
        null
      }
    }

    fun isSupported(): Boolean {
      return Platform.isAndroid() && Build.VERSION.SDK_INT >= 29
    }
  }
}
