package com.garnevia.xajy.utils.vassonic

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConnection
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * Answers a session's URL from the offline package in the app's assets: offline/HOST/PATH, with
 * index.html for a path that ends in "/". Query and fragment play no part.
 */
class OfflinePkgSessionConnection(
    private val context: Context,
    session: SonicSession,
    intent: Intent,
) : SonicSessionConnection(session, intent) {
    private var stream: InputStream? = null

    override fun connect(): Int {
        val uri = Uri.parse(session.currentUrl)
        val path = uri.path.orEmpty().ifEmpty { "/" }
        val asset = "offline/${uri.host}$path" + if (path.endsWith("/")) "index.html" else ""
        return try {
            stream = context.assets.open(asset)
            HttpURLConnection.HTTP_OK
        } catch (e: IOException) {
            HttpURLConnection.HTTP_NOT_FOUND
        }
    }

    override fun getResponseStream(): InputStream? = stream

    override fun disconnect() {
        stream?.close()
        stream = null
    }
}
