/*
 * Adapts Bouncy Castle JSSE sockets when Jdk9Platform reports it is available. configureTls sets
 * ALPN names through BCSSLSocket parameters and leaves any other socket untouched.
 * getSelectedProtocol maps a null or empty result to null. The companion factory lets a
 * DeferredSocketAdapter create an adapter only once a matching socket appears.
 */
@file:OptIn(okhttp3.internal.OkHttpInternalApi::class)

package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.Jdk9Platform
import okhttp3.internal.platform.Platform

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupported(): Boolean = Jdk9Platform.isAvailable

  override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The unchecked cast means callers must confirm isSupportedSocket first; any other socket type
    // throws ClassCastException.
    return (sslSocket as BCSSLSocket).applicationProtocol
      .takeIf { it != null && it != "" }
  }

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (sslSocket !is BCSSLSocket) return

    // Enable ALPN.
    val parameters = sslSocket.parameters

    val protocolNames =
      Platform.alpnProtocolNames(protocols).toTypedArray()

    parameters.applicationProtocols = protocolNames
    // The protocols are applied only when the edited parameters are written back to the socket.
    sslSocket.parameters = parameters
  }


  companion object Factory {
    val factory = object : DeferredSocketAdapter.Factory {
      override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return Jdk9Platform.isAvailable && sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
  }
}
