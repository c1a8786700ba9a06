package app.data.entity;

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.UUID;

/**
 * id has no SerializedName or Expose annotation and gets a random UUID by default. Because data
 * class equality includes id, two entities with equal fields but default ids are never equal.
 */
data class VideoFormatEntity(

		var id: String = UUID.randomUUID().toString(),

		@SerializedName("asr")
		@Expose
		val asr: Int = 0,

		@SerializedName("tbr")
		@Expose
		val tbr: Int = 0,

		@SerializedName("abr")
		@Expose
		val abr: Int = 0,

		@SerializedName("format")
		@Expose
		val format: String? = null,

		@SerializedName("formatId")
		@Expose
		val formatId: String? = null,

		@SerializedName("formatNote")
		@Expose
		val formatNote: String? = null,

		@SerializedName("ext")
		@Expose
		val ext: String? = null,

		@SerializedName("preference")
		@Expose
		val preference: Int = 0,

		@SerializedName("vcodec")
		@Expose
		val vcodec: String? = null,

		@SerializedName("acodec")
		@Expose
		val acodec: String? = null,

		@SerializedName("width")
		@Expose
		val width: Int = 0,

		@SerializedName("height")
		@Expose
		val height: Int = 0,

		@SerializedName("fileSize")
		@Expose
		val fileSize: Long = 0,

		@SerializedName("fileSizeApproximate")
		@Expose
		val fileSizeApproximate: Long = 0,

		@SerializedName("fps")
		@Expose
		val fps: Int = 0,

		@SerializedName("url")
		@Expose
		val url: String? = null,

		@SerializedName("manifestUrl")
		@Expose
		val manifestUrl: String? = null,

		@SerializedName("httpHeaders")
		@Expose
		val httpHeaders: Map<String, String>? = null,
)
