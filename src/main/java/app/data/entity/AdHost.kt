/*
 * Wraps one host string as a value whose equality and hash depend only on that string.
 */
package app.data.entity

class AdHost {
    override fun toString(): String {
        return "AdHost(host=$host)"
    }

    val host: String

    constructor(host: String) {
        this.host = host
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals an AdHost, even with the same
        // host.
        if (other?.javaClass != javaClass) return false

        other as AdHost

        if (host != other.host) return false

        return true
    }

    override fun hashCode(): Int {
        return host.hashCode()
    }
}
