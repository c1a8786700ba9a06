/*
 * isSupported says whether the adapter can work at all, and isSupportedSocket whether it handles a
 * given socket. configureTls accepts a null hostname, and getSelectedProtocol may return null.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * One way of setting up TLS extensions on a socket, as OkHttp's platform.android.SocketAdapter
 * (shipped only in its Android artifact, not in okhttp-jvm).
 */
interface SocketAdapter {
  fun isSupported(): Boolean

  fun isSupportedSocket(sslSocket: SSLSocket): Boolean

  fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

  fun getSelectedProtocol(sslSocket: SSLSocket): String?
}
