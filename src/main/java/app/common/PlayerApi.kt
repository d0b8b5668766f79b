package app.common

/** The player's public API as MediaTimelineBase presents it. */
interface PlayerApi
