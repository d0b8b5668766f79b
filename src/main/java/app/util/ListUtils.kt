package app.util

object ListUtils {
    /** Takes [from, to) out of [list], keeping their order, and puts them back starting at [newFrom]. */
    @JvmStatic
    fun <T> moveItems(list: MutableList<T>, from: Int, to: Int, newFrom: Int) {
        val moved = list.subList(from, to).toList()
        list.subList(from, to).clear()
        list.addAll(minOf(newFrom, list.size), moved)
    }
}
