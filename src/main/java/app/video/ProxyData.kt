package app.video

/**
 * A proxy from the proxy list: its name, its address ("host:port") and a line about it.
 */
data class ProxyData(
    val title: String,
    val subtitle: String,
    val contentDescription: String
)
