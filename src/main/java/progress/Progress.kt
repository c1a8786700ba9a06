package progress

/** Bytes downloaded of a total; 0 stands for unknown. */
data class Progress(val downloaded: Long, val total: Long)
