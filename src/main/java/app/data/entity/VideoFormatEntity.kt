package app.data.entity;

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.UUID;

/**
 * id has no c_2 or a_2 annotation and gets a random UUID by default. Because data class equality
 * includes id, two entities with equal fields but default ids are never equal.
 */
data class VideoFormatEntity(

		var id: String = UUID.randomUUID().toString(),

		@c_2("asr")
		@a_2
		val asr: Int = 0,

		@c_2("tbr")
		@a_2
		val tbr: Int = 0,

		@c_2("abr")
		@a_2
		val abr: Int = 0,

		@c_2("format")
		@a_2
		val format: String? = null,

		@c_2("formatId")
		@a_2
		val formatId: String? = null,

		@c_2("formatNote")
		@a_2
		val formatNote: String? = null,

		@c_2("ext")
		@a_2
		val ext: String? = null,

		@c_2("preference")
		@a_2
		val preference: Int = 0,

		@c_2("vcodec")
		@a_2
		val vcodec: String? = null,

		@c_2("acodec")
		@a_2
		val acodec: String? = null,

		@c_2("width")
		@a_2
		val width: Int = 0,

		@c_2("height")
		@a_2
		val height: Int = 0,

		@c_2("fileSize")
		@a_2
		val fileSize: Long = 0,

		@c_2("fileSizeApproximate")
		@a_2
		val fileSizeApproximate: Long = 0,

		@c_2("fps")
		@a_2
		val fps: Int = 0,

		@c_2("url")
		@a_2
		val url: String? = null,

		@c_2("manifestUrl")
		@a_2
		val manifestUrl: String? = null,

		@c_2("httpHeaders")
		@a_2
		val httpHeaders: Map<String, String>? = null,
)
