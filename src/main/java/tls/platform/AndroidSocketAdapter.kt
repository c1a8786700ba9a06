/*
 * Configures TLS sockets through Android's SSLSockets API, which isAndroidSupported limits to
 * Android at SDK 29 or higher. configureTls turns on session tickets and writes the ALPN protocol
 * names into the socket's SSL parameters before the handshake. getSelectedProtocol reads the
 * negotiated name afterwards.
 */
@file:OptIn(okhttp3.internal.OkHttpInternalApi::class)

package tls.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
  companion object Factory {

    /** Returns a new adapter, or null if Android APIs are not supported on this VM. */
    fun createOrNull(): SocketAdapter? = if (isAndroidSupported()) AndroidSocketAdapter() else null

    /**
     * Both checks are needed because SSLSockets and SSLSocket.getApplicationProtocol only exist
     * from API 29.
     */
    fun isAndroidSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }

  override fun isSupported(): Boolean = isAndroidSupported()

  override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return try {
      val alpnProtocol = sslSocket.applicationProtocol

      // Null or empty means no protocol was negotiated.
      if (alpnProtocol == null || alpnProtocol == "") null else alpnProtocol
    } catch (e: UnsupportedOperationException) {
      // A socket that cannot report ALPN throws here, and that case is treated the same as no
      // negotiated protocol.
      null
    }
  }

  @SuppressLint("NewApi")
  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      // Enable session tickets.
      SSLSockets.setUseSessionTickets(sslSocket, true)

      // Enable ALPN.
      val sslParameters = sslSocket.sslParameters

      val protocolNames =
        Platform.alpnProtocolNames(protocols).toTypedArray<String>()

      sslParameters.applicationProtocols = protocolNames

      // getSSLParameters returns a copy, so the edited parameters only take effect once they are
      // set back on the socket.
      sslSocket.sslParameters = sslParameters
    } catch (se: IllegalArgumentException) {
      // Rewrapped so callers that already handle IOException during connection setup also catch
      // this failure.
      throw IOException("Android internal error", se)
    }
  }
}
