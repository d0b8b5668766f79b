package app.ui

import android.app.Activity

/** Holds the activity that a background task replies through. */
class ActivityHolder(val activity: Activity)
