package app.common

/** One window of a timeline. */
class TimelineWindow
