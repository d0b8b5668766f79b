// Stands in for an image loader's target sizes (Kotlin: PixelSize is compared by value).
package size

sealed class Size

object OriginalSize : Size()

data class PixelSize(val width: Int, val height: Int) : Size()
