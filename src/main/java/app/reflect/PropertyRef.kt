package app.reflect

/** A reference to a delegated property. */
interface PropertyRef
