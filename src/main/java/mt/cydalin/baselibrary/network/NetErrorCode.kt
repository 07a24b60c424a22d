package mt.cydalin.baselibrary.network

/**
 * Result codes of the API envelope.
 */
enum class NetErrorCode(val value: Int) {
    SUCCESS(200)
}
