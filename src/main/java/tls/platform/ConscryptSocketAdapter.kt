/*
 * Adapts Conscrypt sockets when ConscryptPlatform reports support. configureTls turns on session
 * tickets and sets ALPN protocol names directly through Conscrypt's static helpers. Both
 * configureTls and getSelectedProtocol skip any socket that Conscrypt does not recognise. The
 * companion factory lets a DeferredSocketAdapter build an adapter on demand when a Conscrypt
 * socket is seen.
 */
@file:OptIn(okhttp3.internal.OkHttpInternalApi::class)

package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform

class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(): Boolean = ConscryptPlatform.isSupported

  override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
    when {
      // Returns null for sockets Conscrypt does not own, so callers need not check the socket type
      // first.
      !isSupportedSocket(sslSocket) -> null
      else -> Conscrypt.getApplicationProtocol(sslSocket)
    }

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (!isSupportedSocket(sslSocket)) return

    // Enable session tickets.
    Conscrypt.setUseSessionTickets(sslSocket, true)

    // Enable ALPN.
    Conscrypt.setApplicationProtocols(
      sslSocket,
      Platform.alpnProtocolNames(protocols).toTypedArray()
    )
  }


  companion object Factory {
    val factory = object : DeferredSocketAdapter.Factory {
      override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        // Both conditions must hold, so a Conscrypt socket is not accepted while the platform
        // reports no support.
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }
}
