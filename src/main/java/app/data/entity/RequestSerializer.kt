/*
 * Converts a list of OkHttp requests to one string and back. serialize writes each request as a
 * JSON object with url, method, an optional body and a headers field that holds the header map as
 * its own JSON text. Each object is followed by the marker >^^^<, and deserialize splits on that
 * marker and rebuilds each request with Request.Builder.
 */
package app.data.entity;

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

import org.json.JSONObject;

class RequestSerializer {

	fun serialize(sourceList: List<Request>): String {
		val stringBuffer = StringBuffer()
		for (target in sourceList) {
			val url = target.url.toString()
			val method = target.method
			// Writes the body into an okio Buffer and reads it back as UTF-8 text; a request
			// without a body gets no body key.
			val body = target.body?.let { Buffer().apply { it.writeTo(this) }.readUtf8() }
			val header = linkedMapOf<String, String>()
			target.headers.names().forEach {
				// Headers.get returns the last value for a name, so a repeated header keeps only
				// one value.
				header[it] = target.headers[it].orEmpty()
			}
			val requestMap = linkedMapOf<String, String>().apply {
				this["url"] = url
				this["method"] = method
				body?.let { this["body"] = it }
				this["headers"] = JSONObject(header).toString() ?: "{}"
			}
			val requestString = JSONObject(requestMap).toString() ?: "{}"

			stringBuffer.append(requestString).append(">^^^<")
		}
		return stringBuffer.toString()
	}

	fun deserialize(serialized: String): List<Request> {
		val result = mutableListOf<Request>()

		// Every object ends with the marker, so splitting leaves an empty trailing piece, which
		// the filter drops.
		val requestStrings = serialized.split(">^^^<").filter { it.isNotEmpty() }
		for (requestString in requestStrings) {
			val map = Json.parseToJsonElement(requestString).jsonObject.toMap()
			val body = map["body"]?.jsonPrimitive?.content
			// Each !! throws when url, method or headers is absent.
			val headerJson = map["headers"]!!.jsonPrimitive.content
			val headerMap = Json.parseToJsonElement(headerJson).jsonObject.toMap()
			val request = Request.Builder()
				.url(map["url"]!!.jsonPrimitive.content)
				.headers(headerMap.map { Pair(it.key, it.value.jsonPrimitive.content) }.toMap().toHeaders())
				.method(map["method"]!!.jsonPrimitive.content, body?.toRequestBody())
				.build()
			result.add(request)
		}
		return result
	}

	companion object
}
