package app.model

import org.json.JSONObject

/** Music the assistant page asks the mirror to play: the "semantic" text of its data, passed on as it came. */
class MusicData {
    var semantic: String = ""

    fun parse(data: JSONObject): MusicData {
        semantic = data.optString("semantic")
        return this
    }
}
