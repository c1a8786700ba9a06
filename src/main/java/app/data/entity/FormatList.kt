package app.data.entity

/** The formats a video can be downloaded in; stored as Gson JSON in VideoInfo.formats. */
data class FormatList(val items: List<VideoFormatEntity> = emptyList())
