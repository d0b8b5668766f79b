package app.props

import app.reflect.PropertyRef

/** Reads a delegated property's value. */
interface PropertyReader {
    fun getValue(thisRef: Any?, property: PropertyRef): Int?
}
