package app.tasks

/** Names a released AudioTrack; handed back unchanged to the release callback. */
class ReleaseToken
