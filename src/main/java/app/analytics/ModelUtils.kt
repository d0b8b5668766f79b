package app.analytics

import org.json.JSONObject

/** Features for the button-text classifier, and the record of predicted button events. */
object ModelUtils {
    /** Each recorded event: label, button text, features. */
    val events = mutableListOf<Triple<String, String, FloatArray>>()

    /** Child count, clickable flag and text length of the "view" tree; null without one. */
    fun featurize(json: JSONObject, appName: String): FloatArray? {
        val view = json.optJSONObject("view") ?: return null
        return floatArrayOf(
            (view.optJSONArray("childviews")?.length() ?: 0).toFloat(),
            if (view.optBoolean("is_clickable")) 1f else 0f,
            view.optString("text").length.toFloat()
        )
    }

    fun buildInput(text: String, screen: String, appName: String): String = "$appName | $screen, $text".lowercase()

    fun reportButton(label: String, text: String, vararg dense: Float) {
        events += Triple(label, text, dense)
    }
}
