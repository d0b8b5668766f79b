package app.ui

import android.app.Activity

/** Holds the activity whose resolver, files and UI thread the audio library uses. */
class ActivityHolder(val activity: Activity)
