package app.data.entity;

class FormatListSerializer {

	/**
	 * Each call builds its own fb.e_2, so calls share no state.
	 */
	fun serialize(formatList: FormatList): String = fb.e_2().r(formatList)

	fun deserialize(jsonString: String): FormatList = fb.e_2().h(jsonString, FormatList::class.java)
}
