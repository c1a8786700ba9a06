/*
 * A contract with no state: a Factory first says whether it handles an SSLSocket, and then creates
 * the SocketAdapter for that socket.
 */
package tls.platform

import javax.net.ssl.SSLSocket

/**
 * Holds the factory contract of OkHttp's platform.android.DeferredSocketAdapter (shipped only in its
 * Android artifact): an adapter made once a socket it supports appears.
 */
class DeferredSocketAdapter {
  interface Factory {
    fun isSupportedSocket(sslSocket: SSLSocket): Boolean

    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}
