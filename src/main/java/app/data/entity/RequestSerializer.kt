package app.data.entity;

import hg.b0_2;
import hg.c0_2;
import hg.u_2;

import org.json.JSONObject;

class RequestSerializer {

	fun serialize(sourceList: List<b0_2>): String {
		val stringBuffer = StringBuffer()
		for (target in sourceList) {
			val url = target.l().toString()
			val method = target.h()
			val body = target.a().toString()
			val header = linkedMapOf<String, String>()
			target.e().l().forEach {
				// Keyed by name, so each header name is stored once.
				header[it] = target.e().g(it).orEmpty()
			}
			val requestMap = linkedMapOf<String, String>().apply {
				this["url"] = url
				this["method"] = method
				this["body"] = body
				// Headers are nested as a JSON string, not an object, so deserialize has to parse
				// them a second time.
				this["headers"] = JSONObject(header as Map<*, *>?).toString() ?: "{}"
			}
			val requestString = JSONObject(requestMap as Map<*, *>?).toString() ?: "{}"

			// Every request, including the last, ends with the ">^^^<" marker.
			stringBuffer.append(requestString).append(">^^^<")
		}
		return stringBuffer.toString()
	}

	fun deserialize(inputList: String): List<b0_2> {
		val result = mutableListOf<b0_2>()

		// Empty pieces, such as the one after the trailing marker, are dropped. An empty input
		// gives an empty list.
		val nameSizeStringList = inputList.split(">^^^<").filter { it.isNotEmpty() }
		for (nameSizeString in nameSizeStringList) {
			val map = eg.h_2.h(eg.a_2.d.e(nameSizeString)).toMap()
			val body = map["body"]?.toString().orEmpty()
			val headerJson = map["headers"].toString()
			val headerMap = eg.h_2.h(eg.a_2.d.e(headerJson)).toMap()
			val targetUrl = b0_2.a_2()
				.r(map["url"].toString())
				.i(u_2.A.a(headerMap.map { Pair(it.key, it.value.toString()) }.toMap()))
				.j(map["method"].toString(), c0_2.a.a(null, body))
				.b()
			result.add(targetUrl)
		}
		return result
	}

	companion object
}
