package app.data.entity;

class FormatListSerializer {

	/**
	 * Each call builds its own Gson, so calls share no state.
	 */
	fun serialize(formatList: FormatList): String = com.google.gson.Gson().toJson(formatList)

	fun deserialize(jsonString: String): FormatList = com.google.gson.Gson().fromJson(jsonString, FormatList::class.java)
}
