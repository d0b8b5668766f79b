package app.tasks

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

// Builds platform ContentInfo objects for TaskHolder's content builder role.
object ContentInfoHelper {
    @JvmStatic
    fun newBuilder(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) = builder.setLinkUri(uri)

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) = builder.setFlags(flags)

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) = builder.setExtras(extras)
}
